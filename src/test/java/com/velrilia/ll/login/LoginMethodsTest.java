package com.velrilia.ll.login;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import com.velrilia.ll.JobTest;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.common.MainActivity_;
import com.velrilia.ll.view.activity.login.LoginPhoneActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A2–A5: the ways in on the login screen; the registration profile. */
public class LoginMethodsTest extends JobTest {

    /**
     * Every way in is tried with the agreement box checked, so a refusal comes from the login
     * itself.
     */
    private static Activity openLogin() throws Exception {
        Activity login = Screens.agreeAndOpenLogin(Screens.startApp());
        ((CheckBox) login.findViewById(id(login, "cb_agree"))).setChecked(true);
        return login;
    }

    /** A2: one-click carrier login is not available here, so the screen falls back to the SMS form. */
    @Test
    public void oneClickLoginFallsBackToThePhoneForm() throws Exception {
        Activity login = openLogin();

        // The SMS form is shown in place of one-click login.
        assertEquals(View.VISIBLE, login.findViewById(id(login, "cl_phone_login")).getVisibility());
        assertFalse(login.isFinishing());
    }

    /** A3: a wrong SMS code is refused: the person stays on the login screen and no account is made. */
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        String phone = newPhone();
        Activity login = openLogin();
        type(login, "et_phone", phone);
        click(login, id(login, "tv_get_sms_code"));
        Screens.settle(1500);
        // The server recorded a code for this phone, so the wrong code below is refused for being
        // wrong, not missing.
        assertNotNull(backend.smsCode(phone));
        // The typed code always differs from the real one: 111111 when the real code is 000000,
        // else 000000.
        String wrong = backend.smsCode(phone).equals("000000") ? "111111" : "000000";
        type(login, "et_sms_code", wrong);

        click(login, id(login, "tv_login"));
        Screens.settle(1500);

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // No account exists for the phone afterwards.
        assertNull(backend.userIdByPhone(phone));
        assertFalse(login.isFinishing());
    }

    /** A3: the separate phone-login screen (reached from "phone login") logs in by SMS code too. */
    @Test
    public void phoneLoginScreenLogsInBySmsCode() throws Exception {
        String phone = newPhone();
        Activity login = openLogin();
        click(login, id(login, "tv_phone_login"));
        Activity phoneLogin = Screens.follow(login, 5000);
        assertEquals(LoginPhoneActivity_.class, phoneLogin.getClass());

        type(phoneLogin, "et_phone", phone);
        click(phoneLogin, id(phoneLogin, "tv_get_sms_code"));
        Screens.settle(1000);
        // The real code is read from the server.
        type(phoneLogin, "et_sms_code", backend.smsCode(phone));
        click(phoneLogin, id(phoneLogin, "tv_login"));

        // Logging in can take a while, so up to 15 s is allowed.
        assertEquals(MainActivity_.class, Screens.follow(phoneLogin, 15000).getClass());
        assertNotNull(backend.userIdByPhone(phone));
    }

    /** A4: WeChat login needs the WeChat app, which this device lacks: the person is not signed in. */
    @Test
    public void weChatLoginEndsNotSignedIn() throws Exception {
        Activity login = openLogin();

        click(login, id(login, "tv_wechat_login"));

        // Without WeChat, the app offers to download it and stays on the login screen.
        assertNotNull(Screens.find(login.getWindow().getDecorView(), "是否下载并安装微信?"));
        assertFalse(login.isFinishing());
    }

    /** A5: visitor login makes a guest account and opens the main screen. */
    @Test
    public void visitorLoginOpensMain() throws Exception {
        Activity login = openLogin();

        click(login, id(login, "tv_fast_login"));
        Activity main = Screens.follow(login, 15000);

        assertEquals(MainActivity_.class, main.getClass());
    }

    /** A new account's registration profile: nickname (an empty one is refused), sex, age and avatar. */
    @Test
    public void theRegistrationProfileIsSaved() throws Exception {
        String phone = newPhone();
        Activity entry = route(loggedIn(phone), "/ui/info/entry", Map.of());
        // An empty nickname is tried first and must be refused with a toast.
        type(entry, "et_nickname", "");
        click(entry, id(entry, "btn_next_info"));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        type(entry, "et_nickname", "小美");
        click(entry, id(entry, "iv_women"));
        click(entry, id(entry, "fl_avatar"));
        LocalMedia face = media(picture("face.png"), 0);
        // Making the cut path the path itself means the cropped avatar is the picked file.
        face.setCutPath(face.getPath());
        pickFromGallery(face);
        click(entry, id(entry, "tv_birthday"));
        // The birthday picker's default is accepted, and the age it fills in is read back from the
        // field.
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        String age = ((TextView) entry.findViewById(id(entry, "tv_birthday"))).getText().toString();
        Screens.settle(1000);
        click(entry, id(entry, "btn_next_info"));
        Screens.settle(3000);

        String[] me = session(phone);
        JsonObject profile = call("GET", "api/v1/user/" + me[1] + "/info", me[0], null).getAsJsonObject("data");
        assertEquals("小美", profile.get("nickname").getAsString());
        // Choosing iv_women saves sex 2.
        assertEquals(2, profile.get("sex").getAsInt());
        assertEquals(age, profile.get("age").getAsString());
        // The avatar is stored under the user's id, then avatar/.
        assertTrue(profile.get("avatar").getAsString().startsWith(me[1] + "/avatar/"));
    }
}
