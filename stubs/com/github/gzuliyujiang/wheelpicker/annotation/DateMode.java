// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Which wheels a date picker shows. */
@Retention(RetentionPolicy.SOURCE)
public @interface DateMode {
    /** Year, month and day. */
    int YEAR_MONTH_DAY = 0;
}
