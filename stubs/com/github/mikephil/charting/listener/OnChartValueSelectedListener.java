// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    /** Called with the entry (the same object the data set holds) that a tap picked. */
    void onValueSelected(Entry e, Highlight h);

    /** Called when a tap picked nothing. */
    void onNothingSelected();
}
