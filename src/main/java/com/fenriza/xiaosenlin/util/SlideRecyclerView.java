/*
 * Handles one touched row per gesture. onInterceptTouchEvent records the down point, scrolls back
 * any other row that was open and measures the menu, then claims the gesture once the drag is
 * clearly horizontal. After that, onTouchEvent scrolls the row within 0..menuWidth and snaps it
 * open or closed on release. Taps and vertical drags fall through to RecyclerView.
 */
package com.fenriza.xiaosenlin.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to reveal their last child (a menu such as a delete button laid
 * out beyond the row's right edge). Releasing past half opens the menu, otherwise it closes; a
 * touch on another row closes the open one.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private ViewGroup slideItem;
    /**
     * This is the width of the row's last child, or 0 when the row has fewer than two children,
     * and 0 keeps the row from sliding.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                sliding = false;
                // This is null when the touch lands between rows; slideItem then becomes null and
                // menuWidth 0.
                View child = findChildViewUnder(x, y);
                if (slideItem != null && slideItem != child) {
                    slideItem.scrollTo(0, 0);
                }
                slideItem = child instanceof ViewGroup ? (ViewGroup) child : null;
                menuWidth = slideItem != null && slideItem.getChildCount() > 1
                        ? slideItem.getChildAt(slideItem.getChildCount() - 1).getWidth() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - downX);
                // Sliding needs a horizontal move beyond the slop that is also larger than the
                // vertical one. With a slop of 8, dx 20 and dy 5 slides, while dx 20 and dy 30 is
                // left to the list.
                if (menuWidth > 0 && dx > touchSlop && dx > Math.abs(y - downY)) {
                    sliding = true;
                    lastX = x;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (sliding && slideItem != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left (smaller x) raises scrollX and pulls the content
                    // left; the clamp keeps it between closed and fully open.
                    int scrollX = slideItem.getScrollX() + (int) (lastX - e.getX());
                    slideItem.scrollTo(Math.max(0, Math.min(scrollX, menuWidth)), 0);
                    lastX = e.getX();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // With menuWidth 200, a scrollX of 120 snaps open to 200, while a scrollX of
                    // 100 is not over 100 and closes to 0.
                    slideItem.scrollTo(slideItem.getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                    sliding = false;
                    return true;
                default:
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }
}
