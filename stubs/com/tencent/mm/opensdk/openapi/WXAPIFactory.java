/*
 * Stand-in for the WeChat open SDK's factory (a sign-in service, not served): the API it makes
 * asks the PackageManager whether WeChat is installed, starts WeChat with a request and reads
 * WeChat's answer from the intent that starts the app's WXEntryActivity. The EXTRA_ names are
 * the extras of that intent.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String ACTION_SEND_REQ = "com.tencent.mm.opensdk.SEND_REQ";
    public static final String EXTRA_APP_ID = "wx_app_id";
    public static final String EXTRA_CALLER = "wx_caller_package";
    public static final String EXTRA_SCOPE = "wx_scope";
    public static final String EXTRA_ERR_CODE = "wx_err_code";
    public static final String EXTRA_CODE = "wx_code";
    public static final String EXTRA_STATE = "wx_state";

    /**
     * The checkSignature argument is ignored in this stub, while the real WeChat SDK uses it to
     * verify WeChat's signing before it talks to the app.
     */
    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent intent = new Intent(ACTION_SEND_REQ)
                        .setPackage(WECHAT_PACKAGE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(EXTRA_APP_ID, registeredAppId)
                        .putExtra(EXTRA_CALLER, context.getPackageName());
                if (req instanceof SendAuth.Req) {
                    intent.putExtra(EXTRA_SCOPE, ((SendAuth.Req) req).scope)
                            .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                }
                context.startActivity(intent);
                return true;
            }

            // This stub turns any intent with the error-code extra into a SendAuth.Resp and never
            // calls onReq, unlike the real SDK, which reads the command type and builds the
            // matching request or answer.
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                resp.code = intent.getStringExtra(EXTRA_CODE);
                resp.state = intent.getStringExtra(EXTRA_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
