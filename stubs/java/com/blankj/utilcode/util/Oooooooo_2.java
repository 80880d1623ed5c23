// Obfuscated name the app's code uses for utilcode's AppUtils (com.blankj:utilcodex, served):
// each method hands on to the AppUtils call it stands for.
package com.blankj.utilcode.util;

public final class Oooooooo_2 {
    private Oooooooo_2() {
    }

    public static String Ooooooooooo() {
        return AppUtils.getAppVersionName();
    }

    public static boolean Ooooooooo() {
        return AppUtils.isAppRoot();
    }
}
