// Stand-in for SmartTable (not served by any registry here): only the members this app calls.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Paints the background of one cell, before its text is drawn. */
public interface IBackgroundFormat {

    void drawBackground(Canvas c, Rect rect, Paint paint);
}
