// Stand-in for the ShanYan (Chuanglan) one-click carrier login manager, which no registry here
// serves, under the name the login screen calls it by. One-click login is not available here: every
// call answers with a failure code, so the caller takes its own fallback (SMS code login).
package Wwwwwwwwwwwwwwwwww;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Ooooooooooo_2 {
    /** Result code for "not available" (never a success code). */
    private static final int NOT_AVAILABLE = 1023;
    private static final String REASON = "{\"message\":\"one-click login is not available\"}";
    private static final Ooooooooooo_2 INSTANCE = new Ooooooooooo_2();

    public interface ResultListener {
        void onResult(int code, String result);
    }

    public interface ActionListener {
        void onAction(int type, int code, String message);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object authThemeConfig;
    private ActionListener actionListener;

    public static Ooooooooooo_2 Oooooooooo() {
        return INSTANCE;
    }

    /** Init with the app id; answers "not available". */
    public void Oooooo(Context context, String appId, ResultListener listener) {
        answer(listener);
    }

    /** Pre-fetches the phone number; answers "not available". */
    public void Ooooooooo(ResultListener listener) {
        answer(listener);
    }

    /** Keeps the authorization page theme; no page is ever shown here. */
    public void O0000000000(Object config) {
        authThemeConfig = config;
    }

    /** Opens the authorization page: the open listener gets "not available", the login listener nothing. */
    public void Ooooo(boolean finishOnLogin, ResultListener openListener, ResultListener loginListener) {
        answer(openListener);
    }

    /** Closes the authorization page (none is open). */
    public void Ooooooooooo() {
    }

    /** Shows or hides the page's loading view (there is no page). */
    public void O00000000(boolean visible) {
    }

    /** Listener for the page's own actions; none happen here. */
    public void Ooo(ActionListener listener) {
        actionListener = listener;
    }

    private void answer(final ResultListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onResult(NOT_AVAILABLE, REASON));
        }
    }
}
