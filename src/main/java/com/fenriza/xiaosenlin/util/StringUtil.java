package com.fenriza.xiaosenlin.util;

/**
 * String helpers: null reads as "".
 */
public class StringUtil {

    /**
     * True for null and for a text of blanks only.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String get(String s) {
        return s == null ? "" : s;
    }

    public static String trim(Object obj) {
        return obj == null ? "" : obj.toString().trim();
    }

    public static String getTrimedString(Object obj) {
        return trim(obj);
    }
}
