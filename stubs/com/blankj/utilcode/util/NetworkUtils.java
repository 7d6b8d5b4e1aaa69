/*
 * Stand-in for utilcode's NetworkUtils (its AAR's check pings a fixed public address): asks the
 * ConnectivityManager off the main thread and answers on it.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class NetworkUtils {

    public static void isAvailableAsync(final Utils.Consumer<Boolean> consumer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                final boolean available = info != null && info.isConnected();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        consumer.accept(available);
                    }
                });
            }
        }).start();
    }
}
