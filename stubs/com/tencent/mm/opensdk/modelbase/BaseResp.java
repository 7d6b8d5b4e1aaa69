/*
 * Stand-in for the WeChat open SDK's answer base (a sign-in service, not served): the error code
 * WeChat answers with.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
