/*
 * Reads and writes single string values in one private preferences file; every method opens it
 * through getPreferences, so all of them see the same store.
 */
package com.fenriza.xiaosenlin.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept on the device (the WeChat tokens of the sign-in).
 */
public class ShareUtilService {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply() writes to disk in the background but updates the in-memory copy at once, so a
        // getString call right after it in this process already returns the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
