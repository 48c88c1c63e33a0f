// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

/**
 * Year, month and day wheels that offer only the days between the range's two ends; the months
 * and days follow the picked year and month. Opens on the range's start. The wheels carry the tags
 * "year", "month" and "day".
 */
public class DateWheelLayout extends LinearLayout {

    private NumberWheel yearWheel;
    private NumberWheel monthWheel;
    private NumberWheel dayWheel;
    private DateEntity startValue;
    private DateEntity endValue;
    private DateFormatter formatter;
    private int dateMode;

    public DateWheelLayout(Context context) {
        super(context);
        init(context);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context, "year");
        monthWheel = addWheel(context, "month");
        dayWheel = addWheel(context, "day");
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshMonthsAndDays();
            }
        };
        yearWheel.setOnValueChangedListener(refresh);
        monthWheel.setOnValueChangedListener(refresh);
        setRange(DateEntity.today(), DateEntity.yearOnFuture(10));
    }

    private NumberWheel addWheel(Context context, String tag) {
        NumberWheel wheel = new NumberWheel(context);
        wheel.setTag(tag);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Which wheels are shown; this app only uses DateMode.YEAR_MONTH_DAY, the three wheels shown here. */
    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
    }

    public void setDateFormatter(DateFormatter formatter) {
        this.formatter = formatter;
        refreshYears();
    }

    /** Only days from startValue to endValue, both included, can be picked; the wheels go to startValue. */
    public void setRange(DateEntity startValue, DateEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        refreshYears();
        yearWheel.setValue(startValue.getYear());
        refreshMonthsAndDays();
        monthWheel.setValue(startValue.getMonth());
        refreshMonthsAndDays();
        dayWheel.setValue(startValue.getDay());
    }

    public void setCurtainEnabled(boolean enabled) {
        yearWheel.setCurtainEnabled(enabled);
        monthWheel.setCurtainEnabled(enabled);
        dayWheel.setCurtainEnabled(enabled);
    }

    public void setIndicatorEnabled(boolean enabled) {
        yearWheel.setIndicatorEnabled(enabled);
        monthWheel.setIndicatorEnabled(enabled);
        dayWheel.setIndicatorEnabled(enabled);
    }

    public int getSelectedYear() {
        return yearWheel.getValueWithin(startValue.getYear(), endValue.getYear());
    }

    /** The picked month, 1 to 12, kept inside the range for the picked year. */
    public int getSelectedMonth() {
        int year = getSelectedYear();
        return monthWheel.getValueWithin(firstMonth(year), lastMonth(year));
    }

    /** The picked day, kept inside the range for the picked year and month. */
    public int getSelectedDay() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        return dayWheel.getValueWithin(firstDay(year, month), lastDay(year, month));
    }

    private int firstMonth(int year) {
        return year == startValue.getYear() ? startValue.getMonth() : 1;
    }

    private int lastMonth(int year) {
        return year == endValue.getYear() ? endValue.getMonth() : 12;
    }

    private int firstDay(int year, int month) {
        return year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
    }

    private int lastDay(int year, int month) {
        if (year == endValue.getYear() && month == endValue.getMonth()) {
            return endValue.getDay();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void refreshYears() {
        int first = startValue.getYear();
        String[] texts = new String[Math.max(0, endValue.getYear() - first + 1)];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = formatter != null ? formatter.formatYear(first + i) : String.valueOf(first + i);
        }
        yearWheel.setItems(first, texts);
        refreshMonthsAndDays();
    }

    private void refreshMonthsAndDays() {
        int year = getSelectedYear();
        int firstMonth = firstMonth(year);
        String[] months = new String[Math.max(0, lastMonth(year) - firstMonth + 1)];
        for (int i = 0; i < months.length; i++) {
            months[i] = formatter != null ? formatter.formatMonth(firstMonth + i) : String.valueOf(firstMonth + i);
        }
        monthWheel.setItems(firstMonth, months);

        int month = getSelectedMonth();
        int firstDay = firstDay(year, month);
        String[] days = new String[Math.max(0, lastDay(year, month) - firstDay + 1)];
        for (int i = 0; i < days.length; i++) {
            days[i] = formatter != null ? formatter.formatDay(firstDay + i) : String.valueOf(firstDay + i);
        }
        dayWheel.setItems(firstDay, days);
    }
}
