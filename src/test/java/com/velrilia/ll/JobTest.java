package com.velrilia.ll;

import android.app.Activity;

import com.velrilia.ll.backend.Backend;
import com.velrilia.ll.backend.Screens;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the job tests: the app runs under Robolectric from its manifest against one backend
 * stand-in per sandbox, started before the app first reads its server setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public abstract class JobTest {

    protected static Backend backend;
    private static final AtomicInteger phones = new AtomicInteger();

    @BeforeClass
    public static synchronized void startBackend() throws Exception {
        if (backend == null) backend = new Backend().start();
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet() + (System.nanoTime() % 1000) * 10000);
    }

    /** Starts the app, agrees to the terms and logs in by SMS code; returns MainActivity. */
    protected static Activity loggedIn(String phone) throws Exception {
        return Screens.loginBySms(Screens.agreeAndOpenLogin(Screens.startApp()), backend, phone);
    }
}
