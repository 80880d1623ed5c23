// Stand-in for the native (JNI) key source com.destinytech.nativeapp.KeyProvider, whose library is
// not available here. The key material comes from the settings the backend stand-in shares:
// System.getProperty("ll.aes.key") and ("ll.aes.iv"), the parts AesUtils completes with its own
// fixed suffix / prefix (8 characters each). The defaults below are fixed development values of the
// right length (8 characters each, giving a 16-byte AES key and IV), not production keys.
package com.destinytech.nativeapp;

public class KeyProvider {

    public static String getAesKey() {
        return System.getProperty("ll.aes.key", "devkey01");
    }

    public static String getAesLv() {
        return System.getProperty("ll.aes.iv", "deviv001");
    }
}
