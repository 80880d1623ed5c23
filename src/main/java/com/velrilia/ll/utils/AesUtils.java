/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * lowercase hex. encryptAes turns the cipher bytes into hex with bytesToHex, and decryptAes parses
 * hex back with hexStringToBytes. The two round-trip only when given the same key and IV strings,
 * such as those built by getAesKey and getAesIv.
 */
package com.velrilia.ll.utils;

import com.destinytech.nativeapp.KeyProvider;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /**
     * Hex字符串转字节数组
     *
     * @param hexStr hex字符串
     * @return 返回字节数组
     */
    public static byte[] hexStringToBytes(String hexStr) {
        int length = hexStr.length();
        byte[] result = new byte[length / 2];
        // Reads two characters per byte, so the string must have even length; an odd length throws
        // StringIndexOutOfBoundsException on the last pair. Example: "3f" gives (3 << 4) + 15 =
        // 63.
        for (int i = 0; i < length; i += 2) {
            // 每两位十六进制字符转换为一个字节
            result[i / 2] = (byte) ((Character.digit(hexStr.charAt(i), 16) << 4)
                    + Character.digit(hexStr.charAt(i + 1), 16));
        }
        return result;
    }

    /**
     * AES加密
     *
     * @param data 待加密数据
     * @param key  秘钥key
     * @param iv   偏移向量iv
     * @return 16进制加密结果
     */
    public static String encryptAes(String data, String key, String iv) {
        try {
            // 初始化加密Cipher
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // 创建AES的Key规则器
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            // For AES/CBC the key's UTF-8 bytes must be 16, 24 or 32 long and the IV's must be 16;
            // otherwise init throws, and the catch turns that into a null result.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            // 初始化为加密模式的Cipher
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

            // Padding always adds 1 to 16 bytes, so a 5-byte input yields 16 bytes, which is 32
            // hex characters.
            byte[] result = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // 加密后字节数据转16进制字符串
            return bytesToHex(result);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AES解密
     *
     * @param data 待解密hex字符串
     * @param key  秘钥key
     * @param iv   偏移向量iv
     * @return utf-8编码明文
     */
    public static String decryptAes(String data, String key, String iv) {
        try {
            // 初始化解密Cipher
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // 创建AES的Key规则器
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            // 初始化为解密模式的Cipher
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] result = cipher.doFinal(hexStringToBytes(data));
            // 执行解密,转换为utf-8编码的字符串
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            System.out.println("解密失败: " + e.getMessage());
            // On any failure, such as an odd-length string or a padding error, the input hex is
            // handed back as it is rather than null.
            return data;
        }
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param bytes byte[]
     * @return hex字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // For a negative byte the formatter adds 256, so -1 prints as "ff", while 10 prints as
            // "0a".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static String getAesKey() {
        return KeyProvider.getAesKey()+"KEY_SUFX";
    }

    public static String getAesIv() {
        return "IV_PREFX"+KeyProvider.getAesLv();
    }
}
