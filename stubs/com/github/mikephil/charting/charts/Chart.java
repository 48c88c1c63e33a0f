// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * What every chart shares: its data, legend, description, offsets, the phase of its animation and
 * the tap that picks an entry. Sizes given by the caller are in dp.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected Highlight[] mIndicesToHighlight;
    /** How much of the data the running animation shows, 0 to 1. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;
    private boolean mHighlightPerTapEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLegendPaint.setColor(Color.BLACK);
        mLegendPaint.setTextSize(dp(10f));
    }

    /** Shows this data; any highlight of the old data is dropped. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Extra space around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    /** Whether a tap picks the entry under it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Marks these values as picked; null or empty clears the marks. The listener is not called. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Reveals the data from left to right over this many milliseconds. */
    public void animateX(int durationMillis) {
        mPhaseX = 0f;
        startPhaseAnimator(durationMillis, new LinearInterpolator(), true);
    }

    /** Grows the data from nothing over this many milliseconds, along the given curve. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        mPhaseY = 0f;
        startPhaseAnimator(durationMillis, easing, false);
    }

    private void startPhaseAnimator(int durationMillis, TimeInterpolator interpolator, final boolean xPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (xPhase) {
                    mPhaseX = value;
                } else {
                    mPhaseY = value;
                }
                invalidate();
            }
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Works out the rectangle the content is drawn in, from the view size and the offsets. */
    protected void calculateOffsets() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        RectF offsets = new RectF(dp(mExtraLeft), dp(mExtraTop), dp(mExtraRight), dp(mExtraBottom));
        addLegendOffsets(offsets);
        addContentOffsets(offsets);
        mViewPortHandler.restrainViewPort(offsets.left, offsets.top, offsets.right, offsets.bottom);
    }

    /** Lets a chart add room for its own parts (axes, margins) to the offsets. */
    protected void addContentOffsets(RectF offsets) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calculateOffsets();
        drawContent(canvas);
        drawLegend(canvas);
    }

    /** Draws the data inside the content rectangle. */
    protected abstract void drawContent(Canvas canvas);

    /** The entry nearest to this touch point, or null when the touch picks nothing. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The entry of the data that this highlight stands for. */
    protected abstract Entry getEntryForHighlight(Highlight highlight);

    /** The legend's labels and colours: by default one per visible data set. */
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (DataSet<?> set : mData.getDataSets()) {
            if (set.isVisible()) {
                labels.add(set.getLabel() != null ? set.getLabel() : "");
                colors.add(set.getColor(0));
            }
        }
    }

    private void addLegendOffsets(RectF offsets) {
        if (mData == null || !mLegend.isEnabled() || mLegend.isDrawInsideEnabled()) {
            return;
        }
        float[] size = measureLegend();
        if (size == null) {
            return;
        }
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float room = size[0] + dp(mLegend.getXOffset());
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                offsets.right += room;
            } else {
                offsets.left += room;
            }
        } else {
            float room = size[1] + dp(mLegend.getYOffset());
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                offsets.top += room;
            } else {
                offsets.bottom += room;
            }
        }
    }

    /** Width and height of the legend, or null when it has nothing to show. */
    private float[] measureLegend() {
        List<String> labels = new ArrayList<>();
        collectLegendEntries(labels, new ArrayList<Integer>());
        if (labels.isEmpty()) {
            return null;
        }
        float form = dp(8f);
        float formSpace = dp(5f);
        float lineHeight = Math.max(form, mLegendPaint.getTextSize());
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float maxText = 0f;
            for (String label : labels) {
                maxText = Math.max(maxText, mLegendPaint.measureText(label));
            }
            float height = labels.size() * lineHeight + (labels.size() - 1) * dp(mLegend.getYEntrySpace());
            return new float[]{form + formSpace + maxText, height};
        }
        float width = 0f;
        for (String label : labels) {
            width += form + formSpace + mLegendPaint.measureText(label);
        }
        width += (labels.size() - 1) * dp(mLegend.getXEntrySpace());
        return new float[]{width, lineHeight};
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float[] size = measureLegend();
        if (size == null) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);

        float form = dp(8f);
        float formSpace = dp(5f);
        float lineHeight = Math.max(form, mLegendPaint.getTextSize());
        float left = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? getWidth() - dp(mLegend.getXOffset()) - size[0]
                : dp(mLegend.getXOffset());
        float top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(mLegend.getYOffset())
                : getHeight() - dp(mLegend.getYOffset()) - size[1];

        float x = left;
        float y = top;
        for (int i = 0; i < labels.size(); i++) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(colors.get(i));
            float formTop = y + (lineHeight - form) / 2f;
            canvas.drawRect(x, formTop, x + form, formTop + form, mRenderPaint);
            canvas.drawText(labels.get(i), x + form + formSpace, y + lineHeight - (lineHeight - mLegendPaint.getTextSize()) / 2f - mLegendPaint.descent() / 2f, mLegendPaint);
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                y += lineHeight + dp(mLegend.getYEntrySpace());
            } else {
                x += form + formSpace + mLegendPaint.measureText(labels.get(i)) + dp(mLegend.getXEntrySpace());
            }
        }
    }

    /** Sets the paint for the value labels of a data set. */
    protected void prepareValuePaint(DataSet<?> set) {
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setTypeface(set.getValueTypeface());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || (!mHighlightPerTapEnabled && !isDragEnabled())) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                calculateOffsets();
                onTouchDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMoved) {
                    calculateOffsets();
                    onTouchDrag(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap (a touch that did not travel) picks the entry nearest to where it was lifted.
                if (!mMoved && mHighlightPerTapEnabled) {
                    calculateOffsets();
                    highlightAndNotify(getHighlightByTouchPoint(event.getX(), event.getY()));
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Whether a drag does something on this chart (so touches are taken even with taps off). */
    protected abstract boolean isDragEnabled();

    protected void onTouchDown(MotionEvent event) {
    }

    protected void onTouchDrag(MotionEvent event) {
    }

    /** Marks the picked entry and tells the listener: the entry object itself, or that nothing was picked. */
    protected void highlightAndNotify(Highlight highlight) {
        Entry entry = highlight == null ? null : getEntryForHighlight(highlight);
        if (entry == null) {
            mIndicesToHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mIndicesToHighlight = new Highlight[]{highlight};
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    protected boolean isHighlighted(int dataSetIndex, float x) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.getDataSetIndex() == dataSetIndex && h.getX() == x) {
                return true;
            }
        }
        return false;
    }
}
