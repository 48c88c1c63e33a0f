// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size and the rectangle its content is drawn in. */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    /** Places the content rectangle inside the chart, the given distances from each side. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        float right = Math.max(offsetLeft, mChartWidth - offsetRight);
        float bottom = Math.max(offsetTop, mChartHeight - offsetBottom);
        mContentRect.set(offsetLeft, offsetTop, right, bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
