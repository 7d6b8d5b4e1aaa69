/*
 * Callback interface that receives an OAID string through onOaid.
 */
package com.belrinia.networkzc.http;

public interface HttpOaidCallBack {

    void onOaid(String oaid);
}
