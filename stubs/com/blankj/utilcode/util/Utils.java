/*
 * Stand-in for utilcode's Utils (its AAR needs its own R and AndroidX): the Consumer callback
 * and the running Application the other stand-ins work with.
 */
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;

public final class Utils {

    static Application getApp() {
        return ActivityThread.currentApplication();
    }

    public interface Consumer<T> {
        void accept(T t);
    }
}
