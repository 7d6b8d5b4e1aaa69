package com.bytedance.sdk.openadsdk.api.plugin.cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding content cipher
 */
public class ContentCipher {

    /**
     * encrypt content
     *
     * @param content text to encrypt
     * @param nonce   16-character nonce, its bytes are the IV
     * @param key     32-character key, its bytes are the AES key
     * @return cipher text as Base64 without line breaks
     */
    public static String encrypt(String content, String nonce, String key) {
        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(nonce.getBytes(StandardCharsets.UTF_8)));
            final byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // CipherUtils.encryptJson falls back to plain text on any failure
            throw new IllegalStateException(e);
        }
    }
}
