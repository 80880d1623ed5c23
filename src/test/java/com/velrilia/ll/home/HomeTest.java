package com.velrilia.ll.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.mine.RechargeActivity_;
import com.velrilia.ll.view.activity.common.OnlineActivity_;
import com.velrilia.ll.view.activity.home.ZhengHunActivity_;
import com.velrilia.ll.view.activity.message.ConversationActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Home tab: recommended users, greeting them, the recharge shortcut; the recently-online list; the discover pages and the marriage board. */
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

    /** The discover hub lists users; its 征婚 entry opens the marriage board, which lists her post and publishes mine. */
    @Test
    public void theDiscoverHubListsUsersAndItsMarriageBoardListsAndPublishesPosts() throws Exception {
        Peer her = new Peer("小芳", 2);
        backend.grantDiamonds(her.id, 52);
        Peer.call("POST", "api/v1/user/marriage-seeking", her.token, null, JsonParser.parseString(
                "{\"title\":\"寻找有缘人\",\"introduction_marriage\":\"喜欢安静\",\"images\":\"\",\"effective_duration\":1}").getAsJsonObject());
        String phone = newPhone();
        Activity main = loggedIn(phone);
        View hub = (View) route(main, "/ui/main/home/find_user", null);
        assertTrue(waitFor(main, "小芳"));
        assertNotNull(Screens.find(hub.findViewById(Screens.id(main, "vp_msg")), "小芳"));

        Activity board = open(main, "fl_zhenghun");
        assertEquals(ZhengHunActivity_.class, board.getClass());
        assertTrue(waitFor(board, "寻找有缘人"));

        Activity publish = open(board, "linear_publish");
        Screens.type(publish, "et_moment", "真诚交友");
        Screens.type(publish, "et_brief_introduction", "爱运动");
        for (String range : new String[] {"tv_age", "tv_height"}) {
            Screens.click(publish, Screens.id(publish, range));
            Dialog picker = ShadowDialog.getLatestDialog();
            Screens.find(picker.getWindow().getDecorView(), "确定").performClick();
        }
        ((RecyclerView) publish.findViewById(Screens.id(publish, "rv_moment"))).getChildAt(0).performClick();
        pickFromGallery(media(picture("me.png"), 0));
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
        assertNotNull(Screens.find(page.findViewById(Screens.id(main, "fl_video_home_container")), "小兰"));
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
