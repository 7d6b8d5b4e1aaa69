/*
 * Looks up app and device identifiers; getIMEI, getAndroidId and getVersionCode return "" or 0
 * instead of null or an exception.
 */
package com.belrinia.networkzc.uilts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备与应用信息，用于公共参数
 */
public class HttpUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * "" where the device refuses it (no permission, or Android 10+ for ordinary apps).
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSystemService can return null on devices without telephony, hence the null check.
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            // The SecurityException thrown without the phone-state permission is a
            // RuntimeException, so it lands here.
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString gives null when the value is unset.
        return androidId == null ? "" : androidId;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 marks an unknown version.
            return 0;
        }
    }
}
