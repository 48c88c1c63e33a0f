// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {

    /** The index of the picked item in the data and the item itself. */
    void onOptionPicked(int position, Object item);
}
