/*
 * Decrypts CipherUtils.encryptJson output with the JDK's AES/CBC to check its layout: cypher is 3,
 * and message is the digit 3, a 32-character hex salt, a 16-character hex nonce, then Base64
 * ciphertext. A null input yields an empty object.
 */
package com.bytedance.sdk.openadsdk.api.plugin.cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CipherUtilsTest {

    @Test
    public void encryptJsonGivesVersionSaltNonceAndAesText() throws Exception {
        JSONObject json = new JSONObject().put("user", "玩家一号").put("score", 12345)
                .put("note", "long enough that Base64 would wrap at 76 characters if it could");
        JSONObject out = CipherUtils.encryptJson(json);
        assertEquals(3, out.getInt("cypher"));
        String message = out.getString("message");
        // The Base64 part must contain no line breaks, even for this long payload.
        assertTrue(message.matches("3[0-9a-f]{48}[A-Za-z0-9+/=]{100,}"));
        String salt = message.substring(1, 33);
        String nonce = message.substring(33, 49);
        // The key is the salt with its halves swapped: salt A+B, each half 16 characters, gives
        // key B+A, used as UTF-8 bytes with the nonce as IV.
        String key = salt.substring(16) + salt.substring(0, 16);

        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(nonce.getBytes(StandardCharsets.UTF_8)));
        byte[] plain = aes.doFinal(Base64.getDecoder().decode(message.substring(49)));
        assertEquals(json.toString(), new String(plain, StandardCharsets.UTF_8));

        assertEquals(0, CipherUtils.encryptJson(null).length());
    }
}
