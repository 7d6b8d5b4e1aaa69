/*
 * Turns RxJava observer events into two callbacks. Each emitted item goes to onSuccess; each error
 * goes to onApiFail, carrying the HttpApiException code and description or a fixed -99 network
 * error.
 */
package com.belrinia.networkzc.http;

import io.reactivex.observers.ResourceObserver;

/**
 * 接口请求回调
 */

public abstract class HttpApiCallBack<T> extends ResourceObserver<T>{

    public abstract void onSuccess(T result);

    public abstract void onApiFail(int code,String desc);

    @Override
    public void onNext(T t) {
        onSuccess(t);
        // onComplete is called by hand after each item and each error; the empty body here does
        // nothing unless a subclass overrides it.
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpApiException){
            int code = ((HttpApiException) e).getCode();
            String desc = ((HttpApiException) e).getDesc();
            onApiFail(code,desc);
        }else {
            e.printStackTrace();
            onApiFail(-99,"网络错误");
        }
        onComplete();
    }

    @Override
    public void onComplete() {

    }
}
