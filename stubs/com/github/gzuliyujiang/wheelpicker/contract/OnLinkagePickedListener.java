// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkagePickedListener {

    /** The picked item of each level; third is null when the third level is hidden or empty. */
    void onLinkagePicked(Object first, Object second, Object third);
}
