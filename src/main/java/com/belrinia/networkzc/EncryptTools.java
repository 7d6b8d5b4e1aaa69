/*
 * Declares one native encrypt method backed by the native-lib library, which the static block
 * loads.
 */
package com.belrinia.networkzc;

public class EncryptTools {

    static {
        System.loadLibrary("native-lib");
    }

    public static native String encrypt(String key);

}
