/*
 * Produces the common parameter map that HttpHttp hands to HttpRequestInterceptor.
 */
package com.belrinia.networkzc.http;

import java.util.Map;

public interface HttpPublicParamsGenerator {

    Map<String,Object> paramsMap();
}
