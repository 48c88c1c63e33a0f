// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each data set is a line through its points, x to the right and y up, with a dot and its value
 * label on every point. A tap picks the point whose x is nearest to the tap (of the points sharing
 * that x, the one nearest in height).
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final DecimalFormat mAxisFormat = new DecimalFormat("0.#");
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mAxisPaint.setColor(Color.DKGRAY);
        mAxisPaint.setTextSize(dp(10f));
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(1f);
    }

    /** Works out the x and y ranges from the visible sets and the axes' fixed minimums. */
    private void calculateRanges() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
            yMin = 0f;
            yMax = 1f;
        }
        mXMin = getXAxis().getAxisMinimum(xMin);
        mXMax = Math.max(xMax, mXMin);
        if (mXMax == mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        // The y range is only the data's extremes or the axis minimum, with no padding, so the
        // highest point sits on the top edge; MPAndroidChart's YAxis adds 10% space above and
        // below by default.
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

    @Override
    protected void addContentOffsets(RectF offsets) {
        super.addContentOffsets(offsets);
        if (getAxisLeft().isEnabled() && getAxisLeft().isDrawLabelsEnabled()) {
            offsets.left += axisLabelWidth(getAxisLeft());
        }
        if (getAxisRight().isEnabled() && getAxisRight().isDrawLabelsEnabled()) {
            offsets.right += axisLabelWidth(getAxisRight());
        }
        if (getXAxis().isEnabled() && getXAxis().isDrawLabelsEnabled()) {
            // Room for x labels is always taken at the bottom, where drawXAxis puts them;
            // MPAndroidChart's XAxis is placed at the top by default.
            offsets.bottom += mAxisPaint.getTextSize() + dp(getXAxis().getYOffset());
        }
    }

    private float axisLabelWidth(YAxis axis) {
        float width = 0f;
        for (float v : axisValues(axis, mYMin, mYMax)) {
            width = Math.max(width, mAxisPaint.measureText(mAxisFormat.format(v)));
        }
        return width + dp(axis.getXOffset());
    }

    /** The values an axis labels: its label count, evenly spread over the range. */
    private static float[] axisValues(AxisBase axis, float min, float max) {
        // Labels are spread exactly evenly, so they can fall on uneven values; MPAndroidChart
        // rounds the interval to rounded steps unless the label count is forced.
        int count = axis.getLabelCount();
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = count == 1 ? min : min + (max - min) * i / (count - 1);
        }
        return values;
    }

    private float xToPx(float x) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + fraction(x, mXMin, mXMax) * r.width();
    }

    private float yToPx(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - fraction(y, mYMin, mYMax) * r.height();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        RectF r = mViewPortHandler.getContentRect();
        if (isDrawGridBackgroundEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, mRenderPaint);
        }
        drawYAxis(canvas, getAxisLeft(), true);
        drawYAxis(canvas, getAxisRight(), false);
        drawXAxis(canvas);

        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            if (set.isVisible()) {
                drawDataSet(canvas, set, i);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        for (float v : axisValues(axis, mYMin, mYMax)) {
            float y = yToPx(v);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(r.left, y, r.right, y, mGridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                String text = mAxisFormat.format(v);
                float x = left ? r.left - dp(axis.getXOffset()) - mAxisPaint.measureText(text) : r.right + dp(axis.getXOffset());
                canvas.drawText(text, x, y + mAxisPaint.getTextSize() / 3f, mAxisPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? r.left : r.right;
            canvas.drawLine(x, r.top, x, r.bottom, mGridPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!getXAxis().isEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        for (float v : axisValues(getXAxis(), mXMin, mXMax)) {
            float x = xToPx(v);
            if (getXAxis().isDrawGridLinesEnabled()) {
                canvas.drawLine(x, r.top, x, r.bottom, mGridPaint);
            }
            if (getXAxis().isDrawLabelsEnabled()) {
                String text = mAxisFormat.format(v);
                canvas.drawText(text, x - mAxisPaint.measureText(text) / 2f,
                        r.bottom + dp(getXAxis().getYOffset()) + mAxisPaint.getTextSize(), mAxisPaint);
            }
        }
        if (getXAxis().isDrawAxisLineEnabled()) {
            canvas.drawLine(r.left, r.bottom, r.right, r.bottom, mGridPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, int dataSetIndex) {
        List<Entry> entries = set.getEntries();
        // The x animation reveals the points from the first one on.
        int shown = (int) Math.ceil(entries.size() * mPhaseX);
        if (shown == 0) {
            return;
        }
        Path path = new Path();
        float prevX = 0f;
        float prevY = 0f;
        for (int j = 0; j < shown; j++) {
            Entry e = entries.get(j);
            float x = xToPx(e.getX());
            float y = yToPx(mYMin + (e.getY() - mYMin) * mPhaseY);
            if (j == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Both control points sit halfway between the two points, with no cubic intensity
                // setting as MPAndroidChart's LineDataSet has.
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
        mRenderPaint.setColor(set.getColor(0));
        canvas.drawPath(path, mRenderPaint);

        prepareValuePaint(set);
        mRenderPaint.setStyle(Paint.Style.FILL);
        RectF r = mViewPortHandler.getContentRect();
        for (int j = 0; j < shown; j++) {
            Entry e = entries.get(j);
            float x = xToPx(e.getX());
            float y = yToPx(mYMin + (e.getY() - mYMin) * mPhaseY);
            mRenderPaint.setColor(set.getColor(j));
            // Each shown point always gets a dot in the set's colour for that index and a value
            // label, with no switch to turn either off, unlike MPAndroidChart, where dots and
            // values can be disabled.
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), mRenderPaint);
            String text = set.formatValue(e.getY(), e, dataSetIndex, mViewPortHandler);
            canvas.drawText(text, x - mValuePaint.measureText(text) / 2f,
                    y - dp(set.getCircleRadius()) - dp(2f), mValuePaint);
            if (isHighlighted(dataSetIndex, e.getX())) {
                canvas.drawLine(x, r.top, x, r.bottom, mGridPaint);
                canvas.drawLine(r.left, y, r.right, y, mGridPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        RectF r = mViewPortHandler.getContentRect();
        // The x value under the touch; touches beside the content count as its nearest edge.
        float xValue = mXMin + Math.max(0f, Math.min(1f, fraction(touchX, r.left, r.right))) * (mXMax - mXMin);
        List<LineDataSet> sets = mData.getDataSets();
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            if (!set.isVisible()) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                float dx = Math.abs(e.getX() - xValue);
                float dy = Math.abs(yToPx(e.getY()) - touchY);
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
