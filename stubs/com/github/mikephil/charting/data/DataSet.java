// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with the colours and text style they are drawn in. */
public abstract class DataSet<E extends Entry> {

    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("0.#");

    private final List<E> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 10f;
    private Typeface mValueTypeface;
    private boolean mVisible = true;
    private boolean mDrawIcons = true;
    private IValueFormatter mValueFormatter;

    public DataSet(List<E> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<E>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<E> getEntries() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors.clear();
        mColors.addAll(colors);
    }

    /** The colour of the entry at this index; the colours repeat when there are fewer of them. */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    /** Size of the value labels, in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    /** A hidden set is neither drawn nor picked. */
    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    /** This chart draws no icons, so the flag is only kept. */
    public void setDrawIcons(boolean drawIcons) {
        mDrawIcons = drawIcons;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The label of a value: the set's formatter's text, or the number with at most one decimal. */
    public String formatValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
        }
        return DEFAULT_FORMAT.format(value);
    }
}
