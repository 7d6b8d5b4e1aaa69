/*
 * The setters fill state that intercept reads on every request, so they must run before the first
 * request: the generator is dereferenced unconditionally, and packageName becomes a header value.
 * checkProxy starts as false, so the proxy check is off until it is set.
 */
package com.belrinia.networkzc.http;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the public parameters to the query, the token and packageName headers, and refuses to
 * send while a proxy is set (when checkProxy is on).
 */
public class HttpRequestInterceptor implements Interceptor {

    private String packageName;
    private HttpPublicParamsGenerator publicParamGenerator;
    private boolean checkProxy;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPublicParamGenerator(HttpPublicParamsGenerator publicParamGenerator) {
        this.publicParamGenerator = publicParamGenerator;
    }

    public void setCheckProxy(boolean checkProxy) {
        this.checkProxy = checkProxy;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The proxy check runs first, so a refused request is never built; the IOException fails
        // the call as a network error would.
        if (checkProxy && (!TextUtils.isEmpty(System.getProperty("http.proxyHost"))
                || !TextUtils.isEmpty(System.getProperty("https.proxyHost")))) {
            throw new IOException("proxy is set, request refused");
        }
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, Object> entry : publicParamGenerator.paramsMap().entrySet()) {
            // addQueryParameter appends, so a key the URL already has appears twice, and a null
            // value is sent as the text "null".
            url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // header replaces any existing value of the same name; OkHttp rejects a null value, so the
        // token and packageName must be set.
        Request newRequest = request.newBuilder()
                .url(url.build())
                .header("token", HttpHttp.token)
                .header("packageName", packageName)
                .build();
        return chain.proceed(newRequest);
    }
}
