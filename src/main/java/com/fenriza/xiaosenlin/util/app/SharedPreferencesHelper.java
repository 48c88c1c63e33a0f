package com.fenriza.xiaosenlin.util.app;

import android.content.Context;

/**
 * Reads the offline cache (keys of CLIENT_OFFLINE_CACHE_KEY); null when nothing is stored.
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "offline_cache";

    public static String read(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
