package com.velrilia.ll;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import audio.AudioRecorder;

import com.velrilia.ll.backend.Backend;
import com.velrilia.ll.backend.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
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
        // The null check under synchronized starts one backend for all test classes in the JVM;
        // later classes reuse it and its data.
        if (backend == null) backend = new Backend().start();
        // Runs for every test class, not only for the one that starts the backend.
        Screens.retrofitAsOnAndroid();
    }

    /**
     * Each test is a fresh app start: the next start makes its own AndroidAnnotations singleton beans
     * (the logged-in session among them), not those of this one, and the IM client has none of this
     * one's listeners and polls no more for its user.
     */
    @After
    public void endProcess() throws Exception {
        // Clears the static instance_ of every generated class (name ending "_.class") in the
        // support package, so the next getInstance_ builds a fresh bean.
        for (String f : new File(JobTest.class.getResource("/com/velrilia/ll/support").toURI()).list()) {
            if (!f.endsWith("_.class")) continue;
            try {
                Field instance = Class.forName("com.velrilia.ll.support." + f.replace(".class", "")).getDeclaredField("instance_");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // the app's process ends: its call ends, its IM client stops polling, its screens and event
        // observers go
        io.rong.calllib.RongCallClient.getInstance().hangUpCall();
        io.rong.imlib.RongIMClient.getInstance().disconnect();
        // Without this, ActivityCollector's static list would carry this test's screens into the
        // next.
        Field activities = com.pridedex.base.mvp.ActivityCollector.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((List<?>) activities.get(null)).clear();
        // Emptying LiveEventBus's channel map drops this test's observers, so the next test's
        // events reach only its own.
        Field bus = com.jeremyliao.liveeventbus.core.LiveEventBusCore.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(com.jeremyliao.liveeventbus.core.LiveEventBusCore.get())).clear();
        // Listeners registered in this test would otherwise also hear the next test's client.
        for (String name : new String[] {"statusListeners", "storeObservers"}) {
            Field listeners = io.rong.imlib.RongIMClient.class.getDeclaredField(name);
            listeners.setAccessible(true);
            ((List<?>) listeners.get(io.rong.imlib.RongIMClient.getInstance())).clear();
        }
        // Message receivers as well, or a new message would still run this test's handlers.
        Field received = io.rong.imkit.IMCenter.class.getDeclaredField("mReceiveListeners");
        received.setAccessible(true);
        ((List<?>) received.get(io.rong.imkit.IMCenter.getInstance())).clear();
    }

    /**
     * Each test is a fresh app start: drops what the last one left in statics (utilcode's prefs cache,
     * ARouter's context and the login the target module's HTTP client holds).
     */
    @Before
    public void freshProcess() throws Exception {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // SPUtils caches one instance per file name; a cached one would keep the previous
        // application's preferences.
        Field spUtils = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        spUtils.setAccessible(true);
        ((Map<?, ?>) spUtils.get(null)).clear();
        // ARouter is started once per process and starts screens from the application of that start
        Field arouterContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        arouterContext.setAccessible(true);
        arouterContext.set(null, RuntimeEnvironment.getApplication());
        // the target module's HTTP client is made once per process, its interceptor holding that start's login
        Field client = com.destinytech.base_library.http.BaseRetrofitClient.class.getDeclaredField("client$delegate");
        client.setAccessible(true);
        kotlin.Lazy<?> made = (kotlin.Lazy<?>) client.get(com.velrilia.ll.target.http.TargetRetrofitClient.INSTANCE);
        // A client not yet built needs nothing; it is built later inside this test.
        if (made.isInitialized()) {
            Field login = com.velrilia.ll.target.http.TargetLogInterceptor.class.getDeclaredField("loginService");
            login.setAccessible(true);
            for (okhttp3.Interceptor i : ((okhttp3.OkHttpClient) made.getValue()).interceptors()) {
                if (i instanceof com.velrilia.ll.target.http.TargetLogInterceptor) {
                    // Each TargetLogInterceptor gets this start's login bean, which endProcess
                    // made fresh.
                    login.set(i, com.velrilia.ll.support.LoginSupportImpl_.getInstance_(RuntimeEnvironment.getApplication()));
                }
            }
        }
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        // E.g. counter 3 and nanoTime % 1000 = 42 give 3 + 420000, i.e. "13900420003". The counter
        // varies the number within a run and the nanoTime part between runs.
        return String.format("139%08d", phones.incrementAndGet() + (System.nanoTime() % 1000) * 10000);
    }

    /** Starts the app, agrees to the terms and logs in by SMS code; returns MainActivity. */
    protected static Activity loggedIn(String phone) throws Exception {
        return Screens.loginBySms(Screens.agreeAndOpenLogin(Screens.startApp()), backend, phone);
    }

    /** The main screen of the last openChat(me, her, greeting). */
    protected Activity main;

    /** Logs me in with a message from her waiting, opens it from the message tab. */
    protected Activity openChat(Peer me, Peer her, String greeting) throws Exception {
        // Sent before login, so the message is already waiting when the message tab first loads.
        her.send(me.id, greeting);
        main = loggedIn(me.phone);
        Screens.click(main, "消息");
        waitFor(main, greeting);
        return openChat(main, greeting);
    }

    /** Taps the conversation showing text; closes the one-time civility notice the chat shows. */
    protected static Activity openChat(Activity main, String text) throws Exception {
        Screens.click(main, text);
        Activity chat = Screens.follow(main, 5000);
        if (shows(chat, "好的")) Screens.click(chat, "好的");
        return chat;
    }

    /** Types a text into the chat and sends it. */
    protected static void send(Activity chat, String text) throws Exception {
        Screens.type(chat, "rc_edit_text", text);
        Screens.click(chat, Screens.id(chat, "rc_send_btn"));
        Screens.settle(1500);
        Screens.show(chat);
    }

    /** Waits up to 10 s for the text to show. */
    protected static boolean waitFor(Activity a, String text) throws Exception {
        // Up to 50 checks 200 ms apart: about 10 s, plus the time each check takes.
        for (int i = 0; i < 50 && !shows(a, text); i++) Screens.settle(200);
        // Checked once more after the loop, so a text that appears during the last wait still
        // counts.
        return shows(a, text);
    }

    /** Whether a view of the screen shows exactly that text. */
    protected static boolean shows(Activity a, String text) {
        View root = drawn(a.getWindow().getDecorView());
        List<String> texts = new ArrayList<>();
        Screens.collect(root, texts);
        return texts.contains(text);
    }

    /** Waits up to 10 s for the text to show within a view, e.g. one popup among others. */
    protected static boolean waitFor(View v, String text) throws Exception {
        // Only this view's subtree is searched, so the same text in another popup does not count.
        for (int i = 0; i < 50 && Screens.find(drawn(v), text) == null; i++) Screens.settle(200);
        return Screens.find(v, text) != null;
    }

    /** The view, drawn with its window: lists lay out their rows when drawn. */
    private static View drawn(View v) {
        View root = v.getRootView();
        // At least 1×1: createBitmap throws on a zero width or height, as a root not yet laid out
        // has.
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        return v;
    }

    /** The list row showing that text. */
    protected static View rowOf(Activity a, String text) {
        // The text must sit inside a RecyclerView; the climb stops at the list's direct child,
        // i.e. the row.
        View v = Screens.find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Whether a view with that id name is shown anywhere on the screen. */
    protected static boolean shown(Activity a, String idName) {
        return shown(a.getWindow().getDecorView(), Screens.id(a, idName));
    }

    private static boolean shown(View v, int id) {
        // isShown also needs every ancestor to be visible, so a view inside a hidden parent does
        // not count.
        if (v.getId() == id && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shown(((ViewGroup) v).getChildAt(i), id)) return true;
        }
        return false;
    }

    /** Signs a phone in on another device by SMS code: {token, user id}. */
    protected static String[] session(String phone) throws IOException {
        // The first call makes the backend issue a code for the phone; smsCode(phone) then reads
        // it back for the login.
        call("POST", "api/v1/pub/user/login/sms", null, "{\"phone\":\"" + phone + "\"}");
        JsonObject login = call("POST", "api/v1/pub/user/login", null, "{\"type\":2,\"phone\":\"" + phone + "\",\"smsCode\":\""
                + backend.smsCode(phone) + "\"}").getAsJsonObject("data");
        return new String[]{login.get("token").getAsString(), login.getAsJsonObject("user").get("id").getAsString()};
    }

    /** A call to the backend stand-in with a session's token (or none); its JSON answer. */
    protected static JsonObject call(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        // The session token goes in a "token" header; a null token sends the request without one.
        if (token != null) c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so an error answer fails the
        // call rather than being parsed.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    protected static Intent nextStarted() {
        // Each call removes one intent from Robolectric's queue of started activities; null once
        // the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Forgets the screens started earlier and not followed, so the next one followed is the next started. */
    private static void dropUnfollowedScreens() {
        // The loop body is empty because nextStarted itself removes each intent.
        while (nextStarted() != null) {
            // skipped
        }
    }

    /** Taps the view with that id name, as a person does, and returns the screen it opens. */
    protected static Activity open(Activity from, String idName) throws Exception {
        dropUnfollowedScreens();
        Screens.settle(1000);
        Screens.click(from, Screens.id(from, idName));
        return Screens.follow(from, 8000);
    }

    /** The texts of the shown views of a screen, popups included, also those scrolled out of the window. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collectShown(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectShown(View v, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree. Views scrolled out of the window
        // still count, since only visibility is checked.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectShown(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Opens a screen that nothing in the app opens through the app's own router, with the extras its
     * code reads; a routed fragment is shown over the portal activity it expects. The screen, or the
     * fragment's view.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T route(Activity from, String path, Map<String, ?> extras) throws Exception {
        dropUnfollowedScreens();
        // Anything but a Fragment is taken as a started screen and followed for up to 8 s.
        Object target = ((MyApp) from.getApplication()).getRouterService().routeToPath(from, path, extras);
        if (!(target instanceof Fragment)) return (T) Screens.follow(from, 8000);
        // commitNow adds the fragment at once, so its view exists after the settle; from must be a
        // FragmentActivity.
        Fragment fragment = (Fragment) target;
        ((FragmentActivity) from).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        Screens.settle(2000);
        return (T) fragment.requireView();
    }

    /** The popup shown over the screen: the top view of its window. */
    protected static View popup(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // The last child of the decor view is the one drawn on top.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /** The popup a view is shown in, among others the screen may show. */
    protected static View popup(View inside) {
        while (inside.getParent() != inside.getRootView()) inside = (View) inside.getParent();
        return inside;
    }

    /** Opens Settings from the Mine tab. */
    protected static Activity openSettings(Activity main) throws Exception {
        Screens.click(main, "我的");
        Screens.settle(1500);
        Screens.click(main, Screens.id(main, "rl_set"));
        return Screens.follow(main, 5000);
    }

    /** The gallery the app opened returns what a person picked there. */
    protected static void pickFromGallery(LocalMedia picked) {
        Intent gallery = nextStarted();
        // The next queued start must be a PictureSelector screen.
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture"));
        // Handed over as a mutable ArrayList; List.of on its own gives an immutable list.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(picked)));
    }

    /** A picked file as the picture selector hands it over. */
    protected static LocalMedia media(String path, long duration) {
        LocalMedia m = new LocalMedia();
        m.setPath(path);
        m.setRealPath(path);
        m.setCompressPath(path);
        m.setFileName(new File(path).getName());
        m.setSize(new File(path).length());
        m.setDuration(duration);
        return m;
    }

    /** A small PNG in the app's cache; its path. */
    protected static String picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank 64×64 image; quality 100 has no effect on PNG, which is lossless.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** A few silent AAC frames (ADTS, 44.1 kHz mono), as the recorder writes them. */
    protected static final byte[] CLIP = new byte[]{
            (byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x40, 0x01, (byte) 0xBF, (byte) 0xFC, 0x21, 0x10, 0x04, 0x60, (byte) 0x8C, 0x1C,
            (byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x40, 0x01, (byte) 0xBF, (byte) 0xFC, 0x21, 0x10, 0x04, 0x60, (byte) 0x8C, 0x1C};

    /**
     * Holds a record button down for ms and lets go on it, as a person does; meanwhile the microphone
     * does its part: the clip lands in the file the app's recorder writes to.
     */
    protected static void record(View button, long ms) throws Exception {
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // One pixel inside the button's top-left corner, in window coordinates, so both events
        // land on it.
        float x = at[0] + 1, y = at[1] + 1;
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Screens.settle(ms);
        Field recorder = AudioRecorder.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        MediaRecorder mic = (MediaRecorder) recorder.get(AudioRecorder.getInstance(button.getContext()));
        // Robolectric records no audio, so the clip is written to the recorder's output path
        // before the button is released.
        Files.write(Paths.get(shadowOf(mic).getOutputPath()), CLIP);
        // The up event reuses down as its down time, so both events belong to one gesture.
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle(500);
    }

    /** The bytes the backend stand-in's object store holds under that key. */
    protected static byte[] stored(String key) throws IOException {
        // A missing key ends in an IOException from openStream.
        try (InputStream in = new URL(backend.url() + "oss/" + key).openStream()) {
            return in.readAllBytes();
        }
    }
}
