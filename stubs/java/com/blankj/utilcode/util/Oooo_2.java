// Obfuscated name the app's code uses for utilcode's DeviceUtils (com.blankj:utilcodex, served):
// each method hands on to the DeviceUtils call it stands for.
package com.blankj.utilcode.util;

public final class Oooo_2 {
    private Oooo_2() {
    }

    public static String Ooooooooooo() {
        return DeviceUtils.getAndroidID();
    }

    public static String Ooo() {
        return DeviceUtils.getModel();
    }

    public static String O0000000000() {
        return DeviceUtils.getSDKVersionName();
    }

    public static boolean O0000000() {
        return DeviceUtils.isEmulator();
    }

    public static String Ooooooooo() {
        return DeviceUtils.getMacAddress();
    }
}
