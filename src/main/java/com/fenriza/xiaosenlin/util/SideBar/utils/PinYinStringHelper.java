package com.fenriza.xiaosenlin.util.SideBar.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Pinyin of Chinese names for the side-bar lists, taken from the ICU transliterator that Android
 * ships ("Han-Latin", tone marks removed). Characters that are not hanzi are kept as they are.
 */
public class PinYinStringHelper {

    private static Transliterator transliterator;

    private static synchronized String toLatin(char c) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(String.valueOf(c)).trim().toLowerCase(Locale.ROOT);
    }

    private static boolean isHanzi(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /**
     * Full pinyin without spaces, e.g. "绿萝" gives "luluo".
     */
    public static String getPingYin(String str) {
        StringBuilder sb = new StringBuilder();
        if (str == null) {
            return "";
        }
        for (char c : str.toCharArray()) {
            sb.append(isHanzi(c) ? toLatin(c) : String.valueOf(c));
        }
        return sb.toString();
    }

    /**
     * The first letter of each hanzi's pinyin, e.g. "绿萝" gives "ll".
     */
    public static String getPinYinHeadChar(String str) {
        StringBuilder sb = new StringBuilder();
        if (str == null) {
            return "";
        }
        for (char c : str.toCharArray()) {
            if (isHanzi(c)) {
                String py = toLatin(c);
                sb.append(py.isEmpty() ? String.valueOf(c) : py.substring(0, 1));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The pinyin of the first character (the character itself when it is no hanzi).
     */
    public static String getFirstPingYin(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        char c = str.charAt(0);
        return isHanzi(c) ? toLatin(c) : String.valueOf(c);
    }

    /**
     * The side-bar letter: the upper-case first letter of the pinyin, "#" when it is not A-Z.
     */
    public static String getAlpha(String str) {
        String py = getFirstPingYin(str);
        if (py.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(py.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
