/*
 * Covers the home, discover, matching, sign-in, marriage-board and success-story screens. Each
 * test logs in with a fresh phone, reaches a screen by tapping, route or open, and checks both
 * what is shown and what the server stored. Other users are made as Peer objects, or read from the
 * app's adapter as in random match. The test backend grants diamonds and sets prices, so balances
 * can be compared after paid actions. session(phone) gives the app user's token and id for direct
 * call checks.
 */
package com.velrilia.ll.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.pridedex.interfaces.support.IPopSupport;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.pridedex.interfaces.entities.ClientEntity;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.adapter.RandomMatchBannerAdapter;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.support.PopSupportImpl_;
import com.velrilia.ll.view.activity.mine.GreetingActivity_;
import com.velrilia.ll.view.activity.mine.RechargeActivity_;
import com.velrilia.ll.view.activity.common.OnlineActivity_;
import com.velrilia.ll.view.activity.home.ZhengHunActivity_;
import com.velrilia.ll.view.activity.home.DelistingDateDetialActivity_;
import com.velrilia.ll.view.activity.message.ConversationActivity_;
import com.velrilia.ll.view.widget.VideoPlaysActivity_;
import com.youth.banner.Banner;

import io.rong.callkit.SingleCallActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Home tab: recommended users, greeting them, the recharge shortcut; the recently-online list; the discover pages and the marriage board; fate matching, success stories, marriage-board notices. */
public class HomeTest extends JobTest {

    @Test
    public void recommendedUsersShowAndAGreetingNeedsCoinsThenOpensTheChat() throws Exception {
        Peer her = new Peer("小雅", 2);
        // Her chat price is 10, yet the coin shop popup is recognised by its 60币 entry, not by
        // that price.
        her.setting("cost_of_chat", 10);
        String phone = newPhone();
        Activity main = loggedIn(phone);
        // Pulling to refresh reloads the suggestions, so she can appear on the first card.
        Screens.pullToRefresh(main, "srl_suggest");
        String name = text(firstCard(main), "tv_name");
        assertEquals("小雅", name);
        // the card shows its own views, no label naming its container
        assertNull(Screens.find(firstCard(main), "Suggest item root"));

        // a man's greeting costs a woman's chat price: with no coins the coin shop pops up instead
        greet(main);
        // peekNextStartedActivity leaves the queue as it is; null here means no chat was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertNotNull(Screens.find(main.getWindow().getDecorView(), "60币"));

        // Once 100 diamonds are granted, the next greeting goes through and starts the chat.
        backend.grantDiamonds(backend.userIdByPhone(phone), 100);
        greet(main);
        Activity chat = Screens.follow(main, 8000);
        assertEquals(ConversationActivity_.class, chat.getClass());
        assertNotNull(Screens.find(chat.getWindow().getDecorView(), name));
        // The greeting that was sent is shown in the opened chat.
        assertNotNull(Screens.find(chat.getWindow().getDecorView(), "你好，很高兴认识你"));
        chat.finish();

        // greeted once: the card's button now opens the chat straight away
        greet(main);
        assertEquals(ConversationActivity_.class, Screens.follow(main, 8000).getClass());
    }

    @Test
    public void rechargeShortcutOnHomeOpensTheCoinShop() throws Exception {
        Activity main = loggedIn(newPhone());
        Screens.click(main, Screens.id(main, "btn_charge"));
        Activity shop = Screens.follow(main, 8000);
        assertEquals(RechargeActivity_.class, shop.getClass());
        assertNotNull(Screens.find(shop.getWindow().getDecorView(), "60币"));
    }

    @Test
    public void recentlyOnlineUsersOpenFromTheMessagesTab() throws Exception {
        // She is made only so that someone is online; the object itself is not kept.
        new Peer("小云", 2);
        Activity main = loggedIn(newPhone());
        Screens.click(main, "消息");
        Screens.settle(1500);
        Screens.click(main, Screens.id(main, "cv_online_notify"));
        Activity online = Screens.follow(main, 8000);
        assertEquals(OnlineActivity_.class, online.getClass());
        assertTrue(waitFor(online, "小云"));
    }

