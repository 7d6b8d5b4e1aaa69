/*
 * Three encryption type constants; no behavior is attached to them here.
 */
package com.belrinia.networkzc.http;

public enum HttpEncryptType {

    TYPE_ONE,
    TYPE_TWO,
    TYPE_THREE
}
