package com.velrilia.ll;

import android.app.Activity;

import com.velrilia.ll.backend.Backend;
import com.velrilia.ll.backend.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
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

    /**
     * Each test is a fresh app start: drops what the last one left in statics (the AndroidAnnotations
     * singleton beans, the logged-in session among them, utilcode's prefs cache and ARouter's context).
     */
    @Before
    public void freshProcess() throws Exception {
        for (String f : new File(JobTest.class.getResource("/com/velrilia/ll/support").toURI()).list()) {
            if (!f.endsWith("_.class")) continue;
            try {
                Field instance = Class.forName("com.velrilia.ll.support." + f.replace(".class", "")).getDeclaredField("instance_");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (NoSuchFieldException ignored) {
            }
        }
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        Field spUtils = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        spUtils.setAccessible(true);
        ((Map<?, ?>) spUtils.get(null)).clear();
        // ARouter is started once per process and starts screens from the application of that start
        Field arouterContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        arouterContext.setAccessible(true);
        arouterContext.set(null, RuntimeEnvironment.getApplication());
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
