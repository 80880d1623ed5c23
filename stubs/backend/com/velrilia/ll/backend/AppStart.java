// The start command: runs the backend stand-in and the app under Robolectric, as Android would
// (MyApp_ from the manifest, then SplashActivity_ and whatever it starts), driving the way a
// person would: privacy consent, SMS-code login, MainActivity's tabs. It prints each screen
// reached with the texts on it and saves a screenshot of each to target/screens where
// Robolectric's native graphics run. Run: mvn -B -q test -Dtest=AppStart
package com.velrilia.ll.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend().start();
        System.out.println("[start] backend stand-in at " + backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(
                Class.forName("com.velrilia.ll.view.activity.common.SplashActivity_").asSubclass(Activity.class))
                .setup().get();
        settle(1000);
        show(screen);
        click(screen, "同意并继续");
        screen = follow(screen, 15000);

        String phone = "13800000000";
        ((android.widget.CheckBox) screen.findViewById(id(screen, "cb_agree"))).setChecked(true);
        type(screen, "et_phone", phone);
        click(screen, id(screen, "tv_get_sms_code"));
        settle(3000);
        String code = backend.smsCode(phone);
        System.out.println("[start] SMS code from the backend stand-in: " + code);
        type(screen, "et_sms_code", code);
        click(screen, id(screen, "tv_login"));
        screen = follow(screen, 15000);
        for (String tab : new String[] {"广场", "消息", "我的", "首页"}) {
            click(screen, tab);
            settle(2000);
            show(screen, tab);
        }
    }

    /** Waits until the current screen starts another activity, then creates and shows that one. */
    static Activity follow(Activity from, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            settle(200);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("no screen after " + from.getClass().getSimpleName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle(2000);
        show(activity);
        return activity;
    }

    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    static void type(Activity activity, String idName, String text) {
        ((TextView) activity.findViewById(id(activity, idName))).setText(text);
    }

    static void click(Activity activity, int viewId) throws InterruptedException {
        activity.findViewById(viewId).performClick();
        settle(500);
    }

    /** Clicks the shown view whose text is text (or its nearest clickable parent). */
    static void click(Activity activity, String text) throws InterruptedException {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        System.out.println("[start] click \"" + text + "\"");
        v.performClick();
        settle(500);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Runs the main looper while background work (network, Rx) finishes, for up to ms. */
    static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void show(Activity activity) {
        show(activity, null);
    }

    static void show(Activity activity, String tab) {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = activity.getClass().getSimpleName() + (tab == null ? "" : "-" + tab);
        System.out.println("[start] screen " + name + ": " + texts);
        screenshot(name, root);
    }

    /** The texts a person sees: shown views inside the window (not pages scrolled out of it). */
    static void collect(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static void screenshot(String name, View root) {
        try {
            if (root.getWidth() == 0) return;
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start]   screenshot " + file);
        } catch (Throwable e) {
            System.out.println("[start]   no screenshot: " + e);
        }
    }
}
