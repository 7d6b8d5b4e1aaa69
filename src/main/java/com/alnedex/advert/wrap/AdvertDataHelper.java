/*
 * Keeps persistent counts of closed reward, table and full-screen ads in a private
 * SharedPreferences file, so the totals survive restarts. init must run first, because each read
 * and write gets the preferences through the stored Context; AdvertManager's setup passes the
 * Application.
 */
package com.alnedex.advert.wrap;

import android.content.Context;
import android.content.SharedPreferences;

public class AdvertDataHelper {
    private final static String NAME = "AdvertDataHelper";

    private static final String REWARD_CLOSE_COUNT = "REWARD_CLOSE_COUNT";
    private static final String TABLE_CLOSE_COUNT = "TABLE_CLOSE_COUNT";
    private static final String FULL_CLOSE_COUNT = "FULL_CLOSE_COUNT";

    private static Context context;

    public static void init(Context c) {
        context = c;
    }

    public static void addTableCount() {
        addCount(TABLE_CLOSE_COUNT);
    }

    public static void addRewardCount() {
        addCount(REWARD_CLOSE_COUNT);
    }

    public static void addFullCount() {
        addCount(FULL_CLOSE_COUNT);
    }

    public static int getTableCount() {
        return getCount(TABLE_CLOSE_COUNT);
    }

    public static int getRewardCount() {
        return getCount(REWARD_CLOSE_COUNT);
    }

    public static int getFullCount() {
        return getCount(FULL_CLOSE_COUNT);
    }

    private static int getCount(String key) {
        return getSP().getInt(key, 0);
    }

    /**
     * A missing key counts from 0, so the first call stores 1; apply updates the in-memory value
     * at once, so getCount sees the new total immediately even though the disk write is later.
     */
    private static void addCount(String key) {
        int count = getSP().getInt(key, 0);
        count++;
        getSP().edit().putInt(key, count).apply();
    }


    private static SharedPreferences getSP() {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
