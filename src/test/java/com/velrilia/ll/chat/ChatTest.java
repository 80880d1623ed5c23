package com.velrilia.ll.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.backend.Screens;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChatTest extends JobTest {

    @Test
    public void aMessageFromAnotherUserIsListedOpenedAndAnswered() throws Exception {
        Peer her = new Peer("小雨", 2);
        Peer me = new Peer("阿明", 1);
        her.send(me.id, "你好呀");
        Activity main = loggedIn(me.phone);

        Screens.click(main, "消息");
        boolean named = waitFor(main, "小雨");
        Screens.show(main, "消息");
        assertTrue(named);
        Activity chat = open(main, "你好呀");
        assertTrue(shows(chat, "你好呀"));

        send(chat, "很高兴认识你");
        assertTrue(her.received().contains("很高兴认识你"));
    }

    @Test
    public void paidChatIsRefusedWithoutCoinsAndChargedWithThem() throws Exception {
        Peer her = new Peer("小雪", 2);
        her.setting("cost_of_chat", 10);
        Peer me = new Peer("阿强", 1);
        Activity chat = openChat(me, her, "在吗");

        send(chat, "在的");
        assertFalse(her.received().contains("在的"));
        assertTrue(shown(chat, "rc_warning"));
        assertEquals(0, backend.diamonds(me.id));

        backend.grantDiamonds(me.id, 15);
        send(chat, "刚才没发出去");
        assertTrue(her.received().contains("刚才没发出去"));
        assertEquals(5, backend.diamonds(me.id));
    }

    @Test
    public void aGiftFromTheChatNeedsCoinsAndIsPaid() throws Exception {
        Peer her = new Peer("小月", 2);
        Peer me = new Peer("阿杰", 1);
        backend.grantDiamonds(me.id, 5);
        Activity chat = openChat(me, her, "嗨");

        Screens.click(chat, Screens.id(chat, "rl_gift"));
        waitFor(chat, "棒棒糖");
        Screens.click(chat, "棒棒糖");
        Screens.click(chat, Screens.id(chat, "bt_send"));
        Screens.settle(1500);
        Screens.show(chat);
        assertEquals(5, backend.diamonds(me.id));

        backend.grantDiamonds(me.id, 25);
        Screens.click(chat, Screens.id(chat, "bt_send"));
        Screens.settle(1500);
        Screens.show(chat);
        assertEquals(20, backend.diamonds(me.id));
    }

    // ---- helpers

    /** Logs me in with a message from her waiting, opens it from the message tab. */
    private static Activity openChat(Peer me, Peer her, String greeting) throws Exception {
        her.send(me.id, greeting);
        Activity main = loggedIn(me.phone);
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
