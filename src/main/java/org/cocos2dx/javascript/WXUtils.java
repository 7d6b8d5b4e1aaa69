/*
 * Keeps one IWXAPI instance and uses it to start the authorization whose code arrives through
 * WXEntryActivity's callback. init must run before requestToken.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.evtania.mnazc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXUtils {
    private static IWXAPI iwxapi;

    public static void init(Context context){
        iwxapi = WXAPIFactory.createWXAPI(context, WXEntryActivity.appId, true);
        // 将该app注册到微信
        iwxapi.registerApp(WXEntryActivity.appId);
    }

    /**
     * Returns without calling the callback if init has not run or the app is missing.
     */
    public static void requestToken(WXEntryActivity.OnCodeCallBack onCodeCallBack) {
        if (iwxapi == null) {
            return ;
        }
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showLong("微信未安装！");
            return;
        }
        // The callback is set before sendReq so that the reply WXEntryActivity receives can reach
        // it.
        WXEntryActivity.setOnCodeCallBack(onCodeCallBack);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }
}
