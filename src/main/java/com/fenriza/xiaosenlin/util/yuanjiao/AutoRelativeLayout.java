/*
 * Keeps a RelativeLayout at a set width-to-height ratio. The mode and ratio come from the
 * AutoWidthHeightView attributes during construction, or from setAutoViewInfo, which triggers
 * requestLayout. onMeasure computes the dependent side and hands exact specs to RelativeLayout,
 * except in mode -1, where measuring is unchanged.
 */
package com.fenriza.xiaosenlin.util.yuanjiao;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fenriza.xiaosenlin.R;

/**
 * 按宽高比自动调整尺寸的RelativeLayout
 */

public class AutoRelativeLayout extends RelativeLayout implements IAutoLayout {

    /**
     * init runs from every constructor and replaces this with the XML mode, or with -1 when
     * absent.
     */
    private int auto_type = AUTO_TYPE_HEIGHT;

    private int auto_width;

    private int auto_height;

    public AutoRelativeLayout(Context context) {
        this(context, null);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoWidthHeightView);
        // Attributes are read by position in the styleable: height part at 0, mode at 1, width
        // part at 2.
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
        // Changing the mode here can switch between AUTO_TYPE_WIDTH, AUTO_TYPE_HEIGHT and -1,
        // which turns the ratio off.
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
        // For an UNSPECIFIED spec getDefaultSize yields 0, so a ratio derived from that side is 0
        // too.
        int parentHeight = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(parentWidth, parentHeight);
        //调整 子view的大小
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //当前的测量值
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Modes other than 0 and 1 fall through with both parent sizes kept as exact specs.
        switch (auto_type) {
            case AUTO_TYPE_HEIGHT:
                // Example: width 320 and ratio 4 by 3 give 320 * 0.75 = 240 for the height.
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
