// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Charts with an x axis and a value axis: the line chart and the horizontal bar chart. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private float mBorderWidth = 1f;
    private float mMinOffset = 15f;
    private boolean mCustomViewPortEnabled;
    private final RectF mCustomViewPort = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Whether the content rectangle is filled light grey behind the data. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    protected boolean isDrawGridBackgroundEnabled() {
        return mDrawGridBackground;
    }

    /** This stand-in has no pinch zoom, so the scale flags are only kept. */
    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Width of the chart border in dp; borders are not drawn by this app's charts, so it is only kept. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    /** Least space around the content, in dp. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
        invalidate();
    }

    /** Whether dragging over the chart picks the entry under the finger. */
    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Fixes the space around the content (in px), instead of working it out. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mCustomViewPort.set(left, top, right, bottom);
        invalidate();
    }

    @Override
    protected void calculateOffsets() {
        if (mCustomViewPortEnabled) {
            mViewPortHandler.setChartDimens(getWidth(), getHeight());
            mViewPortHandler.restrainViewPort(mCustomViewPort.left, mCustomViewPort.top,
                    mCustomViewPort.right, mCustomViewPort.bottom);
            return;
        }
        super.calculateOffsets();
    }

    @Override
    protected void addContentOffsets(RectF offsets) {
        float min = dp(mMinOffset);
        offsets.left += min;
        offsets.top += min;
        offsets.right += min;
        offsets.bottom += min;
    }

    @Override
    protected boolean isDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    @Override
    protected void onTouchDrag(MotionEvent event) {
        if (!mHighlightPerDragEnabled) {
            return;
        }
        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
        if (h != null && !isHighlighted(h.getDataSetIndex(), h.getX())) {
            highlightAndNotify(h);
        }
    }

    /** The first entry of the highlighted data set whose x is the highlight's x. */
    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() < 0 || highlight.getDataSetIndex() >= mData.getDataSets().size()) {
            return null;
        }
        DataSet<?> set = mData.getDataSets().get(highlight.getDataSetIndex());
        for (Entry e : set.getEntries()) {
            if (e.getX() == highlight.getX()) {
                return e;
            }
        }
        return null;
    }

    /** Position of value v on a range, 0 to 1; 0 when the range is empty. */
    protected static float fraction(float v, float min, float max) {
        return max > min ? (v - min) / (max - min) : 0f;
    }
}
