/*
 * Stand-in for the DoNews SDK's device id module (an ad service, not served): a random id made
 * on first use and kept in SharedPreferences, so a device keeps the same one.
 */
package com.donews.ads.mediation.v2.suuid.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DnSuuid {
    private static final DnSuuid INSTANCE = new DnSuuid();

    public static DnSuuid getInstance() {
        return INSTANCE;
    }

    public String getSuuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("dn_suuid", Context.MODE_PRIVATE);
        String suuid = sp.getString("suuid", null);
        if (suuid == null) {
            suuid = UUID.randomUUID().toString();
            sp.edit().putString("suuid", suuid).apply();
        }
        return suuid;
    }
}
