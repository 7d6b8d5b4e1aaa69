/*
 * Connects the Cocos2d-x JavaScript layer to native Android services: login by auth code, JSON
 * POST requests, a network check, APK install and toasts. Every asynchronous result reaches script
 * by evaluating a cc["Java"] function on the GL thread. requestLogin gets a code through WXUtils
 * and passes it to request with the "login" tag. For that tag, request stores the returned token
 * and user id in HttpHttp, SPUtils, the ad SDK segment info and RewardGMManager before forwarding
 * the response to script.
 */
package org.cocos2dx.javascript;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.belrinia.networkzc.HttpComposUtils;
import com.belrinia.networkzc.http.HttpHttp;
import com.google.gson.JsonObject;
import com.evtania.mnazc.wxapi.WXEntryActivity;
import com.alnedex.advert.wrap.manager.growmore.RewardGMManager;

import io.reactivex.observers.ResourceObserver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkHelper {

    public static double ecpm=0;
    public static void requestLogin() {
        WXUtils.requestToken(new WXEntryActivity.OnCodeCallBack() {
            @Override
            public void onResult(String code) {
                // Script is told through loginState as soon as a code arrives, before the server
                // has answered.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc[\"Java\"].loginState()");
                    }
                });

                String url = HttpHttp.BASE_URL + "/advertisement/api/game/login";
                JSONObject params = new JSONObject();
                try {
                    params.put("code", code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String json = params.toString();
                // The "login" tag makes request's onNext store the token and uid.
                NetWorkHelper.request(url, json, "login");

            }

            @Override
            public void oncancel() {
                // On cancel only a toast is shown; script gets no callback.
                ToastUtils.showShort("用户取消了授权");
            }
        });
    }

    /**
     * Only the top-level keys of json become form parameters; nested objects stay as JSONObject or
     * JSONArray values. Null, empty or unparsable json posts an empty map, because the constructor
     * throws before any key is read. Every outcome, success or error, reaches script through
     * getData carrying the same tag.
     */
    public static void request(String url, String json, String tag) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    params.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        HttpHttp.getApi().post(url, params).compose(HttpComposUtils.composeThread())
                .subscribe(new ResourceObserver<JsonObject>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are answered with a built object holding the tag, the fixed code
                        // 666 and a retry message, so script handles them like a server reply.
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("tag", tag);
                                jsonObject.addProperty("code", 666);
                                jsonObject.addProperty("msg", "网络异常或服务器正在升级，请稍后重试");
                                String json = jsonObject.toString();
                                // Backslashes are escaped before quotes so the added escapes are
                                // not doubled; {"a":"b\c"} becomes {\"a\":\"b\\c\"} inside the JS
                                // string literal.
                                Cocos2dxJavascriptJavaBridge.evalString("cc[\"Java\"].getData(\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\")");
                            }
                        });
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                        // A response without "code" skips the login handling but is still
                        // forwarded.
                        if (jsonObject.has("code")) {
                            int code = jsonObject.get("code").getAsInt();
                            if ("login".equals(tag)) {

                                // Only code 0 counts as a successful login; any other code clears
                                // the saved token in memory and in SPUtils.
                                if (code == 0) {
                                    JsonObject data = jsonObject.getAsJsonObject("data");
                                    if (data != null) {
                                        if (data.get("token") != null) {
                                            String token = data.get("token").getAsString();
                                            HttpHttp.token = token;
                                            SPUtils.getInstance().put("token", token);
                                        }

                                        JsonObject gameUser = data.getAsJsonObject("gameUser");
                                        if (gameUser != null) {
                                            // The uid is shared with the ad SDK segment info,
                                            // SPUtils and RewardGMManager so later ad calls carry
                                            // the same user.
                                            String uid = gameUser.get("id").getAsString();

                                            GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
                                            userInfo.setUserId(uid);
                                            GMMediationAdSdk.setUserInfoForSegment(userInfo);
                                            SPUtils.getInstance().put("uid", uid);
                                            RewardGMManager.uid = uid;
                                        }
                                    }
                                } else {
                                    SPUtils.getInstance().remove("token");
                                    HttpHttp.token = "";
                                }
                            }
                        }


                        // The tag is added to the server's own object, replacing any "tag" field
                        // it already had, so script can match the reply to its request.
                        jsonObject.addProperty("tag", tag);
                        String json = jsonObject.toString();

                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("cc[\"Java\"].getData(\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\")");
                            }
                        });
                    }
                });
    }

    public static void isNetWorkEnable() {
        NetworkUtils.isAvailableAsync(new com.blankj.utilcode.util.Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean available) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Boolean is passed as the quoted string "true" or "false", not as a
                        // JS boolean.
                        Cocos2dxJavascriptJavaBridge.evalString("cc[\"Java\"].getIsNetWorkEnable(\"" + available + "\")");
                    }
                });
            }
        });
    }

    public static void installApk(String path) {
        AppUtils.installApp(path);
    }

    public static void newToastUtils(String text) {
        ToastUtils.showLong(text);
    }
}
