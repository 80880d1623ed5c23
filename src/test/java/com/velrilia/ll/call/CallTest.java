package com.velrilia.ll.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.backend.Screens;

import io.rong.callkit.SingleCallActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CallTest extends JobTest {

    private Activity main;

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

    // ---- helpers

    /** Logs me in with a message from her waiting, opens it from the message tab. */
    private Activity openChat(Peer me, Peer her, String greeting) throws Exception {
        her.send(me.id, greeting);
        main = loggedIn(me.phone);
        Screens.click(main, "消息");
        waitFor(main, greeting);
        return open(main, greeting);
    }

    /** Taps the conversation showing text; closes the one-time civility notice the chat shows. */
    private static Activity open(Activity main, String text) throws Exception {
        Screens.click(main, text);
        Activity chat = Screens.follow(main, 5000);
        if (shows(chat, "好的")) Screens.click(chat, "好的");
        return chat;
    }

    private static void send(Activity chat, String text) throws Exception {
        Screens.type(chat, "rc_edit_text", text);
        Screens.click(chat, Screens.id(chat, "rc_send_btn"));
        Screens.settle(1500);
        Screens.show(chat);
    }

    /** Waits up to 10 s for the text to show. */
    private static boolean waitFor(Activity a, String text) throws Exception {
        for (int i = 0; i < 50 && !shows(a, text); i++) Screens.settle(200);
        return shows(a, text);
    }

    private static boolean shows(Activity a, String text) {
        // lists lay out their rows when drawn
        View root = a.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        List<String> texts = new ArrayList<>();
        Screens.collect(a.getWindow().getDecorView(), texts);
        return texts.contains(text);
    }

    /** Whether a view with that id name is shown anywhere on the screen. */
    private static boolean shown(Activity a, String idName) {
        return shown(a.getWindow().getDecorView(), Screens.id(a, idName));
    }

    private static boolean shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shown(((ViewGroup) v).getChildAt(i), id)) return true;
        }
        return false;
    }

    /** A second user acting over HTTP: logs in by SMS, sets a profile, sends and reads IM texts. */
    private static final class Peer {
        final String phone = newPhone();
        final String id;
        final String token;
        final String imToken;

        Peer(String nickname, int sex) throws Exception {
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            call("POST", "api/v1/pub/user/login/sms", null, null, sms);
            JsonObject login = new JsonObject();
            login.addProperty("type", 2);
            login.addProperty("phone", phone);
            login.addProperty("smsCode", backend.smsCode(phone));
            JsonObject data = call("POST", "api/v1/pub/user/login", null, null, login).getAsJsonObject("data");
            token = data.get("token").getAsString();
            imToken = data.get("rongyunToken").getAsString();
            id = data.getAsJsonObject("user").get("id").getAsString();
            JsonObject profile = new JsonObject();
            profile.addProperty("nickname", nickname);
            profile.addProperty("sex", sex);
            profile.addProperty("avatar", "seed/system/avatar.png");
            call("PUT", "api/v1/user/profile", token, null, profile);
        }

        void setting(String key, int value) throws Exception {
            JsonObject s = new JsonObject();
            s.addProperty(key, value);
            call("PUT", "api/v1/user/" + id + "/setting", token, null, s);
        }

        void send(String to, String text) throws Exception {
            JsonObject content = new JsonObject();
            content.addProperty("content", text);
            JsonObject m = new JsonObject();
            m.addProperty("conversationType", 1);
            m.addProperty("targetId", to);
            m.addProperty("objectName", "RC:TxtMsg");
            m.addProperty("content", content.toString());
            call("POST", "im/send", null, imToken, m);
        }

        /** The last call signal with that action others sent this user (its content). */
        JsonObject lastSignal(String action) throws Exception {
            JsonObject found = null;
            for (int i = 0; i < 20 && found == null; i++) {
                JsonArray list = call("GET", "im/poll?since=0&wait=1", null, imToken, null).getAsJsonArray("messages");
                for (JsonElement e : list) {
                    JsonObject m = e.getAsJsonObject();
                    if (!m.get("objectName").getAsString().equals("RC:VCSignal") || m.get("senderUserId").getAsString().equals(id)) continue;
                    JsonObject c = JsonParser.parseString(m.get("content").getAsString()).getAsJsonObject();
                    if (action.equals(c.get("action").getAsString())) found = c;
                }
            }
            return found;
        }

        void signal(String to, String action, String callId) throws Exception {
            JsonObject content = new JsonObject();
            content.addProperty("action", action);
            content.addProperty("callId", callId);
            content.addProperty("mediaType", "VIDEO");
            JsonObject m = new JsonObject();
            m.addProperty("conversationType", 1);
            m.addProperty("targetId", to);
            m.addProperty("objectName", "RC:VCSignal");
            m.addProperty("content", content.toString());
            call("POST", "im/send", null, imToken, m);
        }

        /** The texts others sent this user. */
        List<String> received() throws Exception {
            List<String> out = new ArrayList<>();
            JsonArray list = call("GET", "im/poll?since=0&wait=0", null, imToken, null).getAsJsonArray("messages");
            for (JsonElement e : list) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("senderUserId").getAsString().equals(id)) continue;
                JsonObject c = JsonParser.parseString(m.get("content").getAsString()).getAsJsonObject();
                out.add(c.has("content") ? c.get("content").getAsString() : m.get("objectName").getAsString());
            }
            return out;
        }

        static JsonObject call(String method, String path, String token, String imToken, JsonObject body) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("token", token);
            if (imToken != null) c.setRequestProperty("X-IM-Token", imToken);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                if (in != null) in.transferTo(buf);
            }
            String text = buf.toString(StandardCharsets.UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }
}