    /** B8: random match shows women online; calling one needs coins for her video price, then the call starts. */
    @Test
    public void randomMatchCallsAMatchWhenICanPay() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        // Camera, microphone and storage permissions are granted before the match screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity random = route(main, "ui/im/random", null);
        // Waits up to 50 × 200 ms, ten seconds, for a match card's accept button to show.
        for (int i = 0; i < 50 && !shown(random, "ll_accept"); i++) Screens.settle(200);
        View accept = random.findViewById(Screens.id(random, "ll_accept"));
        View card = accept;
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        Banner<?, ?> banner = random.findViewById(Screens.id(random, "banner_random_match"));
        // The card's adapter position picks the shown woman out of the adapter's client list, so
        // her id and nickname are known without naming one in advance.
        ClientEntity her = ((RandomMatchBannerAdapter) banner.getAdapter()).getClients()
                .get(((RecyclerView) card.getParent()).getChildAdapterPosition(card));
        // she charges for a video call (the women other tests made online may not)
        backend.setVideoCost(her.getId(), 60);
        String name = her.getNickname();

        // With no diamonds, the tap shows the 60币 price and starts nothing.
        accept.performClick();
        assertTrue(waitFor(random, "60币"));
        assertNull(nextStarted());

        // 1000 diamonds cover the 60 set above, so the same button now starts the call screen with
        // her nickname.
        backend.grantDiamonds(backend.userIdByPhone(phone), 1000);
        accept.performClick();
        Activity call = Screens.follow(random, 5000);
        assertEquals(SingleCallActivity.class, call.getClass());
        assertTrue(shows(call, name));
    }

    /** B10: the task centre's daily sign-in marks today on the server and shows the day's reward. */
    @Test
    public void dailySignInIsKeptByTheServer() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        Activity tasks = route(main, "ui/list/freegoldcoins", null);
        assertTrue(shows(tasks, "每日签到"));
        Screens.click(tasks, Screens.id(tasks, "btn_signin"));
        Screens.settle(1000);
        Dialog week = ShadowDialog.getLatestDialog();
        // The week dialog's ids are resolved through the tasks screen's resources; its button2
        // reads 签到 before the tap.
        assertEquals("签到", ((TextView) week.findViewById(Screens.id(tasks, "button2"))).getText().toString());

        week.findViewById(Screens.id(tasks, "button2")).performClick();
        Screens.settle(1500);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得金币 X2", ((TextView) reward.findViewById(Screens.id(tasks, "title"))).getText().toString());
        // session gives the token in [0] and the user id in [1], which are used for the direct
        // sign-in read.
        String[] me = session(phone);
        JsonArray days = call("GET", "api/v1/user/" + me[1] + "/sign-in", me[0], null).getAsJsonObject("data").getAsJsonArray("list");
        int marked = 0;
        // Counts the days the server marks; signing in once must leave exactly 1.
        for (JsonElement day : days) if (day.getAsJsonObject().get("isMark").getAsBoolean()) marked++;
        assertEquals(1, marked);
    }

    /**
     * B16: the greet and day's-fate popups (nothing in the app asks for them: shown here through the
     * app's popup support, after their delays) come up over the top screen with the day's
     * recommendation; the greet popup sets a greeting, the day's fate greets everyone it shows.
     */
    @Test
    public void greetAndTodaysFatePopupsShowTheDaysRecommendation() throws Exception {
        Peer her = new Peer("小桃", 2);
        Activity main = loggedIn(newPhone());
        // The popup support is fetched for main and asked directly to show each popup.
        IPopSupport popups = PopSupportImpl_.getInstance_(main);
        popups.showGreetPopup();
        // The main looper is advanced ten seconds so the delayed greet popup comes up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // the home list shows her too: she is looked for in the greet popup
        assertTrue(waitFor(popup(main.findViewById(Screens.id(main, "iv_set_greeting"))), "小桃"));
        // Tapping the set-greeting icon opens the greeting screen, which is then the top screen
        // the next popup must appear over.
        Screens.click(main, Screens.id(main, "iv_set_greeting"));
        Activity greeting = Screens.follow(main, 5000);
        assertEquals(GreetingActivity_.class, greeting.getClass());

        popups.showTodayFatePopup();
        // Five more seconds bring up the day's-fate popup over the greeting screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(waitFor(greeting, "今日缘分"));
        assertTrue(waitFor(popup(Screens.find(greeting.getWindow().getDecorView(), "一键搭讪")), "小桃"));
        Screens.click(greeting, "一键搭讪");
        // The one-tap greeting closes the popup; after a second she has received at least one
        // message.
        assertFalse(shows(greeting, "今日缘分"));
        Screens.settle(1000);
        assertFalse(her.received().isEmpty());
    }

    /** The discover hub lists users; its 征婚 entry opens the marriage board, which lists her post and publishes mine. */
    @Test
    public void theDiscoverHubListsUsersAndItsMarriageBoardListsAndPublishesPosts() throws Exception {
        Peer her = new Peer("小芳", 2);
        // She gets 52 diamonds before posting, the same amount my own publish below is checked to
        // use up.
        backend.grantDiamonds(her.id, 52);
        Peer.call("POST", "api/v1/user/marriage-seeking", her.token, null, JsonParser.parseString(
                "{\"title\":\"寻找有缘人\",\"introduction_marriage\":\"喜欢安静\",\"images\":\"seed/system/avatar.png\",\"effective_duration\":1}").getAsJsonObject());
        String phone = newPhone();
        Activity main = loggedIn(phone);
        View hub = (View) route(main, "/ui/main/home/find_user", null);
        assertTrue(waitFor(main, "小芳"));
        // Her name must be inside the hub's vp_msg pager, not just anywhere on main.
        assertNotNull(Screens.find(hub.findViewById(Screens.id(main, "vp_msg")), "小芳"));

        Activity board = open(main, "fl_zhenghun");
        assertEquals(ZhengHunActivity_.class, board.getClass());
        assertTrue(waitFor(board, "寻找有缘人"));
        // her post's photo opens full-screen, where 主页 opens her profile
        View post = rowOf(board, "寻找有缘人");
        post.findViewById(Screens.id(board, "v_photo")).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((ViewGroup) post.findViewById(Screens.id(board, "npl_media"))).getChildAt(0).performClick();
        Activity photo = Screens.follow(board, 5000);
        // open taps tv_home and returns the screen it starts, which must show her name.
        assertTrue(waitFor(open(photo, "tv_home"), "小芳"));
        photo.finish();

        Activity publish = open(board, "linear_publish");
        Screens.type(publish, "et_moment", "真诚交友");
        Screens.type(publish, "et_brief_introduction", "爱运动");
        // Each range picker opens a dialog that is confirmed with its preset values.
        for (String range : new String[] {"tv_age", "tv_height"}) {
            Screens.click(publish, Screens.id(publish, range));
            Dialog picker = ShadowDialog.getLatestDialog();
            Screens.find(picker.getWindow().getDecorView(), "确定").performClick();
        }
        ((RecyclerView) publish.findViewById(Screens.id(publish, "rv_moment"))).getChildAt(0).performClick();
        pickFromGallery(media(picture("me.png"), 0));
        // 52 granted just before publishing and 0 afterwards means the post used all 52.
        backend.grantDiamonds(backend.userIdByPhone(phone), 52);
        Screens.click(publish, Screens.id(publish, "button_fabu"));
        Screens.settle(3000);
        assertTrue(publish.isFinishing());
        assertEquals(0, backend.diamonds(backend.userIdByPhone(phone)));
    }

    /** The discover page, in the portal it expects, shows the recommended users. */
    @Test
    public void theDiscoverPageShowsRecommendedUsers() throws Exception {
        new Peer("小兰", 2);
        Activity main = loggedIn(newPhone());
        View page = (View) route(main, "/ui/main/find", null);
        assertTrue(waitFor(main, "小兰"));
        // The name must be inside the page's fl_video_home_container.
        assertNotNull(Screens.find(page.findViewById(Screens.id(main, "fl_video_home_container")), "小兰"));
    }

    /** Fate matching asks the server for a match (one of the day's three) and, with no one answering, says so and closes. */
    @Test
    public void fateMatchingUsesAMatchAndEndsWhenNoOneAnswers() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String phone = newPhone();
        Activity fate = route(loggedIn(phone), "ui/list/fate_matching", Map.of());
        // Polls up to 60 × 200 ms, twelve seconds, for the screen to close itself.
        for (int i = 0; i < 60 && !fate.isFinishing(); i++) Screens.settle(200);
        assertTrue(fate.isFinishing());
        assertEquals("未有人接通", ShadowToast.getTextOfLatestToast());
        String[] me = session(phone);
        // Using one match leaves 2 of the day's three.
        assertEquals(2, call("GET", "api/v1/user/soul-matching/count", me[0], null).get("data").getAsInt());
    }

    /** Success stories list the couples who met here; a story opens its detail and that its video. */
    @Test
    public void successStoriesOpenTheirDetailAndVideo() throws Exception {
        Activity stories = route(loggedIn(newPhone()), "ui/list/delistingstor", Map.of());
        String story = "在这里认识了晚风，第一次视频就聊了两个小时，现在我们一起去旅行。";
        assertTrue(waitFor(stories, story));
        assertTrue(shown(stories, "v_video"));
        Screens.click(stories, Screens.id(stories, "tv_writecomment"));
        Activity detail = Screens.follow(stories, 8000);
        assertEquals(DelistingDateDetialActivity_.class, detail.getClass());
        assertTrue(shows(detail, story));
        Screens.click(detail, Screens.id(detail, "v_video"));
        Activity video = Screens.follow(detail, 8000);
        assertEquals(VideoPlaysActivity_.class, video.getClass());
        // The video screen receives the story's file path inside its url extra.
        assertTrue(video.getIntent().getStringExtra("url").contains("seed/stories/1.mp4"));
    }

    /** Someone applying to my marriage-board post is listed among its notices; the notice opens a chat with her. */
    @Test
    public void marriageBoardNoticesListApplicants() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        backend.grantDiamonds(backend.userIdByPhone(phone), 60);
        String[] me = session(phone);
        // JobTest's call takes the body as a JSON string; the new post's id is read from data for
        // her application.
        String post = call("POST", "api/v1/user/marriage-seeking", me[0], "{\"title\":\"找个爱爬山的人\",\"effective_duration\":1}")
                .getAsJsonObject("data").get("id").getAsString();
        Peer her = new Peer("小禾", 2);
        JsonObject apply = new JsonObject();
        apply.addProperty("marriage_seeking_id", post);
        Peer.call("POST", "api/v1/user/marriage-seeking/apply", her.token, null, apply);

        Activity notices = route(main, "ui/list/messagezhenghun", Map.of());
        assertTrue(waitFor(notices, "小禾"));
        Screens.click(notices, "小禾");
        // Tapping her entry among the notices must start the chat screen.
        assertEquals(ConversationActivity_.class, Screens.follow(notices, 8000).getClass());
    }

    private static View firstCard(Activity main) {
        // getChildAt(0) is the first laid-out row, which is adapter item 0 only while the list is
        // at its top.
        RecyclerView list = main.findViewById(Screens.id(main, "rv_suggest"));
        return list.getChildAt(0);
    }

    private static String text(View card, String idName) {
        // Resolves the id by name through the card's own resources and package.
        return ((TextView) card.findViewById(card.getResources().getIdentifier(idName, "id", card.getContext().getPackageName()))).getText().toString();
    }

    private static void greet(Activity main) throws InterruptedException {
        // Each call reads the first card afresh, so it acts on whatever row is first at that
        // moment, with a 1100 ms wait before the tap and 1500 ms after.
        Screens.settle(1100);
        firstCard(main).findViewById(Screens.id(main, "round_greet")).performClick();
        Screens.settle(1500);
    }
}
