package com.belrinia.networkzc;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

// Plain JUnit: Robolectric would turn the native method into a no-op.
public class EncryptToolsTest {

    @Test
    public void encryptGivesMd5HexOfUtf8Bytes() throws Exception {
        assertEquals("9e107d9d372bb6826bd81d3542a419d6",
                EncryptTools.encrypt("The quick brown fox jumps over the lazy dog"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", EncryptTools.encrypt(""));
        // Non-ASCII and over one 64-byte block, against the JDK's MD5
        String text = "密钥😀 0123456789012345678901234567890123456789012345678901234567890123456789";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), EncryptTools.encrypt(text));
    }
}
