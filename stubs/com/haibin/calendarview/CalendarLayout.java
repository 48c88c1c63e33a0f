// Stand-in for com.haibin:calendarview (not served by any registry here): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical container for the CalendarView and the content below it. It starts expanded (the
 * whole month shown) and has no collapse gesture, so it stays expanded.
 */
public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    /** Shows the whole month. */
    public boolean expand() {
        expanded = true;
        return true;
    }
}
