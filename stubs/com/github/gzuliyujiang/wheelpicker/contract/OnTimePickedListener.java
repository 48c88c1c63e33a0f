// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {

    /** The picked time on the 24-hour clock. */
    void onTimePicked(int hour, int minute, int second);
}
