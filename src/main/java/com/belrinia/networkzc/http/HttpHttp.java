/*
 * Holds process-wide network settings in static fields and lazily builds Retrofit services from
 * them. build copies settings from a Builder and installs a public-parameter generator. getApi
 * then creates services whose OkHttp client carries an HttpRequestInterceptor given that
 * generator, the package name and the proxy flag. Services are cached after first creation, so
 * build must run before the first getApi call, and a later build does not change services already
 * created.
 */
package com.belrinia.networkzc.http;

import android.app.Application;
import android.content.Context;

import com.belrinia.networkzc.HttpActivityLifecycleImp;
import com.belrinia.networkzc.resp.User;
import com.belrinia.networkzc.uilts.HttpUtils;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpHttp {

    /**
     * volatile so the double-checked locking in getApi never hands another thread a partly
     * published service.
     */
    private static volatile HttpApi api;
    public static Context context;
    public static User user;

    private static HttpOaidProxy oaidProxy;
    private static HttpPublicParamsGenerator publicParamGenerator;

    private static boolean isDebug = false;
    private static boolean logEnable = false;
    private static boolean checkProxy = true;
    private static long connectTimeout = 3 * 1000;
    private static long writeTimeout = 3 * 1000;
    private static long readTimeout = 3 * 1000;

    private static String channel = "default";
    private static int middle_ground = 1;
    private static String inviteCode = "";
    public static String BASE_URL = "https://beta.api.backend.example";
    public static String BASE_TEST_URL = "https://beta.api.backend.example";

    public static String token = "";

    /**
     * One cached service per interface class name, filled by getApi(Class).
     */
    private static Map<String, Object> apiMap = new ConcurrentHashMap<>();

    /**
     * The unlocked null check skips the lock once api is set; the second check inside the lock
     * stops two racing threads from each creating a service.
     */
    public static HttpApi getApi(){
        if (api == null) {
            synchronized (HttpHttp.class){
                if (api == null){
                    api = creatServer(HttpApi.class);
                }
            }
        }
        return api;
    }

    /**
     * Same double-checked pattern keyed by type.getName(); the unchecked cast holds because only
     * creatServer(type) results are stored under that key.
     */
    public static <T> T getApi(Class<T> type) {
        String key = type.getName();
        if (!apiMap.containsKey(key)) {
            synchronized (HttpHttp.class) {
                if (!apiMap.containsKey(key)) {
                    T obj = creatServer(type);
                    apiMap.put(key, obj);
                }
            }
        }
        return (T) apiMap.get(key);
    }

    /**
     * Builder.channel defaults to an empty string, so it replaces this class's default of
     * "default" unless the caller sets it. The default generator calls oaidProxy.getOaid() each
     * time it builds params, so it needs a Builder with oaidProxy set.
     */
    public static void build(Application context, Builder builder){
        HttpHttp.context = context;
        isDebug =builder.isDebug;
        logEnable =builder.logEnable;
        checkProxy =builder.checkProxy;
        connectTimeout =builder.connectTimeout;
        writeTimeout =builder.writeTimeout;
        readTimeout =builder.readTimeout;
        channel =builder.channel;
        oaidProxy =builder.oaidProxy;
        if (context != null){
            context.registerActivityLifecycleCallbacks(HttpActivityLifecycleImp.INSTANCE);
        }
        // A caller-supplied generator fully replaces the default one; its maps are not merged with
        // the default fields.
        if (null != builder.publicParamGenerator) {
            publicParamGenerator = builder.publicParamGenerator;
        } else {
            publicParamGenerator = buildePublicParamsGenerator();
        }
    }

    private static HttpPublicParamsGenerator buildePublicParamsGenerator() {

        return new HttpPublicParamsGenerator() {

            @Override
            public Map<String, Object> paramsMap() {

                // user stays null until a caller assigns it, so id falls back to an empty string.
                String id  = user == null ? "" : user.getUid();
                String packageName = HttpUtils.getPackageName(context);
                String imei = HttpUtils.getIMEI(context);
                String androidId = HttpUtils.getAndroidId(context);
                String oaId = oaidProxy.getOaid();
                int versionCode = HttpUtils.getVersionCode(context);
                Map<String,Object> map = new HashMap<>();
                map.put("id",id);
                map.put("channel",channel);
                map.put("versionCode",versionCode);
                map.put("packageName",packageName);
                map.put("os","android");
                map.put("imei",imei);
                map.put("androidId",androidId);
                map.put("oaid",oaId);
                // t is the current epoch milliseconds as a string, so two maps built at different
                // moments differ even with the same device data.
                map.put("t",String.valueOf(System.currentTimeMillis()));

                return map;
            }
        };
    }

    private static <T> T creatServer(final Class<T> type){
        String baseUrl = "";

        // BASE_URL and BASE_TEST_URL are public and can be reassigned, but only their values when
        // a service is first created are used.
        if (!isDebug) {
            baseUrl = BASE_URL;
        } else {
            baseUrl = BASE_TEST_URL;
        }

        OkHttpClient.Builder  builder = new OkHttpClient.Builder();
        HttpRequestInterceptor requestInterceptor = new HttpRequestInterceptor();
        requestInterceptor.setPackageName(HttpUtils.getPackageName(context));
        requestInterceptor.setPublicParamGenerator(publicParamGenerator);
        requestInterceptor.setCheckProxy(checkProxy);
        // Timeouts are in milliseconds, so the 3 * 1000 defaults give 3000 ms, that is three
        // seconds each.
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(requestInterceptor);

        // OkHttp runs interceptors in the order they are added, so the logging interceptor sees
        // each request after HttpRequestInterceptor has changed it.
        if (logEnable){
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logInterceptor);
        }

        // Release mode bypasses any system proxy with Proxy.NO_PROXY; debug mode keeps OkHttp's
        // default proxy selection.
        if (!isDebug) {
            builder.proxy(Proxy.NO_PROXY);
        }

        OkHttpClient client = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(client)
                .build();

        return retrofit.create(type);
    }

    /**
     * Settings read once by HttpHttp.build; changing them afterwards has no effect.
     */
    public static class Builder{

        public boolean isDebug = false;
        public boolean logEnable = false;
        public boolean checkProxy = true;
        public long connectTimeout = 3 * 1000;
        public long writeTimeout = 3 * 1000;
        public long readTimeout = 3 * 1000;
        public String  channel = "";// 渠道
        public HttpOaidProxy oaidProxy; // oaid获取方式
        public HttpPublicParamsGenerator publicParamGenerator;
    }
}
