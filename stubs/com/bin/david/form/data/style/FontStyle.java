// Stand-in for SmartTable (not served by any registry here): only the members this app calls.
package com.bin.david.form.data.style;

/** How text is drawn: size in px and colour. */
public class FontStyle {

    private final int textSize;
    private final int textColor;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
