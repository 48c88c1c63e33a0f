// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * One wheel of a picker: a NumberPicker whose values are a run of numbers (years, months, item
 * indexes) shown as the given texts, without wrapping round.
 */
public class NumberWheel extends NumberPicker {

    public NumberWheel(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public NumberWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows texts[i] for the value first + i. The current value stays when it is still in the new
     * run, else it moves to the nearest end. With no texts the wheel shows one empty row.
     */
    public void setItems(int first, String[] texts) {
        int old = getValue();
        String[] shown = texts.length == 0 ? new String[]{""} : texts;
        setDisplayedValues(null);
        setMinValue(Math.max(0, first));
        setMaxValue(Math.max(0, first) + shown.length - 1);
        setDisplayedValues(shown);
        setWrapSelectorWheel(false);
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), old)));
    }

    /** The current value, kept inside the range min..max. */
    public int getValueWithin(int min, int max) {
        return Math.max(min, Math.min(max, getValue()));
    }

    /** A light band behind the middle (picked) row. */
    public void setCurtainEnabled(boolean enabled) {
        setBackground(enabled ? new CurtainDrawable() : null);
    }

    /** The lines above and below the picked row. */
    public void setIndicatorEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT >= 29) {
            setSelectionDividerHeight(enabled ? Math.max(1, Math.round(getResources().getDisplayMetrics().density)) : 0);
        }
    }

    private static class CurtainDrawable extends Drawable {
        private final Paint paint = new Paint();

        CurtainDrawable() {
            paint.setColor(Color.argb(24, 0, 0, 0));
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            canvas.drawRect(b.left, b.top + b.height() / 3f, b.right, b.top + b.height() * 2f / 3f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
