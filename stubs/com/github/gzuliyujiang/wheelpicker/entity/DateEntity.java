// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/** A calendar day; month runs 1 to 12. */
public class DateEntity {

    private final int year;
    private final int month;
    private final int day;

    private DateEntity(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static DateEntity today() {
        return new DateEntity(Calendar.getInstance());
    }

    /** The day this many months after today. */
    public static DateEntity monthOnFuture(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return new DateEntity(calendar);
    }

    /** The day this many years after today. */
    public static DateEntity yearOnFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return new DateEntity(calendar);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
