package com.bytedance.sdk.openadsdk.api.plugin.cipher;

import android.text.TextUtils;

import com.bytedance.JProtect;

import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * the utils of cipher
 */
public class CipherUtils {

    /**
     * generate salt for encrypt, size 16byte
     *
     * @return salt value on success, null on failed
     */
    public static String generateSalt() {
        // Sixteen random bytes hex-encode to 32 characters, so any other length is treated as a
        // failure.
        final String salt = randomString(16);
        if ((salt == null) || (salt.length() != 32)) {
            return null;
        }
        return salt;
    }

    /**
     * generate random hex string from SecureRandom number
     *
     * @param byteSize number of bytes of the random array
     * @return random string on success, null on failed
     */
    public static String randomString(int byteSize) {
        // A negative byteSize throws when the array is created; that is caught here and gives
        // null.
        final SecureRandom random = new SecureRandom();
        try {
            byte[] hash = new byte[byteSize];
            random.nextBytes(hash);
            return HexEncoder.encode(hash);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * encrypt string
     *
     * @param content content that should be encrypted
     * @return encrypted string, or the content itself if it is empty
     */
    @JProtect
    public static String encrypt(String content) {
        // Null or "" comes back unchanged, so callers see empty output and send plain text
        // instead.
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        // The output has 1 + 32 + 16 header characters (version, salt, nonce), so the cipher text
        // starts at offset 49.
        final String salt = generateSalt();
        // The key is the salt with its two 16-character halves exchanged, e.g. salt A+B gives key
        // B+A. The salt itself goes out in the clear.
        final String key = swapHalves(salt, 32);
        final String nonce = generateNonce();
        final String cipherContent = ((key != null) && (nonce != null)) ? ContentCipher.encrypt(content, nonce, key) : null;
        // version prefix 3, then salt, nonce and cipher text
        return 3 + salt + nonce + cipherContent;
    }

    /**
     * swap halves of the string
     *
     * @param origin origin string that should be swapped
     * @return string after halves swapped, null if origin does not have the target length
     */
    public static String swapHalves(String origin, int targetLen) {
        // For an odd targetLen the first half is the shorter one, e.g. "abcde" with 5 gives pivot
        // 2 and "cdeab".
        if ((origin == null) || (origin.length() != targetLen)) {
            return null;
        }
        final int pivot = targetLen / 2;
        return origin.substring(pivot, targetLen) +
                origin.substring(0, pivot);
    }

    /**
     * fill json object
     *
     * @param message origin json object that should be encrypted
     * @return filled json object with {message, cypher}
     */
    @JProtect
    public static JSONObject encryptJson(JSONObject message) {
        // A null message gives an empty object with neither "message" nor "cypher".
        final JSONObject ret = new JSONObject();
        if (message == null) {
            return ret;
        }
        try {
            final String content = encrypt(message.toString());
            // "cypher" 3 matches the version prefix written by encrypt. 0 marks "message" as plain
            // JSON text.
            if (TextUtils.isEmpty(content)) {
                ret.put("message", message.toString());
                ret.put("cypher", 0);
            } else {
                ret.put("message", content);
                ret.put("cypher", 3);
            }
        } catch (Throwable throwable) {
            // Any failure while encrypting falls back to plain text with cypher 0. If that also
            // fails, ret may be partly filled.
            try {
                ret.put("message", message.toString());
                ret.put("cypher", 0);
            } catch (Throwable e) {
                // ignore
            }
        }
        return ret;
    }

    /**
     * generate 16-character nonce string
     *
     * @return nonce if success, null if failed
     */
    public static String generateNonce() {
        // Eight random bytes give a 16-character hex nonce.
        final String nonce = randomString(8);
        if ((nonce == null) || (nonce.length() != 16)) {
            return null;
        }
        return nonce;
    }
}
