// Obfuscated name the app's code uses for RxJava's Schedulers (io.reactivex.rxjava2:rxjava, served).
package a;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class Ooooooooooo_2 {
    private Ooooooooooo_2() {
    }

    public static Scheduler Oooooooooo() {
        return Schedulers.io();
    }
}
