package com.velrilia.ll.settings;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridedex.base.base.JavaScriptMethods;
import com.suke.widget.SwitchButton;
import com.velrilia.ll.JobTest;
import com.velrilia.ll.Peer;
import com.velrilia.ll.backend.MediaStoreProvider;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.common.MainActivity;
import com.velrilia.ll.view.activity.common.WebviewActivity_;
import com.velrilia.ll.view.activity.message.ConversationActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** H0 Mine tab, H1–H6 settings screens, H10 protocol pages; the invite page's bridge. */
public class SettingsTest extends JobTest {

    /** Leaves the screen and opens it again from the same row. */
    private static Activity reopen(Activity screen, Activity from, String rowId) throws Exception {
        // The screen is closed and opened again, so the switches are read anew when it opens
        // rather than kept from the tap.
        screen.finish();
        settle(300);
        return open(from, rowId);
    }

    /** Taps a switch, as a person does. */
    private static void tap(Activity a, String switchId) throws InterruptedException {
        ((SwitchButton) a.findViewById(id(a, switchId))).toggle();
        // This wait lets the save started by the toggle finish before the screen is closed.
        settle(1000);
    }

    private static boolean checked(Activity a, String switchId) {
        return ((SwitchButton) a.findViewById(id(a, switchId))).isChecked();
    }

    private static String text(Activity a, String viewId) {
        return ((TextView) a.findViewById(id(a, viewId))).getText().toString();
    }

    /** Whether the last toast is utilcode's long one (its text in a view of its own) showing that text. */
    private static boolean longToast(String text) {
        // A long toast puts its text in a view of its own. getTextOfLatestToast would miss it, so
        // the toast's view is searched instead.
        return Screens.find(ShadowToast.getLatestToast().getView(), text) != null;
    }

