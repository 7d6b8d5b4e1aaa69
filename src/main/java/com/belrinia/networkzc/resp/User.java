/*
 * Response holder whose only value is a uid string.
 */
package com.belrinia.networkzc.resp;

public class User {

    private String uid;

    public String getUid() {
        return uid;
    }
}
