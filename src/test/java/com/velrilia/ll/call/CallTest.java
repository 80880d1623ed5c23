/*
 * Exercises video calling end to end. Peer users are made over HTTP, the test backend sets prices,
 * balances and pushed notices, and the app under Robolectric is tapped through Screens.
 * answeredVideoCall opens the chat, places the call and has the Peer accept it by IM signal. It
 * stores chat and callId in fields that the first test reads afterwards, so those steps must come
 * after it. Call permissions are granted before any video button is tapped.
 */
package com.velrilia.ll.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.common.BusyVideoActivity_;

import io.rong.callkit.SingleCallActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CallTest extends JobTest {

    @Test
    public void aVideoCallFromTheChatRingsHerIsChargedRatedAndListedInCallRecords() throws Exception {
        Peer her = new Peer("小美", 2);
        her.setting("cost_of_video", 60);
        Peer me = new Peer("阿辉", 1);
        backend.grantDiamonds(me.id, 100);
        Activity call = answeredVideoCall(me, her, "视频吗");
        // 100 granted minus her cost_of_video of 60 leaves the 40 checked once the call is
        // running.
        assertEquals(40, backend.diamonds(me.id));

        Screens.click(call, Screens.id(call, "callkit_hangup"));
        Screens.settle(2000);
        // received reports non-text messages by their object name, so the call summary appears as
        // that string.
        assertTrue(her.received().contains("RC:VCSummary"));
        // callId was stored by answeredVideoCall from her invite signal, and the evaluation notice
        // names that room.
        backend.notice(me.id, "MJ:VideoEvaluate", Map.of("femaleId", her.id, "rcRoom", callId));
        // The hang-up left the call screen finishing. Destroying it by hand brings the stored chat
        // back on top, so the rating prompt is looked for there.
        closeFinished(call);
        assertTrue(waitFor(chat, "本次视频通话体验如何？"));

        Screens.click(main, "通话");
        assertTrue(waitFor(main, "小美"));
        Screens.show(main, "通话");
    }

    @Test
    public void duringAVideoCallTheServersPromptsShow() throws Exception {
        Peer her = new Peer("小雪", 2);
        her.setting("cost_of_video", 60);
        Peer me = new Peer("阿强", 1);
        backend.grantDiamonds(me.id, 100);
        Activity call = answeredVideoCall(me, her, "聊聊吗");

        backend.notice(me.id, "MJ:RemainNotEnough", Map.of("text", "余额不足一分钟"));
        assertTrue(waitFor(call, "余额不足一分钟"));
        backend.notice(me.id, "MJ:ViolationDialog", Map.of("message", "请文明视频", "duration", 30, "needEndCall", 0));
        assertTrue(waitFor(call, "请文明视频"));
        Screens.settle(500); // the app takes one such prompt per half second
        backend.notice(me.id, "MJ:FacelessToast", Map.of("message", "对方未露脸", "duration", 30));
        assertTrue(waitFor(call, "对方未露脸"));
        backend.notice(me.id, "MJ:HangoutCountDown", Map.of("duration", 30));
        assertTrue(waitFor(call, "去充值"));
        Screens.show(call);

        // declining to recharge ends the call
        Screens.click(call, "取消");
        assertTrue(waitFor(call, "通话已结束"));
    }

    @Test
    public void herUnansweredCallIsListedUnderMissedCalls() throws Exception {
        Peer her = new Peer("小兰", 2);
        Peer me = new Peer("阿杰", 1);
        backend.grantDiamonds(me.id, 100);
        // The room id includes her id, so each test's room is distinct. The same body first
        // creates the room for me and then disconnects it without an answer.
        String room = "{\"rcRoomId\":\"missed-" + her.id + "\",\"type\":\"video\"}";
        // JobTest's call takes the body as a JSON string and no IM token, unlike Peer.call, which
        // takes a JsonObject.
        call("POST", "api/v1/user/call/" + me.id + "/room", her.token, room);
        call("POST", "api/v1/user/call/video/disconnect", her.token, room);

        // The login comes after the server-side call, so the call is already on record when the
        // lists load.
        Activity main = loggedIn(me.phone);
        Screens.click(main, "消息");
        Screens.click(main, "通话");
        Screens.click(main, "未接");
        assertTrue(waitFor(main, "小兰"));
        Screens.show(main, "未接");
    }

    @Test
    public void theServersFakeCallOpensTheBusyScreen() throws Exception {
        Peer her = new Peer("小雨", 2);
        Peer me = new Peer("阿明", 1);
        Activity main = loggedIn(me.phone);
        // Drains every activity already queued to start, so the follow below can only return one
        // started after the notice.
        while (nextStarted() != null) {
            // screens started at the start and not followed
        }
        backend.notice(me.id, "MJ:HangoutFakeCall", Map.of("targetId", her.id));
        Activity busy = Screens.follow(main, 10000);
        assertEquals(BusyVideoActivity_.class, busy.getClass());
        assertTrue(waitFor(busy, "小雨"));
    }

    @Test
    public void aCallWithoutCoinsOpensRechargeInsteadOfCalling() throws Exception {
        // He is granted no diamonds here; the 60币 checked below matches her cost_of_video.
        Peer her = new Peer("小琳", 2);
        her.setting("cost_of_video", 60);
        Peer me = new Peer("阿伟", 1);
        allowCallPermissions();
        Activity chat = openChat(me, her, "在忙吗");

        Screens.click(chat, Screens.id(chat, "rl_video"));
        Screens.settle(1500);
        Screens.show(chat);
        assertTrue(shows(chat, "60币"));
        // getNextStartedActivity returns null only when nothing was queued to start, so no call
        // screen was launched.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sheCannotCallBeforeTheRealPersonCheck() throws Exception {
        // The roles are reversed here: the app user is the woman (sex 2), and no real-person flag
        // is set for her.
        Peer him = new Peer("阿龙", 1);
        Peer me = new Peer("小静", 2);
        allowCallPermissions();
        Activity chat = openChat(me, him, "你好");

        Screens.click(chat, Screens.id(chat, "rl_video"));
        Screens.settle(1500);
        Screens.show(chat);
        assertTrue(shows(chat, "完成认证后可正常使用更多功能"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * JUnit makes a new instance for each test method, so these fields carry state only within one
     * test, from answeredVideoCall to the steps after it.
     */
    private Activity chat;
    private String callId;

    /** He calls her by video from their chat and she accepts; the call screen once they talk. */
    private Activity answeredVideoCall(Peer me, Peer her, String greeting) throws Exception {
        allowCallPermissions();
        chat = openChat(me, her, greeting);
        Screens.click(chat, Screens.id(chat, "rl_video"));
        Activity call = Screens.follow(chat, 5000);
        assertEquals(SingleCallActivity.class, call.getClass());
        assertTrue(shows(call, "正在等待对方接受邀请…"));
        // lastSignal polls her IM inbox for the app's invite, and the accept is sent back with
        // that same callId.
        callId = her.lastSignal("invite").get("callId").getAsString();
        her.signal(me.id, "accept", callId);
        // Returns only after the timer shows one second, so callers start from a connected call.
        assertTrue(waitFor(call, "通话时长 00:01"));
        return call;
    }

    /** Android destroys a screen that finished, and the one below is on top again. */
    private static void closeFinished(Activity screen) {
        // The hang-up must already have finished the screen. The three callbacks then run in
        // Android's teardown order.
        assertTrue(screen.isFinishing());
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(screen);
        android.callActivityOnStop(screen);
        android.callActivityOnDestroy(screen);
    }

    /** As a person does when the app first asks for the camera and microphone. */
    private static void allowCallPermissions() {
        // Granting on the shadow application lets the runtime permission checks pass without any
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
