/*
 * Returns the OAID synchronously; HttpHttp's default parameter generator calls it.
 */
package com.belrinia.networkzc.http;

public interface HttpOaidProxy {

    String getOaid();
}
