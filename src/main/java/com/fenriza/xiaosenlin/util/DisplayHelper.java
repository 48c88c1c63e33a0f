/*
 * Reads the current screen width in pixels from the context's display metrics.
 */
package com.fenriza.xiaosenlin.util;

import android.content.Context;

public class DisplayHelper {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
