// The start command: runs the backend stand-in and the app under Robolectric, as Android would
// (MyApp_ from the manifest, then SplashActivity_ and whatever it starts), driving the way a
// person would: privacy consent, SMS-code login, pulling the recommendations, MainActivity's tabs. It prints each screen
// reached with the texts on it and saves a screenshot of each to target/screens where
// Robolectric's native graphics run. Run: mvn -B -q test -Dtest=AppStart
package com.velrilia.ll.backend;

import static com.velrilia.ll.backend.Screens.settle;
import static com.velrilia.ll.backend.Screens.show;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AppStart {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend().start();
        Screens.retrofitAsOnAndroid();
        System.out.println("[start] backend stand-in at " + backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Activity main = Screens.loginBySms(Screens.agreeAndOpenLogin(Screens.startApp()), backend, "13800000000");
        Screens.pullToRefresh(main, "srl_suggest");
        show(main, "推荐");
        for (String tab : new String[] {"广场", "消息", "我的", "首页"}) {
            Screens.tab(main, tab);
            settle(2000);
            show(main, tab);
        }
    }
}
