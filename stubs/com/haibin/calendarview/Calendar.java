// Stand-in for com.haibin:calendarview (not served by any registry here): only the members this app calls.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the calendar (month 1-based) with its marks. Lunar text is not computed here, so it
 * is empty.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private String lunar = "";
    private int schemeColor;
    private String scheme;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getLunar() {
        return lunar;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public void addScheme(int schemeColor, String scheme) {
        Scheme s = new Scheme();
        s.schemeColor = schemeColor;
        s.scheme = scheme;
        schemes.add(s);
    }

    /** One mark on a day: a colour and a short text. */
    public static class Scheme {
        int schemeColor;
        String scheme;
    }
}
