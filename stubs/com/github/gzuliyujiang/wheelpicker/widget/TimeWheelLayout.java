// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/**
 * Hour (0 to 23) and minute (0 to 59) wheels, tagged "hour" and "minute". There is no seconds
 * wheel, so the picked second is always 0.
 */
public class TimeWheelLayout extends LinearLayout {

    private NumberWheel hourWheel;
    private NumberWheel minuteWheel;
    private TimeFormatter formatter;
    private int timeMode;

    public TimeWheelLayout(Context context) {
        super(context);
        init(context);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheel = addWheel(context, "hour");
        minuteWheel = addWheel(context, "minute");
        refresh();
    }

    private NumberWheel addWheel(Context context, String tag) {
        NumberWheel wheel = new NumberWheel(context);
        wheel.setTag(tag);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** This app only sets mode 1: 24-hour clock, hours and minutes, as these wheels show. */
    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    public void setTimeFormatter(TimeFormatter formatter) {
        this.formatter = formatter;
        refresh();
    }

    /** The time the wheels open on. */
    public void setDefaultValue(TimeEntity time) {
        hourWheel.setValue(time.getHour());
        minuteWheel.setValue(time.getMinute());
    }

    public int getSelectedHour() {
        return hourWheel.getValueWithin(0, 23);
    }

    public int getSelectedMinute() {
        return minuteWheel.getValueWithin(0, 59);
    }

    public int getSelectedSecond() {
        return 0;
    }

    private void refresh() {
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = formatter != null ? formatter.formatHour(i) : String.valueOf(i);
        }
        hourWheel.setItems(0, hours);
        String[] minutes = new String[60];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = formatter != null ? formatter.formatMinute(i) : String.valueOf(i);
        }
        minuteWheel.setItems(0, minutes);
    }
}
