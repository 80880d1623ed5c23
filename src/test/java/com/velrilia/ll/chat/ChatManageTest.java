package com.velrilia.ll.chat;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.backend.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Managing a chat: quick phrases, dislike / report / remark name, intimacy, my WeChat ID for exchange. */
public class ChatManageTest extends JobTest {

    /** D3: a phrase added under quick replies is listed there and one tap sends it to her. */
    @Test
    public void aQuickPhraseIsAddedAndSentFromTheChat() throws Exception {
        Peer her = new Peer("小雨", 2);
        Peer me = new Peer("阿明", 1);
        Activity chat = openChat(me, her, "你好呀");

        Activity phrases = quickPhrases(chat);
        click(phrases, "添加");
        Activity add = Screens.follow(phrases, 5000);
        Screens.type(add, "et_moment", "周末一起爬山吗");
        click(add, "确定");
        assertTrue(add.isFinishing());
        phrases.finish();

        phrases = quickPhrases(chat);
        click(phrases, "周末一起爬山吗");
        settle(1500);
        assertTrue(phrases.isFinishing());
        assertTrue(her.received().contains("周末一起爬山吗"));
    }

    /** D5: "dislike" (after confirming) drops the chat from my list and refuses her messages until it is removed again. */
    @Test
    public void dislikingHerFromTheChatBlocksHerMessagesUntilRemoved() throws Exception {
        Peer her = new Peer("小雪", 2);
        Peer me = new Peer("阿强", 1);
        Activity chat = openChat(me, her, "在吗");

        more(chat, "不喜欢");
        top(chat, "tv_confirm").performClick();
        settle(1000);
        assertEquals("你已不喜欢对方", ShadowToast.getTextOfLatestToast());
        assertTrue(her.send(me.id, "还在吗").has("error"));
        settle(1000);
        assertFalse(shows(main, "在吗"));

        more(chat, "移除不喜欢");
        settle(1000);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(her.send(me.id, "还在吗").has("error"));
    }

