// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Bars lying on their side: the x axis runs up the view, each bar is centred on its x with the
 * data's bar width, and its length is its y. Sets are painted in order, each visible bar with its
 * value label at its end. This app switches this chart's axes, legend and description off, so only
 * the bars and their labels are drawn.
 */
public class HorizontalBarChart extends BarLineChartBase<BarData> {

    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Works out the x range (padded by half a bar) and the value range from the visible sets. */
    private void calculateRanges() {
        float half = mData.getBarWidth() / 2f;
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = 0f;
        float yMax = 0f;
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX() - half);
                xMax = Math.max(xMax, e.getX() + half);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
        }
        mXMin = getXAxis().getAxisMinimum(xMin);
        mXMax = Math.max(xMax, mXMin + 1e-3f);
        mYMin = getAxisLeft().getAxisMinimum(yMin);
        mYMax = Math.max(yMax, mYMin);
        if (mYMax == mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    @Override
    protected void calculateOffsets() {
        calculateRanges();
        super.calculateOffsets();
    }

    private float xToPx(float x) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - fraction(x, mXMin, mXMax) * r.height();
    }

    private float yToPx(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + fraction(y, mYMin, mYMax) * r.width();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        RectF r = mViewPortHandler.getContentRect();
        if (isDrawGridBackgroundEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, mRenderPaint);
        }
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(mYMin, 0f);
        List<BarDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            if (!set.isVisible()) {
                continue;
            }
            prepareValuePaint(set);
            List<BarEntry> entries = set.getEntries();
            for (int j = 0; j < entries.size(); j++) {
                BarEntry e = entries.get(j);
                float top = xToPx(e.getX() + half);
                float bottom = xToPx(e.getX() - half);
                float left = yToPx(base);
                float right = yToPx(base + (e.getY() - base) * mPhaseY);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(j));
                canvas.drawRect(Math.min(left, right), top, Math.max(left, right), bottom, mRenderPaint);
                if (isHighlighted(i, e.getX())) {
                    mRenderPaint.setColor(Color.argb(60, 0, 0, 0));
                    canvas.drawRect(Math.min(left, right), top, Math.max(left, right), bottom, mRenderPaint);
                }

                // The label goes after the end of the bar, or inside it when there is no room.
                String text = set.formatValue(e.getY(), e, i, mViewPortHandler);
                float textWidth = mValuePaint.measureText(text);
                float textX = right + dp(4f);
                if (textX + textWidth > r.right) {
                    textX = right - dp(4f) - textWidth;
                }
                canvas.drawText(text, textX, (top + bottom) / 2f + mValuePaint.getTextSize() / 3f, mValuePaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        RectF r = mViewPortHandler.getContentRect();
        // The x value under the touch, read up the view; touches beside the content count as its edge.
        float xValue = mXMin + Math.max(0f, Math.min(1f, fraction(r.bottom - touchY, 0f, r.height()))) * (mXMax - mXMin);
        List<BarDataSet> sets = mData.getDataSets();
        BarEntry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            if (!set.isVisible()) {
                continue;
            }
            for (BarEntry e : set.getEntries()) {
                float dx = Math.abs(e.getX() - xValue);
                float dy = Math.abs(yToPx(e.getY()) - touchX);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = e;
                    bestSet = i;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
    }
}
