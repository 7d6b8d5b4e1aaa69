/*
 * Empty response type with no fields or methods.
 */
package com.belrinia.networkzc.resp;

public class WithDrawBean {
}
