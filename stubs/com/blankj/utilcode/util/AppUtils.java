/*
 * Stand-in for utilcode's AppUtils (its AAR needs AndroidX's FileProvider): hands the file to
 * the package installer through a VIEW intent.
 */
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class AppUtils {

    public static void installApp(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
