/*
 * Declares a generic Retrofit service for RxJava. GET and POST take the whole relative path as an
 * encoded path parameter, so one interface can reach any endpoint without a dedicated method.
 */
package com.belrinia.networkzc.http;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 *  接口请求接
 */

public interface HttpApi {

    @GET("{path}")
    Observable<Object> get(
            @Path(value = "path",encoded = true) String path,
            @QueryMap Map<String, Object> queryMap);

    /**
     * The body map is serialized to JSON by the Gson converter that HttpHttp installs, and the
     * response is parsed as a raw JsonObject.
     */
    @POST("{path}")
    Observable<JsonObject> post(
            @Path(value = "path",encoded = true) String path,
            @Body Map<String, Object> body);

}
