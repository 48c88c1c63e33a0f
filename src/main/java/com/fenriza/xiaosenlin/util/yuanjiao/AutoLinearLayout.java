/*
 * Gives a LinearLayout a fixed width-to-height ratio. init reads the mode and ratio from the
 * AutoWidthHeightView attributes, and setAutoViewInfo can replace them and request a new layout.
 * onMeasure derives one side from the other before LinearLayout measures with exact specs. With
 * mode -1 it measures as a plain LinearLayout.
 */
package com.fenriza.xiaosenlin.util.yuanjiao;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenriza.xiaosenlin.R;

/**
 * 按宽高比自动调整尺寸的LinearLayout
 */

public class AutoLinearLayout extends LinearLayout implements IAutoLayout {

    /**
     * Overwritten by init in each constructor, so an absent XML mode ends as -1, not this value.
     */
    private int auto_type = AUTO_TYPE_HEIGHT;

    private int auto_width;

    private int auto_height;

    public AutoLinearLayout(Context context) {
        this(context, null);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoWidthHeightView);
        auto_height = a.getInt(0, 0);
        auto_width = a.getInt(2, 0);
        // Index 1 is the mode and defaults to -1; indexes 0 and 2 give the height and width parts
        // of the ratio, each defaulting to 0.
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
        int parentHeight = getDefaultSize(0, heightMeasureSpec);
        // A measured size is set before measureChildren, so getMeasuredWidth and getMeasuredHeight
        // below read the parent-given sizes.
        setMeasuredDimension(parentWidth, parentHeight);
        //调整 子view的大小
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //当前的测量值
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        switch (auto_type) {
            case AUTO_TYPE_HEIGHT:
                h = (int) (w * ((auto_height * 1.0f) / auto_width));
                break;
            case AUTO_TYPE_WIDTH:
                // Example: measured height 200 with ratio 3 by 4 gives 200 * 0.75 = 150 for the
                // width. An auto_height of 0 makes the ratio infinite or NaN before the cast.
                w = (int) (h * ((auto_width * 1.0f) / auto_height));
                break;
        }
        //重新设置测量值
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }
}