    /** D5: a report needs a screenshot; with one it is uploaded and submitted. */
    @Test
    public void aReportNeedsAScreenshotAndIsSubmittedWithOne() throws Exception {
        Peer her = new Peer("小月", 2);
        Peer me = new Peer("阿杰", 1);
        Activity chat = openChat(me, her, "嗨");

        more(chat, "举报");
        ((TextView) top(chat, "et_content")).setText("发广告骚扰");
        top(chat, "tv_submit").performClick();
        settle(500);
        assertEquals("请上传截图", ShadowToast.getTextOfLatestToast());

        Screens.show(chat);
        ((RecyclerView) top(chat, "rv_media")).getChildAt(0).performClick();
        pickFromGallery(media(picture("screenshot.png")));
        settle(500);
        top(chat, "tv_submit").performClick();
        settle(2500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** D6, D5: a close friend's chat shows our intimacy (also in its popup) and takes a remark name. */
    @Test
    public void aCloseFriendsChatShowsTheIntimacyAndTakesARemarkName() throws Exception {
        Peer her = new Peer("小花", 2);
        Peer me = new Peer("阿亮", 1);
        for (int i = 0; i < 20; i++) her.send(me.id, "第" + i + "条");
        Activity chat = openChat(me, her, "想你了");

        assertEquals("10.5℃", ((TextView) chat.findViewById(id(chat, "tv_intimacy"))).getText().toString());
        click(chat, id(chat, "ll_chat_intimacy"));
        assertEquals("10.5", ((TextView) top(chat, "tv_intimacy")).getText().toString());
        top(chat, "tv_continue").performClick();
        settle(500);

        more(chat, "设置备注名");
        ((TextView) top(chat, "et_invitation_code")).setText("花花");
        top(chat, "tv_determine").performClick();
        settle(1000);
        assertEquals("备注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("花花", Peer.call("GET", "api/v1/user/remark/" + her.id, me.token, null, null).get("data").getAsString());
    }

    /** D7: a real-person woman needs ID-card certification to set her WeChat ID; then it is saved with its intimacy. */
    @Test
    public void aCertifiedWomanSetsHerWechatIdAndItsIntimacy() throws Exception {
        Peer me = new Peer("小雨", 2);
        backend.setRealPerson(me.id, true);
        Activity main = loggedIn(me.phone);
        click(main, "我的");
        settle(1500);

        Activity settings = open(main, "rl_set");
        click(settings, id(settings, "rl_set_wechat"));
        assertEquals("请进行实名认证", ShadowToast.getTextOfLatestToast());
        Intent certify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(certify.getComponent().getClassName(), certify.getComponent().getClassName().contains("IDcard"));
        settings.finish();

        backend.setIdVerified(me.id, true);
        settings = open(main, "rl_set");
        Activity wechat = open(settings, "rl_set_wechat");
        click(wechat, id(wechat, "tv_wechat_number"));
        top(wechat, "ll_intimacy_value3").performClick();
        top(wechat, "tv_one_next").performClick();
        top(wechat, "tv_two_submit").performClick();
        top(wechat, "tv_three").performClick();
        settle(1000);
        assertEquals("5200", ((TextView) wechat.findViewById(id(wechat, "tv_intimacy_value"))).getText().toString());

        click(wechat, id(wechat, "tv_wechat_number"));
        ((TextView) top(wechat, "et_wechat_number")).setText("xiaoyu_520");
        top(wechat, "tv_wechat_one_next").performClick();
        top(wechat, "tv_wechat_two_submit").performClick();
        top(wechat, "tv_wechat_three").performClick();
        Activity number = Screens.follow(wechat, 5000);
        assertEquals("xiaoyu_520", ((TextView) number.findViewById(id(number, "tv_wechat_num"))).getText().toString());
        JsonObject info = Peer.call("GET", "api/v1/user/wechat", me.token, null, null).getAsJsonObject("data");
        assertEquals("xiaoyu_520", info.get("code").getAsString());
        assertEquals(5200, info.get("intimacy").getAsInt());
    }

    // ---- helpers

    /** The main screen of the last login. */
    private Activity main;

    /** Logs me in with a message from her waiting, opens it from the message tab. */
    private Activity openChat(Peer me, Peer her, String greeting) throws Exception {
        her.send(me.id, greeting);
        main = loggedIn(me.phone);
        click(main, "消息");
        for (int i = 0; i < 50 && !shows(main, greeting); i++) settle(200);
        click(main, greeting);
        Activity chat = Screens.follow(main, 5000);
        // the one-time civility notice
        if (shows(chat, "好的")) click(chat, "好的");
        return chat;
    }

    private static Activity quickPhrases(Activity chat) throws Exception {
        click(chat, id(chat, "iv_quick_replay"));
        return Screens.follow(chat, 5000);
    }

    /** Opens the chat's "more" menu (taps within a second are ignored) and picks an entry. */
    private static void more(Activity chat, String entry) throws Exception {
        settle(1000);
        click(chat, id(chat, "iv_more"));
        click(chat, entry);
    }

    private static Activity open(Activity from, String idName) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started earlier and not followed
        }
        settle(1000);
        click(from, id(from, idName));
        return Screens.follow(from, 8000);
    }

    /** The topmost shown view with that id name (popups lie above the screen). */
    private static View top(Activity a, String idName) {
        View hit = top(a.getWindow().getDecorView(), id(a, idName));
        if (hit == null) throw new AssertionError("no " + idName + " shown on " + a.getClass().getSimpleName());
        return hit;
    }

    private static View top(View v, int id) {
        if (!v.isShown()) return null;
        View hit = v.getId() == id ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View h = top(((ViewGroup) v).getChildAt(i), id);
                if (h != null) hit = h;
            }
        }
        return hit;
    }

    private static boolean shows(Activity a, String text) {
        // lists lay out their rows when drawn
        View root = a.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        List<String> texts = new ArrayList<>();
        Screens.collect(root, texts);
        return texts.contains(text);
    }

    /** The gallery the app opened returns what a person picked there. */
    private static void pickFromGallery(LocalMedia picked) {
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture"));
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(picked)));
    }

    private static LocalMedia media(String path) {
        LocalMedia m = new LocalMedia();
        m.setPath(path);
        m.setRealPath(path);
        m.setCompressPath(path);
        m.setFileName(new File(path).getName());
        m.setSize(new File(path).length());
        return m;
    }

    /** A small picture file on the device. */
    private static String picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** A user acting over HTTP: logs in by SMS, sets a profile, sends and reads IM texts. */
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

        /** Sends a text; the relay's answer ("error" when refused). */
        JsonObject send(String to, String text) throws Exception {
            JsonObject content = new JsonObject();
            content.addProperty("content", text);
            JsonObject m = new JsonObject();
            m.addProperty("conversationType", 1);
            m.addProperty("targetId", to);
            m.addProperty("objectName", "RC:TxtMsg");
            m.addProperty("content", content.toString());
            return call("POST", "im/send", null, imToken, m);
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
