/*
 * Drives the app from its first screen through the agreement and an SMS login with a fresh phone
 * number, then checks that the main screen opens and that the backend now holds a user for that
 * number.
 */
package com.velrilia.ll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.velrilia.ll.backend.Screens;
import com.velrilia.ll.view.activity.common.MainActivity_;
import com.velrilia.ll.view.activity.login.LoginNewActivity_;

import org.junit.Test;

public class LoginTest extends JobTest {

    @Test
    public void smsCodeLoginReachesMainWithTheNewAccount() throws Exception {
        String phone = newPhone();
        Activity login = Screens.agreeAndOpenLogin(Screens.startApp());
        assertEquals(LoginNewActivity_.class, login.getClass());

        Activity main = Screens.loginBySms(login, backend, phone);

        assertEquals(MainActivity_.class, main.getClass());
        assertNotNull(backend.userIdByPhone(phone));
    }
}
