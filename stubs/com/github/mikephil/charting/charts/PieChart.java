// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * A pie of the first data set's entries, clockwise from the rotation angle, each slice its share
 * of the sum, with an optional hole and centre text. Each slice shows its label and its value (or
 * its percentage). A tap on a slice picks its entry, a tap beside the ring picks nothing, and a
 * drag turns the pie when rotation is on.
 */
public class PieChart extends Chart<PieData> {

    private final Paint mEntryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mUsePercentValues;
    private CharSequence mCenterText;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private float mTouchStartAngle;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mEntryLabelPaint.setColor(Color.WHITE);
        mEntryLabelPaint.setTextSize(dp(13f));
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(dp(12f));
    }

    /** Values are shown as their percentage of the sum instead of as they are. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** The pie stops as soon as a drag ends (no fling), so this coefficient is only kept. */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelPaint.setColor(color);
    }

    /** Size of the slice labels, in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelPaint.setTextSize(dp(size));
    }

    private PieDataSet dataSet() {
        return mData.getDataSets().isEmpty() ? null : mData.getDataSet();
    }

    private float total(PieDataSet set) {
        float sum = 0f;
        for (PieEntry e : set.getEntries()) {
            sum += Math.abs(e.getValue());
        }
        return sum;
    }

    private float radius(PieDataSet set) {
        RectF r = mViewPortHandler.getContentRect();
        return Math.max(0f, Math.min(r.width(), r.height()) / 2f - dp(set.getSelectionShift()));
    }

    /** The sweep of each slice in degrees, as drawn at the current animation phase. */
    private float[] sweeps(PieDataSet set, float total) {
        List<PieEntry> entries = set.getEntries();
        float[] sweeps = new float[entries.size()];
        for (int i = 0; i < sweeps.length; i++) {
            sweeps[i] = total > 0f ? Math.abs(entries.get(i).getValue()) / total * 360f * mPhaseY : 0f;
        }
        return sweeps;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        PieDataSet set = dataSet();
        if (set == null || !set.isVisible()) {
            return;
        }
        float total = total(set);
        RectF r = mViewPortHandler.getContentRect();
        float cx = r.centerX();
        float cy = r.centerY();
        float radius = radius(set);
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float[] sweeps = sweeps(set, total);
        List<PieEntry> entries = set.getEntries();

        float space = radius > 0f ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float angle = mRotationAngle;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sweeps[i];
            if (sweep > 0f) {
                float mid = (float) Math.toRadians(angle + sweep / 2f);
                float shift = isHighlighted(0, i) ? dp(set.getSelectionShift()) : 0f;
                float ox = cx + (float) Math.cos(mid) * shift;
                float oy = cy + (float) Math.sin(mid) * shift;
                RectF oval = new RectF(ox - radius, oy - radius, ox + radius, oy + radius);
                float gap = sweep > space ? space : 0f;
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, mRenderPaint);
            }
            angle += sweep;
        }

        if (mDrawHole) {
            mRenderPaint.setColor(mTransparentCircleColor);
            mRenderPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mRenderPaint);
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mRenderPaint);
        }

        // Each slice's label and value sit halfway across its ring.
        prepareValuePaint(set);
        float labelRadius = (radius + holeRadius) / 2f;
        angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sweeps[i];
            if (sweep > 0f) {
                PieEntry e = entries.get(i);
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) Math.cos(mid) * labelRadius;
                float y = cy + (float) Math.sin(mid) * labelRadius;
                float value = mUsePercentValues ? e.getValue() / total * 100f : e.getValue();
                String valueText = set.formatValue(value, e, 0, mViewPortHandler);
                if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                    canvas.drawText(e.getLabel(), x - mEntryLabelPaint.measureText(e.getLabel()) / 2f, y, mEntryLabelPaint);
                    y += mValuePaint.getTextSize();
                }
                canvas.drawText(valueText, x - mValuePaint.measureText(valueText) / 2f, y, mValuePaint);
            }
            angle += sweep;
        }

        if (mDrawCenterText && mCenterText != null) {
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mCenterTextPaint.getTextSize();
            float y = cy - lineHeight * (lines.length - 1) / 2f + lineHeight / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx - mCenterTextPaint.measureText(line) / 2f, y, mCenterTextPaint);
                y += lineHeight;
            }
        }
    }

    /** The legend shows one line per slice, in the slice's colour. */
    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = dataSet();
        if (set == null) {
            return;
        }
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            labels.add(entries.get(i).getLabel() != null ? entries.get(i).getLabel() : "");
            colors.add(set.getColor(i));
        }
    }

    /** Angle of a point around the centre, in degrees clockwise from three o'clock. */
    private float angleOf(float x, float y) {
        RectF r = mViewPortHandler.getContentRect();
        double degrees = Math.toDegrees(Math.atan2(y - r.centerY(), x - r.centerX()));
        return (float) ((degrees % 360 + 360) % 360);
    }

    @Override
    protected boolean isDragEnabled() {
        return mRotationEnabled;
    }

    @Override
    protected void onTouchDown(MotionEvent event) {
        mTouchStartAngle = angleOf(event.getX(), event.getY()) - mRotationAngle;
    }

    @Override
    protected void onTouchDrag(MotionEvent event) {
        if (mRotationEnabled) {
            mRotationAngle = angleOf(event.getX(), event.getY()) - mTouchStartAngle;
            invalidate();
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = dataSet();
        if (set == null || !set.isVisible()) {
            return null;
        }
        RectF r = mViewPortHandler.getContentRect();
        float radius = radius(set);
        float distance = (float) Math.hypot(x - r.centerX(), y - r.centerY());
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        if (distance > radius || distance < holeRadius) {
            return null;
        }
        float total = total(set);
        float[] sweeps = sweeps(set, total);
        float angle = ((angleOf(x, y) - mRotationAngle) % 360 + 360) % 360;
        float start = 0f;
        for (int i = 0; i < sweeps.length; i++) {
            if (sweeps[i] > 0f && angle >= start && angle < start + sweeps[i]) {
                return new Highlight(i, set.getEntries().get(i).getValue(), 0);
            }
            start += sweeps[i];
        }
        return null;
    }

    /** A pie highlight's x is the index of its slice. */
    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        PieDataSet set = dataSet();
        int index = (int) highlight.getX();
        if (set == null || index < 0 || index >= set.getEntries().size()) {
            return null;
        }
        return set.getEntries().get(index);
    }
}
