// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The data sets one chart shows, in the order they are drawn. */
public abstract class ChartData<S extends DataSet<?>> {

    private final List<S> mDataSets = new ArrayList<>();

    @SafeVarargs
    protected ChartData(S... dataSets) {
        for (S set : dataSets) {
            mDataSets.add(set);
        }
    }

    public void addDataSet(S dataSet) {
        mDataSets.add(dataSet);
    }

    public List<S> getDataSets() {
        return mDataSets;
    }

    /** Gives every set this formatter. */
    public void setValueFormatter(IValueFormatter formatter) {
        for (S set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }

    /** Gives every set this value text size, in dp. */
    public void setValueTextSize(float size) {
        for (S set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    /** Gives every set this value text colour. */
    public void setValueTextColor(int color) {
        for (S set : mDataSets) {
            set.setValueTextColor(color);
        }
    }
}
