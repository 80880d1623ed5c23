package com.velrilia.ll.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

public class ChatTest extends JobTest {

    @Test
    public void aMessageFromAnotherUserIsListedOpenedAndAnswered() throws Exception {
        Peer her = new Peer("小雨", 2);
        Peer me = new Peer("阿明", 1);
        her.send(me.id, "你好呀");
        Activity main = loggedIn(me.phone);

        Screens.click(main, "消息");
        // The result is kept and asserted only after show, so show runs even when her name never
        // appears.
        boolean named = waitFor(main, "小雨");
        Screens.show(main, "消息");
        assertTrue(named);
        // Opens the chat by tapping the text of its last message.
        Activity chat = openChat(main, "你好呀");
        assertTrue(shows(chat, "你好呀"));

        send(chat, "很高兴认识你");
        assertTrue(her.received().contains("很高兴认识你"));
    }

    /** A message arriving while I am on another screen shows the in-app banner with her name and text. */
    @Test
    public void aMessageArrivingOnAnotherScreenShowsTheBanner() throws Exception {
        Peer her = new Peer("小琪", 2);
        Peer me = new Peer("阿伟", 1);
        Activity main = loggedIn(me.phone);
        // Lets start-up settle before frames are tied to the clock.
        Screens.settle(2000);
        // the banner lives as long as its animation: frames follow the clock, as on a device
        ShadowChoreographer.setPaused(true);

        her.send(me.id, "晚上好");
        assertTrue(waitFor(main, "晚上好"));
        // The banner's parent holds both her name and the text.
        View banner = main.findViewById(Screens.id(main, "cv"));
        assertNotNull(Screens.find((View) banner.getParent(), "晚上好"));
        assertNotNull(Screens.find((View) banner.getParent(), "小琪"));
    }

    @Test
    public void paidChatIsRefusedWithoutCoinsAndChargedWithThem() throws Exception {
        Peer her = new Peer("小雪", 2);
        her.setting("cost_of_chat", 10);
        Peer me = new Peer("阿强", 1);
        Activity chat = openChat(me, her, "在吗");

        send(chat, "在的");
        // With her rate of 10 and no diamonds, the message never reaches her, a warning shows and
        // nothing is charged.
        assertFalse(her.received().contains("在的"));
        assertTrue(shown(chat, "rc_warning"));
        assertEquals(0, backend.diamonds(me.id));

        backend.grantDiamonds(me.id, 15);
        send(chat, "刚才没发出去");
        assertTrue(her.received().contains("刚才没发出去"));
        // 15 granted minus one message at her rate of 10 leaves 5.
        assertEquals(5, backend.diamonds(me.id));
    }

    @Test
    public void aGiftFromTheChatNeedsCoinsAndIsPaid() throws Exception {
        Peer her = new Peer("小月", 2);
        Peer me = new Peer("阿杰", 1);
        backend.grantDiamonds(me.id, 5);
        Activity chat = openChat(me, her, "嗨");

        Screens.click(chat, Screens.id(chat, "rl_gift"));
        // The result is not checked here; the click on the next line fails if the gift never
        // shows.
        waitFor(chat, "棒棒糖");
        Screens.click(chat, "棒棒糖");
        Screens.click(chat, Screens.id(chat, "bt_send"));
        Screens.settle(1500);
        Screens.show(chat);
        // A gift costing more than 5 is refused, and the balance stays 5.
        assertEquals(5, backend.diamonds(me.id));

        backend.grantDiamonds(me.id, 25);
        Screens.click(chat, Screens.id(chat, "bt_send"));
        Screens.settle(1500);
        Screens.show(chat);
        // 5 + 25 = 30, and one lollipop leaves 20, so one costs 10.
        assertEquals(20, backend.diamonds(me.id));

        // a count of 5 picked before switching tabs is back to 1, as the count buttons show
        Screens.click(chat, Screens.id(chat, "tv_five"));
        Screens.click(chat, Screens.id(chat, "tv_knapsack"));
        Screens.click(chat, Screens.id(chat, "tv_gift"));
        Screens.click(chat, "棒棒糖");
        Screens.settle(1100);
        Screens.click(chat, Screens.id(chat, "bt_send"));
        Screens.settle(1500);
        Screens.show(chat);
        // 20 − 10 = 10 means a count of 1 was charged. A count of 5 would cost 50, more than the
        // 20 held.
        assertEquals(10, backend.diamonds(me.id));
    }

    /** D9: a notice the server sent me (my ID card submitted) is listed under system messages. */
    @Test
    public void systemMessagesListWhatTheServerSentMe() throws Exception {
        Peer me = new Peer("阿明", 1);
        // Submitting the ID card, even with an empty body, makes the server send the notice listed
        // below.
        Peer.call("POST", "api/v1/user/verify/id-card", me.token, null, new JsonObject());
        Activity main = loggedIn(me.phone);

        Activity notices = route(main, "/ui/message/system", null);
        assertTrue(waitFor(notices, "身份证认证资料已提交，等待审核"));
    }

    /** The system's notices pop up when the main screen starts. */
    @Test
    public void systemNoticesPopUpAtStart() throws Exception {
        // Popups are set on the shared backend, so the finally block clears them for the tests
        // that follow.
        backend.setPopups("今晚23:00至24:00系统维护，期间消息可能延迟");
        try {
            Activity main = loggedIn(newPhone());
            assertTrue(waitFor(main, "今晚23:00至24:00系统维护，期间消息可能延迟"));
        } finally {
            backend.setPopups();
        }
    }

    /** A friend request someone sent is listed among the new friends and accepted. */
    @Test
    public void aFriendRequestIsListedAndAccepted() throws Exception {
        Peer me = new Peer("阿明", 1);
        Peer her = new Peer("小柚", 2);
        JsonObject request = new JsonObject();
        request.addProperty("friend_id", me.id);
        // Her request to me is posted under her own id, with my id as friend_id.
        Peer.call("POST", "api/v1/user/contact/" + her.id + "/friends", her.token, null, request);
        Activity main = loggedIn(me.phone);

        // the new-friends page is a tab fragment of the portal it is shown in
        View requests = route(main, "/ui/main/friend/new", null);
        assertTrue(waitFor(main, "ID：" + her.id));
        requests.findViewById(Screens.id(main, "tv_agree")).performClick();
        Screens.settle(1500);
        // handled: the list reloads without it, and she is a friend
        assertFalse(shows(main, "ID：" + her.id));
        JsonObject friends = Peer.call("GET", "api/v1/user/contact/" + me.id + "/friends", me.token, null, null);
        assertEquals(her.id, friends.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("friend_id").getAsString());
    }
}
