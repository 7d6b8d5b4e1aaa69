/*
 * Unchecked exception holding the URL, numeric code and description of a failed API call, created
 * only through the static build factory; HttpApiCallBack reads code and desc from it.
 */
package com.belrinia.networkzc.http;

/**
 * 接口错误
 */
public class HttpApiException extends RuntimeException {

    private String url;
    private int code;
    private String desc;

    public String getUrl() {
        return this.url;
    }

    public int getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }

    private HttpApiException(String url,int code, String desc) {
        this.url = url;
        this.code = code;
        this.desc = desc;
    }

    public static HttpApiException build(String url,int code, String desc){
        return new HttpApiException(url, code, desc);
    }

    @Override
    public String getMessage() {
        // Puts url, code and desc on separate lines with blank lines between them.
        return "\nurl ===> " + url + "\n\n" + "code ===> " + code + "\n\n" + "message ===> " + desc;
    }
}
