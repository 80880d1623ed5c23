// Drives the app's screens under Robolectric the way a person would (shared by the start and the
// tests): runs the main looper while background work finishes, follows started activities, finds
// views by text or id name, prints what a screen shows and saves a screenshot of it.
package com.velrilia.ll.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Screens {

    private Screens() {
    }

    /**
     * Retrofit picks its platform by the VM's name: on Android (Dalvik, ART) a Call's callback comes
     * on the main thread, as the app's enqueue callers expect; on a plain JVM on OkHttp's thread.
     */
    public static void retrofitAsOnAndroid() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Screens.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Launches the app's launcher screen, as tapping its icon does. */
    public static Activity startApp() throws Exception {
        Activity splash = Robolectric.buildActivity(
                Class.forName("com.velrilia.ll.view.activity.common.SplashActivity_").asSubclass(Activity.class))
                .setup().get();
        settle(1000);
        show(splash);
        return splash;
    }

    /** Agrees to the privacy terms on the splash screen; returns the login screen that follows. */
    public static Activity agreeAndOpenLogin(Activity splash) throws Exception {
        click(splash, "同意并继续");
        return follow(splash, 15000);
    }

    /** Logs in on the login screen with the SMS code the backend stand-in issues; returns the next screen. */
    public static Activity loginBySms(Activity login, Backend backend, String phone) throws Exception {
        ((android.widget.CheckBox) login.findViewById(id(login, "cb_agree"))).setChecked(true);
        type(login, "et_phone", phone);
        click(login, id(login, "tv_get_sms_code"));
        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            settle(100);
            code = backend.smsCode(phone);
        }
        System.out.println("[start] SMS code from the backend stand-in: " + code);
        type(login, "et_sms_code", code);
        click(login, id(login, "tv_login"));
        return follow(login, 15000);
    }

    /** Waits until the current screen starts another activity, then creates and shows that one. */
    public static Activity follow(Activity from, long ms) throws Exception {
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

    /** Pulls the refresh layout with that id name down, as a person does to load a list. */
    public static void pullToRefresh(Activity activity, String idName) throws InterruptedException {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) activity.findViewById(id(activity, idName))).autoRefresh();
        settle(2000);
    }

    public static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    public static void type(Activity activity, String idName, String text) {
        ((TextView) activity.findViewById(id(activity, idName))).setText(text);
    }

    public static void click(Activity activity, int viewId) throws InterruptedException {
        activity.findViewById(viewId).performClick();
        settle(500);
    }

    /** Clicks the shown view whose text is text (or its nearest clickable parent). */
    public static void click(Activity activity, String text) throws InterruptedException {
        click(activity.getWindow().getDecorView(), text, activity);
    }

    /** Taps a tab of MainActivity's bottom bar (the pages may have tabs of the same name). */
    public static void tab(Activity main, String name) throws InterruptedException {
        click(main.findViewById(id(main, "rv_bottom")), name, main);
    }

    private static void click(View root, String text, Activity activity) throws InterruptedException {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        System.out.println("[start] click \"" + text + "\"");
        v.performClick();
        settle(500);
    }

    public static View find(View v, String text) {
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

    /** Runs the main looper for ms while background work (network, Rx) finishes. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // the main looper's clock moves with real time, so delayed work and animations run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void show(Activity activity) {
        show(activity, null);
    }

    public static void show(Activity activity, String tab) {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName() + (tab == null ? "" : "-" + tab);
        // drawn first: scrolling containers finish their scroll while they draw
        screenshot(name, root);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[start] screen " + name + ": " + texts);
    }

    /** The texts a person sees: shown views inside the window (not pages scrolled out of it). */
    public static void collect(View v, List<String> out) {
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

    public static void screenshot(String name, View root) {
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
