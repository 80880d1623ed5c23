// Obfuscated name the app's code uses for utilcode's SPStaticUtils (com.blankj:utilcodex, served):
// each method hands on to the SPStaticUtils call it stands for.
package com.blankj.utilcode.util;

public final class OO00000000_2 {
    private OO00000000_2() {
    }

    public static String O000000(String key) {
        return SPStaticUtils.getString(key);
    }

    public static void OO000000000(String key, String value) {
        SPStaticUtils.put(key, value);
    }

    public static void OO0000000(String key, boolean value) {
        SPStaticUtils.put(key, value);
    }

    public static void O0000(String key, int value) {
        SPStaticUtils.put(key, value);
    }

    public static void O00(String key, long value) {
        SPStaticUtils.put(key, value);
    }

    public static void OO00000(String key) {
        SPStaticUtils.remove(key);
    }

    public static int Oooooo(String key) {
        return SPStaticUtils.getInt(key);
    }

    public static long O000000000(String key, long defaultValue) {
        return SPStaticUtils.getLong(key, defaultValue);
    }

    public static boolean Ooooooooooo(String key) {
        return SPStaticUtils.getBoolean(key);
    }

    public static boolean Ooooooooo(String key, boolean defaultValue) {
        return SPStaticUtils.getBoolean(key, defaultValue);
    }
}
