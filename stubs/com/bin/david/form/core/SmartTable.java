// Stand-in for SmartTable (not served by any registry here): only the members this app calls.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A table drawn on a canvas: optionally the table's name, a row of column letters and a column of
 * row numbers, then a row of column titles and one row per item of the data, each cell showing
 * the item's field named by its column. Each column is as wide as its widest text plus padding.
 */
public class SmartTable<T> extends View {

    private static final int GRID_COLOR = Color.rgb(220, 220, 220);

    private final TableConfig mConfig = new TableConfig();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mCellRect = new Rect();
    private TableData<T> mTableData;
    /** The column titles, then one list of cell texts per row. */
    private final List<List<String>> mCells = new ArrayList<>();

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() {
        return mConfig;
    }

    /** Shows this data: the cell texts are read from the items now, and the table is laid out again. */
    public void setTableData(TableData<T> tableData) {
        mTableData = tableData;
        mCells.clear();
        List<String> titles = new ArrayList<>();
        for (Column<?> column : tableData.getColumns()) {
            titles.add(column.getColumnName());
        }
        mCells.add(titles);
        for (T item : tableData.getList()) {
            List<String> row = new ArrayList<>();
            for (Column<?> column : tableData.getColumns()) {
                row.add(column.getCellText(item));
            }
            mCells.add(row);
        }
        requestLayout();
        invalidate();
    }

    /**
     * The texts the table shows, row by row: first the column titles, then one row per item, each
     * in column order. Empty until data is set.
     */
    public List<List<String>> getCellTexts() {
        List<List<String>> copy = new ArrayList<>();
        for (List<String> row : mCells) {
            copy.add(Collections.unmodifiableList(new ArrayList<>(row)));
        }
        return Collections.unmodifiableList(copy);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private int verticalPadding() {
        return Math.round(dp(8f));
    }

    private int contentHorizontalPadding() {
        return Math.round(dp(10f));
    }

    private FontStyle titleStyle() {
        return mConfig.columnTitleStyle != null ? mConfig.columnTitleStyle
                : new FontStyle(Math.round(dp(13f)), Color.DKGRAY);
    }

    private FontStyle contentStyle() {
        return mConfig.contentStyle != null ? mConfig.contentStyle
                : new FontStyle(Math.round(dp(14f)), Color.BLACK);
    }

    private float textWidth(String text, FontStyle style) {
        mTextPaint.setTextSize(style.getTextSize());
        return mTextPaint.measureText(text);
    }

    private int titleRowHeight() {
        return titleStyle().getTextSize() + 2 * verticalPadding();
    }

    private int contentRowHeight() {
        return contentStyle().getTextSize() + 2 * verticalPadding();
    }

    /** Width of each column: its widest title or cell text plus that row's padding. */
    private int[] columnWidths() {
        int columns = mCells.isEmpty() ? 0 : mCells.get(0).size();
        int[] widths = new int[columns];
        for (int c = 0; c < columns; c++) {
            float width = textWidth(mCells.get(0).get(c), titleStyle()) + 2 * mConfig.columnTitleHorizontalPadding;
            for (int r = 1; r < mCells.size(); r++) {
                width = Math.max(width, textWidth(mCells.get(r).get(c), contentStyle()) + 2 * contentHorizontalPadding());
            }
            widths[c] = (int) Math.ceil(width);
        }
        return widths;
    }

    private int sequenceColumnWidth() {
        if (!mConfig.showYSequence) {
            return 0;
        }
        return (int) Math.ceil(textWidth(String.valueOf(Math.max(1, mCells.size() - 1)), contentStyle()))
                + 2 * contentHorizontalPadding();
    }

    private int headerHeight() {
        int height = 0;
        if (mConfig.showTableTitle && mTableData != null) {
            height += contentRowHeight();
        }
        if (mConfig.showXSequence) {
            height += contentRowHeight();
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (!mCells.isEmpty()) {
            width = sequenceColumnWidth();
            for (int w : columnWidths()) {
                width += w;
            }
            height = headerHeight() + titleRowHeight() + (mCells.size() - 1) * contentRowHeight();
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * This stub draws the whole table once, at its measured size, and handles no touches, unlike
     * SmartTable, which lets the user scroll and zoom the table.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCells.isEmpty()) {
            return;
        }
        int[] widths = columnWidths();
        int seqWidth = sequenceColumnWidth();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int tableWidth = seqWidth;
        for (int w : widths) {
            tableWidth += w;
        }

        if (mConfig.showTableTitle) {
            mCellRect.set(left, top, left + tableWidth, top + contentRowHeight());
            drawText(canvas, mTableData.getTableName(), mCellRect, contentStyle());
            top += contentRowHeight();
        }
        if (mConfig.showXSequence) {
            int x = left + seqWidth;
            for (int c = 0; c < widths.length; c++) {
                mCellRect.set(x, top, x + widths[c], top + contentRowHeight());
                drawGrid(canvas, mCellRect, null);
                drawText(canvas, columnLetter(c), mCellRect, contentStyle());
                x += widths[c];
            }
            top += contentRowHeight();
        }

        // Column titles: background first, then grid, then text.
        int x = left + seqWidth;
        for (int c = 0; c < widths.length; c++) {
            mCellRect.set(x, top, x + widths[c], top + titleRowHeight());
            if (mConfig.columnTitleBackground != null) {
                mBackgroundPaint.reset();
                mBackgroundPaint.setAntiAlias(true);
                mConfig.columnTitleBackground.drawBackground(canvas, mCellRect, mBackgroundPaint);
            }
            drawGrid(canvas, mCellRect, mConfig.columnTitleGridStyle);
            drawText(canvas, mCells.get(0).get(c), mCellRect, titleStyle());
            x += widths[c];
        }
        top += titleRowHeight();

        for (int r = 1; r < mCells.size(); r++) {
            x = left;
            if (seqWidth > 0) {
                mCellRect.set(x, top, x + seqWidth, top + contentRowHeight());
                drawGrid(canvas, mCellRect, null);
                drawText(canvas, String.valueOf(r), mCellRect, contentStyle());
                x += seqWidth;
            }
            for (int c = 0; c < widths.length; c++) {
                mCellRect.set(x, top, x + widths[c], top + contentRowHeight());
                drawGrid(canvas, mCellRect, null);
                drawText(canvas, mCells.get(r).get(c), mCellRect, contentStyle());
                x += widths[c];
            }
            top += contentRowHeight();
        }
    }

    /** A, B, … Z, AA, AB, … for the column at this index. */
    private static String columnLetter(int index) {
        StringBuilder letters = new StringBuilder();
        int n = index + 1;
        while (n > 0) {
            n--;
            letters.insert(0, (char) ('A' + n % 26));
            n /= 26;
        }
        return letters.toString();
    }

    private void drawGrid(Canvas canvas, Rect rect, LineStyle style) {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(style != null ? style.getWidth() : 1f);
        mGridPaint.setColor(style != null ? style.getColor() : GRID_COLOR);
        canvas.drawRect(rect, mGridPaint);
    }

    private void drawText(Canvas canvas, String text, Rect rect, FontStyle style) {
        mTextPaint.setTextSize(style.getTextSize());
        mTextPaint.setColor(style.getTextColor());
        float x = rect.exactCenterX() - mTextPaint.measureText(text) / 2f;
        float y = rect.exactCenterY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        canvas.drawText(text, x, y, mTextPaint);
    }
}
