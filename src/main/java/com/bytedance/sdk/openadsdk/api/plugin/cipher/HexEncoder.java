package com.bytedance.sdk.openadsdk.api.plugin.cipher;

/**
 * hex encoder, lower-case, two characters per byte
 */
public class HexEncoder {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * encode bytes to hex string
     *
     * @param data bytes to encode
     * @return lower-case hex string, twice as long as data
     */
    public static String encode(byte[] data) {
        final char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }
}
