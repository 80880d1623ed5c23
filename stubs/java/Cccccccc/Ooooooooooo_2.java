// Obfuscated name the app's code uses for RxAndroid's AndroidSchedulers
// (io.reactivex.rxjava2:rxandroid, served).
package Cccccccc;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class Ooooooooooo_2 {
    private Ooooooooooo_2() {
    }

    public static Scheduler Ooooooooooo() {
        return AndroidSchedulers.mainThread();
    }
}
