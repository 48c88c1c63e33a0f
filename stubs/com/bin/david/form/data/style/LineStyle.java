// Stand-in for SmartTable (not served by any registry here): only the members this app calls.
package com.bin.david.form.data.style;

/** How grid lines are drawn: width in px and colour. */
public class LineStyle {

    private final float width;
    private final int color;

    public LineStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
