/*
 * Turns a RecyclerView's free scrolling into paging with a fling listener and a scroll listener
 * that share startOffset and currentPage. setUpRecycleView must be called before anything pages. A
 * drag records the offset where it began, a fling then targets the page next to that start, and
 * when scrolling stops the list is pulled to the nearest page boundary. The listener is told only
 * once the list rests exactly on a new page. Page size, offset and range are read from the view on
 * every call, so they follow layout and orientation changes.
 */
package com.fenriza.xiaosenlin.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a RecyclerView a page (its own width, or height for a vertical list) at a time: a
 * fling moves one page on, a slow drag settles on the nearest page. The page reached is reported
 * to the listener (0 is the first page).
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    /**
     * Scroll offset at the moment the last drag began; a fling measures its page from here, not
     * from where the finger lifted.
     */
    private int startOffset;
    /**
     * Last page reported to the listener. It starts at 0, so resting on the first page at the
     * start fires no callback.
     */
    private int currentPage;

    public void setUpRecycleView(RecyclerView recycleView) {
        mRecyclerView = recycleView;
        recycleView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Only the sign of the velocity is used, so any fling, however slow, moves exactly
                // one page. Example: with page size 1000 and a drag that started at offset 1100,
                // page rounds to 1 and a forward fling targets page 2, at offset 2000.
                int velocity = isVertical() ? velocityY : velocityX;
                int page = Math.round((float) startOffset / pageSize());
                scrollToPage(velocity > 0 ? page + 1 : page - 1);
                // Returning true consumes the fling, so RecyclerView runs no momentum scroll of
                // its own on top of the page scroll.
                return true;
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Dragging captures the start offset for onFling. The idle branch needs a laid-out
                // view, because pageSize() is the divisor for the rounding and for lastPage().
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    startOffset = offset();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && pageSize() > 0) {
                    int max = maxOffset();
                    // At or past the end, the last page is chosen even where rounding gives a
                    // lower one, so a short final page is reachable. Example: with page size 1000,
                    // offset 1400 rounds to page 1 and offset 1600 rounds to page 2.
                    int page = offset() >= max ? lastPage() : Math.round((float) offset() / pageSize());
                    // If the list is off a boundary it scrolls there; that scroll ends in another
                    // idle state, which lands in the else branch and reports the page.
                    if (targetOffset(page) != offset()) {
                        scrollToPage(page);
                    } else if (page != currentPage) {
                        currentPage = page;
                        if (mOnPageChangeListener != null) {
                            mOnPageChangeListener.onPageChange(page);
                        }
                    }
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    private void scrollToPage(int page) {
        if (pageSize() <= 0) {
            return;
        }
        // The page is clamped to 0..lastPage before its offset is taken, so a fling before the
        // first page or past the last settles on that end page.
        int dist = targetOffset(Math.max(0, Math.min(page, lastPage()))) - offset();
        if (dist != 0) {
            if (isVertical()) {
                mRecyclerView.smoothScrollBy(0, dist);
            } else {
                mRecyclerView.smoothScrollBy(dist, 0);
            }
        }
    }

    private boolean isVertical() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        // With no layout manager, or one that scrolls only horizontally, the list is treated as
        // horizontal.
        return lm != null && lm.canScrollVertically();
    }

    private int pageSize() {
        return isVertical() ? mRecyclerView.getHeight() : mRecyclerView.getWidth();
    }

    private int offset() {
        return isVertical() ? mRecyclerView.computeVerticalScrollOffset() : mRecyclerView.computeHorizontalScrollOffset();
    }

    private int maxOffset() {
        // Largest reachable offset: total content length minus visible length. It is zero or
        // negative when everything fits.
        return isVertical()
                ? mRecyclerView.computeVerticalScrollRange() - mRecyclerView.computeVerticalScrollExtent()
                : mRecyclerView.computeHorizontalScrollRange() - mRecyclerView.computeHorizontalScrollExtent();
    }

    private int lastPage() {
        // Ceiling of maxOffset over page size, so a partial last page still counts. Example:
        // maxOffset 2500 and page size 1000 give (2500 + 999) / 1000 = 3.
        return (maxOffset() + pageSize() - 1) / pageSize();
    }

    private int targetOffset(int page) {
        // Page start clamped to the end of the content. Example: page 3 with page size 1000 and
        // maxOffset 2500 gives min(3000, 2500) = 2500; a negative maxOffset gives 0.
        return Math.min(page * pageSize(), Math.max(0, maxOffset()));
    }
}
