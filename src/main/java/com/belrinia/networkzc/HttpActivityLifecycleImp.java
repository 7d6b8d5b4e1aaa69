/*
 * Receives every activity lifecycle event of the Application; each callback body is empty, so none
 * of them changes any state.
 */
package com.belrinia.networkzc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The network layer's activity callbacks, registered with the Application by HttpHttp.build.
 */
public class HttpActivityLifecycleImp implements Application.ActivityLifecycleCallbacks {
    /**
     * One shared instance, so registering and unregistering with the Application refer to the same
     * object.
     */
    public static final HttpActivityLifecycleImp INSTANCE = new HttpActivityLifecycleImp();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
