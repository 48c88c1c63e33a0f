// Stand-in for the lzj SideBarLayout library (not served by any registry here): only the members this app calls.
package com.lzj.sidebar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical strip of the letters A to Z and #. Touching (or sliding over) a letter marks it and
 * calls onSideBarScrollUpdateItem with it; OnItemScrollUpdateText marks a letter from the list.
 */
public class SideBarLayout extends LinearLayout {
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int MARKED_COLOR = 0xFF1BA85B;

    private OnSideBarLayoutListener listener;
    private String marked;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        for (char c = 'A'; c <= 'Z'; c++) {
            addLetter(String.valueOf(c));
        }
        addLetter("#");
    }

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    /** Marks the given letter (the one the list is scrolled to). */
    public void OnItemScrollUpdateText(String word) {
        marked = word;
        for (int i = 0; i < getChildCount(); i++) {
            TextView letter = (TextView) getChildAt(i);
            boolean on = letter.getText().toString().equals(word);
            letter.setTextColor(on ? MARKED_COLOR : TEXT_COLOR);
            letter.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        float y = event.getY();
        for (int i = 0; i < getChildCount(); i++) {
            TextView letter = (TextView) getChildAt(i);
            if (y >= letter.getTop() && y < letter.getBottom()) {
                String word = letter.getText().toString();
                // A press always reports its letter; sliding reports each new letter once.
                if (action == MotionEvent.ACTION_DOWN || !word.equals(marked)) {
                    OnItemScrollUpdateText(word);
                    if (listener != null) {
                        listener.onSideBarScrollUpdateItem(word);
                    }
                }
                break;
            }
        }
        return true;
    }

    private void addLetter(String text) {
        TextView letter = new TextView(getContext());
        letter.setText(text);
        letter.setTextColor(TEXT_COLOR);
        letter.setTextSize(11);
        letter.setGravity(Gravity.CENTER);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        letter.setPadding(pad, 0, pad, 0);
        addView(letter, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
    }
}
