package com.velrilia.ll.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.mine.RechargeActivity_;
import com.velrilia.ll.view.activity.common.OnlineActivity_;
import com.velrilia.ll.view.activity.home.DelistingDateDetialActivity_;
import com.velrilia.ll.view.activity.message.ConversationActivity_;
import com.velrilia.ll.view.widget.VideoPlaysActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Home tab: recommended users, greeting them, the recharge shortcut; the recently-online list; fate matching, success stories, marriage-board notices. */
public class HomeTest extends JobTest {

    @Test
    public void recommendedUsersShowAndAGreetingNeedsCoinsThenOpensTheChat() throws Exception {
        Peer her = new Peer("小雅", 2);
        her.setting("cost_of_chat", 10);
        String phone = newPhone();
        Activity main = loggedIn(phone);
        Screens.pullToRefresh(main, "srl_suggest");
        String name = text(firstCard(main), "tv_name");
        assertEquals("小雅", name);

        // a man's greeting costs a woman's chat price: with no coins the coin shop pops up instead
        greet(main);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertNotNull(Screens.find(main.getWindow().getDecorView(), "60币"));

        backend.grantDiamonds(backend.userIdByPhone(phone), 100);
        greet(main);
        Activity chat = Screens.follow(main, 8000);
        assertEquals(ConversationActivity_.class, chat.getClass());
        assertNotNull(Screens.find(chat.getWindow().getDecorView(), name));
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
        new Peer("小云", 2);
        Activity main = loggedIn(newPhone());
        Screens.click(main, "消息");
        Screens.settle(1500);
        Screens.click(main, Screens.id(main, "cv_online_notify"));
        Activity online = Screens.follow(main, 8000);
        assertEquals(OnlineActivity_.class, online.getClass());
        assertTrue(waitFor(online, "小云"));
    }

    /** Fate matching asks the server for a match (one of the day's three) and, with no one answering, says so and closes. */
    @Test
    public void fateMatchingUsesAMatchAndEndsWhenNoOneAnswers() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String phone = newPhone();
        Activity fate = route(loggedIn(phone), "ui/list/fate_matching", Map.of());
        for (int i = 0; i < 60 && !fate.isFinishing(); i++) Screens.settle(200);
        assertTrue(fate.isFinishing());
        assertEquals("未有人接通", ShadowToast.getTextOfLatestToast());
        String[] me = session(phone);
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
        assertTrue(video.getIntent().getStringExtra("url").contains("seed/stories/1.mp4"));
    }

    /** Someone applying to my marriage-board post is listed among its notices; the notice opens a chat with her. */
    @Test
    public void marriageBoardNoticesListApplicants() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        backend.grantDiamonds(backend.userIdByPhone(phone), 60);
        String[] me = session(phone);
        String post = call("POST", "api/v1/user/marriage-seeking", me[0], "{\"title\":\"找个爱爬山的人\",\"effective_duration\":1}")
                .getAsJsonObject("data").get("id").getAsString();
        Peer her = new Peer("小禾", 2);
        JsonObject apply = new JsonObject();
        apply.addProperty("marriage_seeking_id", post);
        Peer.call("POST", "api/v1/user/marriage-seeking/apply", her.token, null, apply);

        Activity notices = route(main, "ui/list/messagezhenghun", Map.of());
        assertTrue(waitFor(notices, "小禾"));
        Screens.click(notices, "小禾");
        assertEquals(ConversationActivity_.class, Screens.follow(notices, 8000).getClass());
    }

    private static View firstCard(Activity main) {
        RecyclerView list = main.findViewById(Screens.id(main, "rv_suggest"));
        return list.getChildAt(0);
    }

    private static String text(View card, String idName) {
        return ((TextView) card.findViewById(card.getResources().getIdentifier(idName, "id", card.getContext().getPackageName()))).getText().toString();
    }

    private static void greet(Activity main) throws InterruptedException {
        Screens.settle(1100);
        firstCard(main).findViewById(Screens.id(main, "round_greet")).performClick();
        Screens.settle(1500);
    }
}
