/*
 * encrypt and decrypt are inverses built on one cipher helper. Text becomes UTF-8 bytes, goes
 * through AES and then Base64 without line breaks; decrypt runs the same steps backwards.
 */
package com.jaltalor.common;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 配置请求与上报的加解密：AES/CBC/PKCS5Padding，结果 Base64 编码；
 * 向量按 UTF-8 取字节，补零或截断到 16 字节。
 */
public class CryptoUtils {

    public static final String KEY = "jaltalor#ad@2024";

    public static String encrypt(String data, String key, String iv) throws UnsupportedEncodingException {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv, data.getBytes("UTF-8"));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key, String iv) throws UnsupportedEncodingException {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key, iv, Base64.decode(data, Base64.NO_WRAP));
        return new String(decrypted, "UTF-8");
    }

    private static byte[] cipher(int mode, String key, String iv, byte[] input) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key bytes are used as given, so the key must be 16, 24 or 32 UTF-8 bytes or init
            // throws. A short IV is zero-padded by Arrays.copyOf, e.g. a 10-byte IV gets 6 zero
            // bytes.
            cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(Arrays.copyOf(iv.getBytes("UTF-8"), 16)));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Checked crypto errors, including bad padding on decrypt with the wrong key or IV,
            // are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
