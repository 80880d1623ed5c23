/*
 * Each test makes Peer users over HTTP, logs into the app as one of them, and taps through one
 * chat-management feature under Robolectric. Results are checked three ways: the latest toast,
 * what the other Peer receives or is refused, and direct API reads with Peer.call. more waits
 * before opening the chat menu. top searches the shown view tree so that buttons in popups drawn
 * over the screen can be clicked.
 */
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        // a second phrase added from the same list keeps the first
        click(phrases, "添加");
        add = Screens.follow(phrases, 5000);
        Screens.type(add, "et_moment", "晚上一起吃饭吗");
        click(add, "确定");
        // The list is closed and opened again, so the second phrase is checked in a freshly loaded
        // list.
        phrases.finish();

        phrases = quickPhrases(chat);
        assertTrue(shows(phrases, "晚上一起吃饭吗"));
        click(phrases, "周末一起爬山吗");
        settle(1500);
        // Tapping a phrase both sends it and closes the list.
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
        // The confirm button sits in a dialog over the chat, so it is found with top rather than
        // the screen's findViewById.
        top(chat, "tv_confirm").performClick();
        settle(1000);
        assertEquals("你已不喜欢对方", ShadowToast.getTextOfLatestToast());
        // Her side is checked through the relay: its reply carries error while the dislike holds.
        assertTrue(her.send(me.id, "还在吗").has("error"));
        settle(1000);
        // The chat was opened with 在吗 as its greeting, so the absence of that text means the
        // conversation left my list on main.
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
        pickFromGallery(media(picture("screenshot.png"), 0));
        settle(500);
        top(chat, "tv_submit").performClick();
        // The longer wait leaves time for the upload before the submit's toast is read.
        settle(2500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** D6, D5: a close friend's chat shows our intimacy (also in its popup) and takes a remark name. */
    @Test
    public void aCloseFriendsChatShowsTheIntimacyAndTakesARemarkName() throws Exception {
        Peer her = new Peer("小花", 2);
        Peer me = new Peer("阿亮", 1);
        // Twenty messages from her are sent before the chat opens; the pair's intimacy then reads
        // 10.5℃ in the chat header.
        for (int i = 0; i < 20; i++) her.send(me.id, "第" + i + "条");
        Activity chat = openChat(me, her, "想你了");

        assertEquals("10.5℃", ((TextView) chat.findViewById(id(chat, "tv_intimacy"))).getText().toString());
        click(chat, id(chat, "ll_chat_intimacy"));
        // The popup shows the same figure without the unit.
        assertEquals("10.5", ((TextView) top(chat, "tv_intimacy")).getText().toString());
        top(chat, "tv_continue").performClick();
        settle(500);

        more(chat, "设置备注名");
        ((TextView) top(chat, "et_invitation_code")).setText("花花");
        top(chat, "tv_determine").performClick();
        settle(1000);
        assertEquals("备注成功", ShadowToast.getTextOfLatestToast());
        // The remark is read back from the server with my token for her id.
        assertEquals("花花", Peer.call("GET", "api/v1/user/remark/" + her.id, me.token, null, null).get("data").getAsString());
    }

    /** D7: a real-person woman needs ID-card certification to set her WeChat ID; then it is saved with its intimacy. */
    @Test
    public void aCertifiedWomanSetsHerWechatIdAndItsIntimacy() throws Exception {
        Peer me = new Peer("小雨", 2);
        // She is real-person but not ID-verified yet, so the WeChat entry first sends her to
        // certification.
        backend.setRealPerson(me.id, true);
        Activity main = loggedIn(me.phone);
        click(main, "我的");
        settle(1500);

        Activity settings = open(main, "rl_set");
        click(settings, id(settings, "rl_set_wechat"));
        assertEquals("请进行实名认证", ShadowToast.getTextOfLatestToast());
        Intent certify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class name is also the failure message, so a wrong screen is named in the report.
        assertTrue(certify.getComponent().getClassName(), certify.getComponent().getClassName().contains("IDcard"));
        settings.finish();

        // Settings is opened afresh after the flag changes.
        backend.setIdVerified(me.id, true);
        settings = open(main, "rl_set");
        Activity wechat = open(settings, "rl_set_wechat");
        click(wechat, id(wechat, "tv_wechat_number"));
        // The intimacy requirement goes through a popup of three steps: pick the third value,
        // next, submit, then close. That choice shows as 5200.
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
        // Both the number and the intimacy of 5200 are checked as the server stored them.
        assertEquals("xiaoyu_520", info.get("code").getAsString());
        assertEquals(5200, info.get("intimacy").getAsInt());
    }

    // ---- helpers

    private static Activity quickPhrases(Activity chat) throws Exception {
        click(chat, id(chat, "iv_quick_replay"));
        return Screens.follow(chat, 5000);
    }

    /** Opens the chat's "more" menu (taps within a second are ignored) and picks an entry. */
    private static void more(Activity chat, String entry) throws Exception {
        // The wait comes before each open, so two calls of more in a row are spaced too.
        settle(1000);
        click(chat, id(chat, "iv_more"));
        click(chat, entry);
    }

    /** The topmost shown view with that id name (popups lie above the screen). */
    private static View top(Activity a, String idName) {
        // Starts from the decor view so views in popups over the content are included; a miss
        // fails naming the id and the screen.
        View hit = top(a.getWindow().getDecorView(), id(a, idName));
        if (hit == null) throw new AssertionError("no " + idName + " shown on " + a.getClass().getSimpleName());
        return hit;
    }

    /**
     * A view that is not shown is skipped with its whole subtree. Children are searched after the
     * view itself, and each later hit replaces an earlier one, so the last match in child order
     * wins: if child 0 and child 1 of a group both hold tv_confirm, child 1's is returned.
     */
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
}
