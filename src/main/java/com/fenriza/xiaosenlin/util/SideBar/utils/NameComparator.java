/*
 * Orders objects by a name, one character at a time, for the side-bar lists. compare resets
 * compareCallNum, and compareString counts its recursion depth there while it recurses on the rest
 * of both names as their heads tie. Empty names sort first, then hanzi and letters, then digits
 * 1-9, then everything else. Hanzi and letters are interleaved by pinyin initial, so "A" precedes
 * "北".
 */
package com.fenriza.xiaosenlin.util.SideBar.utils;

import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * Sorts by a name as UserCountComparator sorts by company name; each subclass says which name.
 */
public abstract class NameComparator implements Comparator {
    /**
     * Depth of the current compareString call; 1 means the first characters are being compared.
     */
    private int compareCallNum = 0;

    /** The name to sort by; it must not be null, or length() throws. */
    protected abstract String name(Object o);

    public int compare(Object o1, Object o2) {
        compareCallNum = 0;
        return this.compareString(name(o1), name(o2));
    }

    private int compareString(String s1, String s2) {
        compareCallNum++;
        if (s1.length() == 0 && s2.length() == 0)
            return 0;
        if (s1.length() == 0)
            return -1;
        if (s2.length() == 0)
            return +1;

        String sub1 = s1.substring(0, 1), sub2 = s2.substring(0, 1);

        int t1 = getFirstCharType(s1), t2 = getFirstCharType(s2);

        // A higher type sorts first.
        if (t1 > t2)
            return -1;
        else if (t1 < t2)
            return 1;

        // Both heads are digits or other characters, so plain char order decides, recursing when
        // they are equal.
        if (t1 < 9 && t2 < 9) {
            int c = sub1.compareTo(sub2);
            return c != 0 ? c : this.compareString(s1.substring(1), s2.substring(1));
        }

        String pingyin1 = PinYinStringHelper.getFirstPingYin(s1).substring(0, 1);
        String pingyin2 = PinYinStringHelper.getFirstPingYin(s2).substring(0, 1);

        //如果出现比较嵌套至少执行一次以上，则不需要判断首字的拼音；否则需要判断首字拼音的大小
        if (compareCallNum == 1) {
            // At the first character the pinyin initial decides before the kind, so "b" against
            // "北" ties here on "b".
            int c = pingyin1.compareToIgnoreCase(pingyin2);
            if (c != 0)
                return c;
        }

        t1 = getFirstCharType2(s1);
        t2 = getFirstCharType2(s2);

        // With equal initials a hanzi (10) sorts before a letter (9), so "北" precedes "b".
        if (t1 > t2)
            return -1;
        else if (t1 < t2)
            return 1;

        //嵌套比较时，在比较字符类型之后再比较首字拼音的大小
        if (compareCallNum != 1) {
            int c = pingyin1.compareToIgnoreCase(pingyin2);
            if (c != 0)
                return c;
        }

        if (isLetter(s1) && isLetter(s2)) {
            int c = sub1.compareTo(sub2);
            if (c != 0)
                return c;
        }
        if (isHanzi(s1) && isHanzi(s2)) {
            // Two hanzi compare by the full pinyin of the head, then by char code when the pinyin
            // is the same.
            int c = PinYinStringHelper.getFirstPingYin(s1).compareTo(PinYinStringHelper.getFirstPingYin(s2));
            if (c != 0)
                return c;
            else {
                int c2 = sub1.compareTo(sub2);
                if (c2 != 0)
                    return c2;
            }
        }

        // The heads tie, so the rest is compared, and from here on the kind is compared before the
        // initial.
        return this.compareString(s1.substring(1), s2.substring(1));
    }

    private int getFirstCharType2(String str) {
        if (isHanzi(str))
            return 10;
        else if (isLetter(str))
            return 9;
        else if (isNumber(str))
            return 8;
        else
            return 0;
    }

    /**
     * Letters share type 10 with hanzi here, so the two are kept together for the pinyin
     * comparison.
     */
    private int getFirstCharType(String str) {
        if (isHanzi(str))
            return 10;
        else if (isLetter(str))
            return 10;
        else if (isNumber(str))
            return 8;
        else
            return 0;
    }

    private boolean isLetter(String str) {
        char ch = str.charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        return pattern.matcher("" + ch).matches();
    }

    private boolean isNumber(String str) {
        char ch = str.charAt(0);
        // "0" does not match, so a leading 0 gets type 0, like the other characters.
        Pattern pattern = Pattern.compile("^[1-9]+$");
        return pattern.matcher("" + ch).matches();
    }

    private boolean isHanzi(String str) {
        char ch = str.charAt(0);
        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FA5]+");
        return pattern.matcher("" + ch).matches();
    }
}
