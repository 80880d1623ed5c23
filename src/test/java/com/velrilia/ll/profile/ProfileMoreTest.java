package com.velrilia.ll.profile;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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

/** The likes hub's "liked me" list (the Messages tab's "喜欢我" page). */
public class ProfileMoreTest extends JobTest {

    /** C10: she liked me, so she is listed under "喜欢我"; greeting her needs coins for her chat price. */
    @Test
    public void whoLikedMeIsListedAndGreetedWhenICanPay() throws Exception {
        Peer her = new Peer("小美", 2);
        Peer me = new Peer("阿伟", 1);
        her.setting("cost_of_chat", 10);
        JsonObject like = new JsonObject();
        like.addProperty("userId", me.id);
        like.addProperty("type", "like");
        Peer.call("POST", "api/v1/user/like", her.token, null, like);
        Activity main = loggedIn(me.phone);

        click(main, "消息");
        click(main, "喜欢我");
        settle(1000);
        Screens.show(main, "喜欢我");
        View name = Screens.find(main.getWindow().getDecorView(), "小美");
        assertNotNull(name);
        View row = name;
        while (row.findViewById(id(main, "ll_accost")) == null) row = (View) row.getParent();

        row.findViewById(id(main, "ll_accost")).performClick();
        settle(1500);
        assertFalse(her.received().contains("你好，很高兴认识你"));

        backend.grantDiamonds(me.id, 20);
        row.findViewById(id(main, "ll_accost")).performClick();
        settle(1500);
        assertTrue(her.received().contains("你好，很高兴认识你"));
    }

    /** A user acting over HTTP: logs in by SMS, sets a profile, reads IM texts sent to it. */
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
