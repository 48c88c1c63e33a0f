// Stand-in for com.haibin:calendarview (not served by any registry here): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain month view: a week bar (Sunday first) and one row of day cells per week. A tap on a day
 * selects it and calls onCalendarSelect(calendar, true); scrollToCalendar and scrollToCurrent
 * select with isClick false. showYearSelectLayout shows the twelve months of a year instead (with
 * arrows to the years around it, which call onYearChange); a tap on a month shows that month.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF1BA85B;
    private static final int TODAY_COLOR = 0xFF1BA85B;
    private static final int TEXT_COLOR = 0xFF333333;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int yearSelectYear;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnYearChangeListener onYearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        selectedYear = shownYear = curYear;
        selectedMonth = shownMonth = curMonth;
        selectedDay = curDay;
        showMonth();
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        onYearChangeListener = listener;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Lunar dates are not computed by this stand-in. */
    public String getCurLunar() {
        return "";
    }

    public void scrollToCurrent() {
        scrollToCalendar(curYear, curMonth, curDay);
    }

    /** Shows the month of that day and selects it (isClick false). */
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    /** Shows the twelve months of the year; a tap on one shows that month. */
    public void showYearSelectLayout(int year) {
        yearSelectYear = year;
        removeAllViews();
        LinearLayout bar = row();
        bar.addView(cell("‹", TEXT_COLOR, new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeYearSelect(yearSelectYear - 1);
            }
        }));
        bar.addView(cell(String.valueOf(year), TEXT_COLOR, null));
        bar.addView(cell("›", TEXT_COLOR, new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeYearSelect(yearSelectYear + 1);
            }
        }));
        addView(bar);
        for (int r = 0; r < 4; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 3; c++) {
                final int month = r * 3 + c + 1;
                int color = year == selectedYear && month == selectedMonth ? SELECTED_COLOR : TEXT_COLOR;
                line.addView(cell(month + "月", color, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shownYear = yearSelectYear;
                        shownMonth = month;
                        showMonth();
                    }
                }));
            }
            addView(line);
        }
    }

    private void changeYearSelect(int year) {
        showYearSelectLayout(year);
        if (onYearChangeListener != null) {
            onYearChangeListener.onYearChange(year);
        }
    }

    /**
     * Any date is selected and onCalendarOutOfRange is never called, because this stub keeps no
     * date range; the library checks its minimum and maximum dates and reports an out-of-range tap
     * through onCalendarOutOfRange instead of selecting it.
     */
    private void select(int year, int month, int day, boolean isClick) {
        selectedYear = shownYear = year;
        selectedMonth = shownMonth = month;
        selectedDay = day;
        showMonth();
        if (onCalendarSelectListener != null) {
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            onCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /**
     * Only one month is drawn, with no swipe to the next or previous month, unlike the library's
     * paged month view; here the shown month changes only through select or a tap in the year
     * layout.
     */
    private void showMonth() {
        removeAllViews();
        LinearLayout week = row();
        for (String w : WEEK) {
            week.addView(cell(w, Color.GRAY, null));
        }
        addView(week);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout line = null;
        for (int i = 0; i < offset + days; i++) {
            if (i % 7 == 0) {
                line = row();
                addView(line);
            }
            if (i < offset) {
                line.addView(cell("", TEXT_COLOR, null));
                continue;
            }
            final int day = i - offset + 1;
            boolean selected = shownYear == selectedYear && shownMonth == selectedMonth && day == selectedDay;
            boolean today = shownYear == curYear && shownMonth == curMonth && day == curDay;
            TextView cell = cell(String.valueOf(day), selected ? Color.WHITE : today ? TODAY_COLOR : TEXT_COLOR,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            select(shownYear, shownMonth, day, true);
                        }
                    });
            if (selected) {
                cell.setBackgroundColor(SELECTED_COLOR);
            }
            if (today) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            line.addView(cell);
        }
        while (line.getChildCount() < 7) {
            line.addView(cell("", TEXT_COLOR, null));
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text, int color, OnClickListener listener) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(color);
        cell.setTextSize(15);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (listener != null) {
            cell.setOnClickListener(listener);
        }
        return cell;
    }
}
