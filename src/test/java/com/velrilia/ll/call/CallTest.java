package com.velrilia.ll.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.google.gson.JsonObject;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.Screens;

import io.rong.callkit.SingleCallActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CallTest extends JobTest {

    @Test
    public void aVideoCallFromTheChatRingsHerIsChargedAndListedInCallRecords() throws Exception {
        Peer her = new Peer("小美", 2);
        her.setting("cost_of_video", 60);
        Peer me = new Peer("阿辉", 1);
        backend.grantDiamonds(me.id, 100);
        allowCallPermissions();
        Activity chat = openChat(me, her, "视频吗");

        Screens.click(chat, Screens.id(chat, "rl_video"));
        Activity call = Screens.follow(chat, 5000);
        assertEquals(SingleCallActivity.class, call.getClass());
        assertTrue(shows(call, "正在等待对方接受邀请…"));

        JsonObject invite = her.lastSignal("invite");
        her.signal(me.id, "accept", invite.get("callId").getAsString());
        assertTrue(waitFor(call, "通话时长 00:01"));
        assertEquals(40, backend.diamonds(me.id));

        Screens.click(call, Screens.id(call, "callkit_hangup"));
        Screens.settle(2000);
        assertTrue(her.received().contains("RC:VCSummary"));

        Screens.click(main, "通话");
        assertTrue(waitFor(main, "小美"));
        Screens.show(main, "通话");
    }

    @Test
    public void aCallWithoutCoinsOpensRechargeInsteadOfCalling() throws Exception {
        Peer her = new Peer("小琳", 2);
        her.setting("cost_of_video", 60);
        Peer me = new Peer("阿伟", 1);
        allowCallPermissions();
        Activity chat = openChat(me, her, "在忙吗");

        Screens.click(chat, Screens.id(chat, "rl_video"));
        Screens.settle(1500);
        Screens.show(chat);
        assertTrue(shows(chat, "60币"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sheCannotCallBeforeTheRealPersonCheck() throws Exception {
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

    /** As a person does when the app first asks for the camera and microphone. */
    private static void allowCallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
