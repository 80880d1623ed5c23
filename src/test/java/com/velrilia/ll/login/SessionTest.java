package com.velrilia.ll.login;

import static com.velrilia.ll.backend.Screens.click;
import static com.velrilia.ll.backend.Screens.find;
import static com.velrilia.ll.backend.Screens.follow;
import static com.velrilia.ll.backend.Screens.id;
import static com.velrilia.ll.backend.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velrilia.ll.JobTest;
import com.velrilia.ll.MyApp;
import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.common.MainActivity_;
import com.velrilia.ll.view.activity.login.LoginNewActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A1 start and auto-login, A9 log out, A10 delete the account, A11 update check. */
public class SessionTest extends JobTest {

    /** A1: once logged in, opening the app again skips consent and login and lands on the main screen. */
    @Test
    public void reopeningTheAppWhileLoggedInOpensMain() throws Exception {
        // Logging in once leaves a saved session for the next start.
        loggedIn(newPhone());

        Activity splash = Screens.startApp();
        // No consent button is shown on the second start.
        assertNull(find(splash.getWindow().getDecorView(), "同意并继续"));
        assertEquals(MainActivity_.class, follow(splash, 15000).getClass());
    }

    /** A1: declining the privacy terms closes the app without opening login. */
    @Test
    public void decliningThePrivacyTermsClosesTheApp() throws Exception {
        Activity splash = Screens.startApp();

        click(splash, "不同意");

        assertTrue(splash.isFinishing());
        // get consumes the queued start; null means login never opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A9: logging out in Settings returns to login, and the next start asks for login again. */
    @Test
    public void logoutReturnsToLoginAndStaysLoggedOut() throws Exception {
        Activity settings = openSettings(loggedIn(newPhone()));

        click(settings, id(settings, "tv_logout"));
        assertEquals(LoginNewActivity_.class, follow(settings, 5000).getClass());

        Activity splash = Screens.startApp();
        // The second start also goes to login, so the session was cleared.
        assertEquals(LoginNewActivity_.class, follow(splash, 15000).getClass());
    }

    /** A10: deleting the account (after confirming) removes it on the server. */
    @Test
    public void cancellingTheAccountRemovesIt() throws Exception {
        String phone = newPhone();
        Activity settings = openSettings(loggedIn(phone));
        click(settings, id(settings, "rl_account_security"));
        Activity security = follow(settings, 5000);

        click(security, id(security, "rl_cancel_account"));
        // The account still exists before confirming, so its removal comes from 确定.
        assertNotNull(backend.userIdByPhone(phone));
        click(security, "确定");
        settle(1500);

        assertNull(backend.userIdByPhone(phone));
        assertEquals("您的注销申请已提交成功，将尽快处理！", ShadowToast.getTextOfLatestToast());
    }

    /** A11: when the server has a newer version, the login screen offers it and downloads and installs its package. */
    @Test
    public void newerVersionOnTheServerIsDownloadedAndInstalled() throws Exception {
        // the download directory, made at a start with storage permission
        File dir = new File(((MyApp) RuntimeEnvironment.getApplication()).getConfigService().dynamicCachePath());
        // The directory is made here because the download is written into it.
        dir.mkdirs();
        // 99.0.0 is newer than the app. The finally block clears it so that other tests see no
        // update.
        backend.setLatestVersion("99.0.0");
        try {
            Activity login = Screens.agreeAndOpenLogin(Screens.startApp());
            settle(2500);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("v99.0.0", ((TextView) dialog.findViewById(id(login, "tv_version"))).getText().toString());

            dialog.findViewById(id(login, "tv_update")).performClick();
            Intent install = null;
            // Polls at most 50 × 200 ms = 10 s for the install intent.
            for (int i = 0; i < 50 && install == null; i++) {
                settle(200);
                install = nextStarted();
            }
            assertEquals("application/vnd.android.package-archive", install.getType());
            byte[] apk = Files.readAllBytes(new File(dir, "laixin.apk").toPath());
            // An APK is a zip, so the saved file must start with PK.
            assertEquals("PK", new String(apk, 0, 2, StandardCharsets.US_ASCII));
        } finally {
            backend.setLatestVersion(null);
        }
    }
}
