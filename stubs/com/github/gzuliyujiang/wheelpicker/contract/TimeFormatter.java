// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/** The text a time wheel shows for each number. */
public interface TimeFormatter {

    String formatHour(int hour);

    String formatMinute(int minute);
}
