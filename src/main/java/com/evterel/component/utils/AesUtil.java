/*
 * Turns a plain string into AES-encrypted Base64 text in one static call, reading both the text
 * and the key as UTF-8 bytes.
 */
package com.evterel.component.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    /**
     * AES (ECB, PKCS5 padding) with the given 16-byte key, as Base64 without line breaks.
     */
    public static String aesEncrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are the AES key as they are, so the key must encode to 16, 24
            // or 32 bytes; any other length fails in init and surfaces as a RuntimeException.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
