// Stand-in for SmartTable (not served by any registry here): only the members this app calls.
package com.bin.david.form.core;

import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

/** How a SmartTable is drawn. Styles left unset fall back to the table's plain defaults. */
public class TableConfig {

    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean showTableTitle = true;
    int columnTitleHorizontalPadding = 40;
    LineStyle columnTitleGridStyle;
    FontStyle columnTitleStyle;
    FontStyle contentStyle;
    IBackgroundFormat columnTitleBackground;

    /** Whether a row of column letters (A, B, C…) is shown above the column titles. */
    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    /** Whether a column of row numbers (1, 2, 3…) is shown left of the rows. */
    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return this;
    }

    /** Whether the table's name is shown above it. */
    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    /** Space left and right of each column title, in px. */
    public TableConfig setColumnTitleHorizontalPadding(int padding) {
        this.columnTitleHorizontalPadding = padding;
        return this;
    }

    /** Grid lines around the column titles. */
    public TableConfig setColumnTitleGridStyle(LineStyle style) {
        this.columnTitleGridStyle = style;
        return this;
    }

    public TableConfig setColumnTitleStyle(FontStyle style) {
        this.columnTitleStyle = style;
        return this;
    }

    public TableConfig setContentStyle(FontStyle style) {
        this.contentStyle = style;
        return this;
    }

    /** Paints each column title cell's background. */
    public TableConfig setColumnTitleBackground(IBackgroundFormat format) {
        this.columnTitleBackground = format;
        return this;
    }
}
