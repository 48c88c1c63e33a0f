// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {

    /** The picked date; month runs 1 to 12. */
    void onDatePicked(int year, int month, int day);
}
