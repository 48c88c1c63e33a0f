package com.fenriza.xiaosenlin.util.app;

import android.os.Environment;

public class MobileUtil {

    /**
     * True when external storage is mounted.
     */
    public static boolean isSdExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
