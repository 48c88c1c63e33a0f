// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    /** How the points are joined; without a mode they are joined by straight lines. */
    public enum Mode {
        CUBIC_BEZIER
    }

    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private Mode mMode;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Width of the line, in dp. */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /** Radius of the dot drawn on each point, in dp. */
    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }
}
