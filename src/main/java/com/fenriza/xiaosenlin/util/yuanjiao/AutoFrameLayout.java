/*
 * Measures a FrameLayout to a width-to-height ratio. The ratio and mode come from the
 * AutoWidthHeightView attributes in init, or from setAutoViewInfo, which calls requestLayout.
 * onMeasure then fixes one side from the other and remeasures with exact specs. Mode -1 leaves
 * measuring to FrameLayout.
 */
package com.fenriza.xiaosenlin.util.yuanjiao;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenriza.xiaosenlin.R;

/**
 * 按宽高比自动调整尺寸的FrameLayout
 */

public class AutoFrameLayout extends FrameLayout implements IAutoLayout {

    /**
     * Every constructor ends in init, which replaces this starting value with the XML mode or -1.
     */
    private int auto_type = AUTO_TYPE_HEIGHT;

    private int auto_width;

    private int auto_height;

    public AutoFrameLayout(Context context) {
        this(context, null);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoWidthHeightView);
        // Read by styleable index: 0 is the height part of the ratio, 2 the width part and 1 the
        // mode. The mode defaults to -1, so a view without that attribute measures normally.
        auto_height = a.getInt(0, 0);
        auto_width = a.getInt(2, 0);
        auto_type = a.getInt(1, -1);
        a.recycle();
    }

    @Override
    public void setAutoViewInfo(int width, int height) {
        this.auto_width = width;
        this.auto_height = height;
        requestLayout();
    }

    @Override
    public void setAutoViewInfo(@AutoType int type, int width, int height) {
        this.auto_type = type;
        this.auto_width = width;
        this.auto_height = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (auto_type == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        //得到parent的 宽度 和 高度
        int parentWidth = getDefaultSize(0, widthMeasureSpec);
        // getDefaultSize gives the spec size for EXACTLY and AT_MOST but 0 for UNSPECIFIED.
        int parentHeight = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(parentWidth, parentHeight);
        //调整 子view的大小
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //当前的测量值
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Any mode other than 0 or 1 matches neither case, so both sides stay at the parent-given
        // sizes.
        switch (auto_type) {
            case AUTO_TYPE_HEIGHT:
                // Example: measured width 300 with ratio 16 by 9 gives 300 * 0.5625 = 168.75,
                // truncated to 168.
                h = (int) (w * ((auto_height * 1.0f) / auto_width));
                break;
            case AUTO_TYPE_WIDTH:
                w = (int) (h * ((auto_width * 1.0f) / auto_height));
                break;
        }
        //重新设置测量值
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }
}