    /** A call to the backend with the app's session, as the same person on another device. */
    private static JsonObject call(Activity a, String method, String path) throws Exception {
        // Uses the session the app stored under "ClientPref", so the call acts as the signed-in
        // person.
        SharedPreferences p = a.getSharedPreferences("ClientPref", Context.MODE_PRIVATE);
        // "{me}" becomes the stored user id and the token goes in the query. For example,
        // "user/blacklist" becomes backend.url() + "api/v1/user/blacklist?token=" + token.
        String url = backend.url() + "api/v1/" + path.replace("{me}", p.getString("userId", ""))
                + "?token=" + p.getString("token", "");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        // getInputStream throws on an error status, so a failed call fails the test.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The person changes a setting on another device (signed in by SMS code) before using this one. */
    private static void settingOnAnotherDevice(String phone, String json) throws Exception {
        // A second session for the same phone, so the setting is changed outside the app.
        String[] other = session(phone);
        call("PUT", "api/v1/user/" + other[1] + "/setting", other[0], json);
    }

    /** H0: the Mine tab shows the account's balance from the server and its ID, copied on tap. */
    @Test
    public void mineTabShowsTheIdAndBalance() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        // Coins are granted after login, so the Mine tab must fetch the balance again to show
        // them.
        backend.grantDiamonds(backend.userIdByPhone(phone), 35);

        click(main, "我的");
        settle(2000);
        // the tab shows the balance known when it is entered; entering refreshes it from the server
        click(main, "首页");
        click(main, "我的");
        settle(2000);

        // The balance is shown with two decimals: 35 becomes "35.00".
        assertEquals("35.00", text(main, "tv_left_value"));
        String shownId = text(main, "tv_id");
        assertFalse(shownId.isEmpty());
        click(main, id(main, "tv_id"));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shownId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** H1: "about us" opens the server's about page. */
    @Test
    public void aboutUsOpensTheAboutPage() throws Exception {
        Activity settings = openSettings(loggedIn(newPhone()));

        Activity web = open(settings, "rl_about_us");

        assertEquals(WebviewActivity_.class, web.getClass());
        // Only the start of the about URL is compared, since a query follows the "?".
        assertTrue(web.getIntent().getStringExtra("url").startsWith(backend.url() + "pages/about?"));
    }

    /** H1: "customer service" opens the chat with the service account. */
    @Test
    public void customerServiceOpensTheServiceChat() throws Exception {
        Activity settings = openSettings(loggedIn(newPhone()));

        Activity chat = open(settings, "rl_customer_service");

        assertEquals(ConversationActivity_.class, chat.getClass());
        assertNotNull(Screens.find(chat.getWindow().getDecorView(), "官方客服"));
    }

    /** H2: turning voice calls back on in general settings is kept by the server. */
    @Test
    public void voiceCallSwitchIsKept() throws Exception {
        String phone = newPhone();
        // Voice calls are turned off before login, so the switch starts off and the tap turns it
        // back on.
        settingOnAnotherDevice(phone, "{\"is_receive_voice_call\":false}");
        Activity settings = openSettings(loggedIn(phone));
        Activity common = open(settings, "rl_common_set");
        assertFalse(checked(common, "sw_voice_value"));

        tap(common, "sw_voice_value");

        Activity again = reopen(common, settings, "rl_common_set");
        assertTrue(checked(again, "sw_voice_value"));
        // The video switch must stay on, so the voice switch does not change it.
        assertTrue(checked(again, "sw_video_value"));
    }

    /** H3: hiding my city in privacy settings is kept by the server. */
    @Test
    public void hideCitySwitchIsKept() throws Exception {
        Activity settings = openSettings(loggedIn(newPhone()));
        Activity privacy = open(settings, "rl_privacy_set");
        // The starting state is read first, so the test holds whichever way the switch starts.
        boolean before = checked(privacy, "sw_privacy_city");

        tap(privacy, "sw_privacy_city");

        Activity again = reopen(privacy, settings, "rl_privacy_set");
        assertEquals(!before, checked(again, "sw_privacy_city"));
    }

    /** H4: turning new-message notifications off, and back on, is kept by the server (the first toggle counts either way). */
    @Test
    public void newMessageSwitchIsKept() throws Exception {
        Activity settings = openSettings(loggedIn(newPhone()));
        Activity notify = open(settings, "rl_notify_set");
        // A new account starts with notifications on.
        assertTrue(checked(notify, "sw_notice_value"));

        tap(notify, "sw_notice_value");
        Activity again = reopen(notify, settings, "rl_notify_set");
        assertFalse(checked(again, "sw_notice_value"));

        tap(again, "sw_notice_value");
        assertTrue(checked(reopen(again, settings, "rl_notify_set"), "sw_notice_value"));
    }

    /** H5: the background-run guide sends the person to the system's battery whitelist request for this app. */
    @Test
    public void backgroundRunGuideOpensTheBatteryWhitelistRequest() throws Exception {
        Activity settings = openSettings(loggedIn(newPhone()));
        Activity guide = open(settings, "rl_background_run_set");

        click(guide, "快速设置");

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, next.getAction());
        assertEquals("package:" + guide.getPackageName(), next.getDataString());
    }

