package com.fenriza.xiaosenlin.util.push;

import android.os.Build;

public class SystemUtil {

    /**
     * The phone's brand (Build.BRAND), e.g. "xiaomi", "HONOR", "OPPO", "vivo".
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
