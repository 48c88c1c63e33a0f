// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/** A time of day on the 24-hour clock. */
public class TimeEntity {

    private final int hour;
    private final int minute;
    private final int second;

    private TimeEntity(Calendar calendar) {
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    public static TimeEntity now() {
        return new TimeEntity(Calendar.getInstance());
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return hour + ":" + minute + ":" + second;
    }
}