    /** H6: the blacklist shows whom the person blocked; removing them clears it on the server. */
    @Test
    public void blacklistShowsAndRemovesABlockedPerson() throws Exception {
        Activity settings = openSettings(loggedIn(newPhone()));
        // Takes the first stranger the server lists. With none listed, get(0) throws.
        JsonObject other = call(settings, "GET", "user/contact/{me}/strangers")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        call(settings, "POST", "user/blacklist/" + other.get("id").getAsString());

        Activity list = open(settings, "rl_blacklist_management");
        assertEquals(other.get("nickname").getAsString(), text(list, "tv_nickname"));
        click(list, id(list, "tv_remove"));
        settle(1000);

        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.findViewById(id(list, "ll_nothing")).getVisibility());
        assertEquals(0, call(settings, "GET", "user/blacklist").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    /** The invite page (Mine → invite friends) answers its page's calls: a poster to share, the update check, back. */
    @Test
    public void theInvitePageShowsAndSavesThePosterChecksForUpdatesAndGoesBack() throws Exception {
        Activity main = loggedIn(newPhone());
        click(main, "我的");
        settle(1500);
        Activity web = open(main, "rl_invite_friend");
        JavaScriptMethods page = (JavaScriptMethods) shadowOf((WebView) web.findViewById(id(web, "webview"))).getJavascriptInterface("Client");

        // Installed before the page asks for the poster, which is then saved under DCIM/<package
        // name>.
        MediaStoreProvider.install();
        page.posterSharingPopup(backend.url() + "pages/invite?code=1");
        settle(1500);
        assertTrue(shown(web, "rl_view"));
        assertTrue(longToast("海报保存成功"));
        // listFiles returns null when the folder does not exist. Exactly one file with content
        // must be there.
        File[] album = new File(Environment.getExternalStorageDirectory(), "DCIM/" + web.getPackageName()).listFiles();
        assertTrue(album.length == 1 && album[0].length() > 0);

        page.updatePopup();
        settle(1500);
        assertTrue(longToast("当前已是最新版本"));

        page.onBack();
        settle(500);
        assertTrue(web.isFinishing());
    }

    /** H10: the user agreement on the login screen opens the server's agreement page. */
    @Test
    public void userAgreementOpensTheServersPage() throws Exception {
        Activity login = Screens.agreeAndOpenLogin(Screens.startApp());
        ((CheckBox) login.findViewById(id(login, "cb_agree"))).setChecked(true);

        Activity web = open(login, "tv_xieyi_user");

        String url = backend.url() + "pages/user-agreement";
        assertEquals(url, web.getIntent().getStringExtra("url"));
        // Both the URL passed in and the URL the WebView loaded must be the bare agreement
        // address.
        assertEquals(url, shadowOf((WebView) web.findViewById(id(web, "webview"))).getLastLoadedUrl());
    }

    /** H7: the report screen needs a reason picked; then the report is sent and accepted. */
    @Test
    public void aReportNeedsAReasonAndIsSentWithOne() throws Exception {
        String[] her = session(newPhone());
        Activity main = loggedIn(newPhone());
        Activity report = route(main, "ui/report/user", Map.of("targetId", her[1], "nickname", "小雪"));
        assertTrue(shows(report, "用户: 小雪"));

        click(report, id(report, "bt_submit"));
        // Submitting with no reason picked gives this toast; the same button works once a reason
        // is chosen.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        click(report, id(report, "tv_report_1"));
        click(report, id(report, "bt_submit"));
        settle(1000);
        assertEquals("您已举报该用户", ShadowToast.getTextOfLatestToast());
    }

    /** A phone number is bound with the 4-digit SMS code the binding screen takes. */
    @Test
    public void aPhoneNumberIsBoundWithItsSmsCode() throws Exception {
        String phone = newPhone();
        Activity main = loggedIn(phone);
        String me = backend.userIdByPhone(phone);
        Activity bind = route(main, "ui/bind_phone", Map.of());
        String other = newPhone();
        Screens.type(bind, "et_phone", other);
        click(bind, id(bind, "tv_code"));
        settle(1000);
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        // The SMS code is taken from the backend for the new number.
        Screens.type(bind, "et_code", backend.smsCode(other));
        click(bind, id(bind, "tv_confirm"));
        settle(1500);
        assertTrue(bind.isFinishing());
        // The new number now resolves to the same user, so it was bound rather than a new account
        // made.
        assertEquals(me, backend.userIdByPhone(other));
    }

    /** Leaving the app, a man is shown a woman he may meet here, online now. */
    @Test
    public void theExitPopupShowsSomeoneToMeet() throws Exception {
        // She is created before login so she is there to be shown when the popup opens.
        new Peer("小暖", 2);
        MainActivity main = (MainActivity) loggedIn(newPhone());
        settle(1000);
        main.getPopupService().showExitPopup(main);
        assertTrue(waitFor(main, "小姐姐正在线等你，不去聊聊吗？"));
        ViewGroup popup = (ViewGroup) main.getWindow().getDecorView();
        // The popup is the last child added to the window's decor view.
        TextView name = popup.getChildAt(popup.getChildCount() - 1).findViewById(id(main, "tv_nickname"));
        assertEquals("小暖", name.getText().toString());
    }
}
