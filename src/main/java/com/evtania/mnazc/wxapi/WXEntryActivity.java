/*
 * Activity that receives results from the WeChat Open SDK and hands a login code to a single
 * static listener. On create and on each new intent, it passes the intent to an IWXAPI built with
 * appId, which calls back onReq or onResp. A successful SendAuth response delivers its code
 * through onResult, while a cancelled or denied auth calls oncancel; other results are ignored.
 * After any response, the listener is cleared and the activity finishes, so setOnCodeCallBack has
 * to be called before every login request.
 */
package com.evtania.mnazc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static String appId = "YOUR_WECHAT_APP_ID";
    /**
     * Static so it can be set before the SDK launches this activity; it keeps its listener
     * referenced until a response clears it.
     */
    private static OnCodeCallBack onCodeCallBack;

    private static String code = "";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, appId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the new intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not processed; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp instanceof SendAuth.Resp) {
                    code = ((SendAuth.Resp) baseResp).code;
                    if (null != onCodeCallBack){
                        onCodeCallBack.onResult(code);
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (null != onCodeCallBack){
                    onCodeCallBack.oncancel();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (null != onCodeCallBack){
                    onCodeCallBack.oncancel();
                }
                break;
            default:
                break;
        }
        // Cleared after every response, including ignored ones, so a listener receives at most one
        // result.
        onCodeCallBack = null;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public static void setOnCodeCallBack(OnCodeCallBack onCodeCallBack) {
        WXEntryActivity.onCodeCallBack = onCodeCallBack;
    }

    public interface OnCodeCallBack{
        void onResult(String code);
        void oncancel();
    }
}
