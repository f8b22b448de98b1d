/*
 * Slides rows by their scrollX. onInterceptTouchEvent records where a touch starts and which row
 * it hit, closes a row left open elsewhere, and takes over once the gesture turns sideways.
 * onTouchEvent then moves that row with the finger and settles it open or closed on release. One
 * Scroller animates the settlingRow in computeScroll. openRow remembers the open row so a touch,
 * list scroll or recycle can close it.
 */
package com.mitaza.runpaybus.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows slide left to show their actions. A row is a horizontal layout whose
 * first child fills the row and whose further children (the actions, e.g. edit and delete) sit past
 * its right edge; dragging a row sideways scrolls it by up to their width, and on release it opens
 * fully or closes. Touching another row, or scrolling the list, closes the open one.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final Scroller scroller;
    /**
     * downX and downY are where the gesture began, for the slop and direction test; lastX is the
     * finger x already applied to the row, so each move scrolls only by the new distance.
     */
    private float downX;
    private float downY;
    private float lastX;
    private View touchedRow;
    private View openRow;
    private View settlingRow;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        // a recycled row comes back closed
        addRecyclerListener(holder -> {
            holder.itemView.scrollTo(0, 0);
            if (openRow == holder.itemView) {
                openRow = null;
            }
        });
    }

    /** The width of a row's actions: its children after the first. */
    private static int menuWidth(View row) {
        if (!(row instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        int width = 0;
        // Starts at 1 to skip the content child; laid-out widths are used, so before layout this
        // gives 0 and the row cannot slide.
        for (int i = 1; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getWidth();
            }
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch first jumps an unfinished settle to its end, so the row never stays
                // half open.
                if (!scroller.isFinished()) {
                    if (settlingRow != null) {
                        settlingRow.scrollTo(scroller.getFinalX(), 0);
                    }
                    scroller.abortAnimation();
                }
                downX = lastX = x;
                downY = y;
                sliding = false;
                touchedRow = findChildViewUnder(x, y);
                // Touching anywhere but the open row closes it and intercepts the down, so the row
                // under the finger does not get that touch; touching the open row itself leaves it
                // open.
                if (openRow != null && openRow != touchedRow) {
                    smoothScrollRow(openRow, 0);
                    openRow = null;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;
                // Only rows with actions slide, and only once the finger has moved past the touch
                // slop more sideways than up or down; the parent is then kept from taking the
                // gesture.
                if (touchedRow != null && menuWidth(touchedRow) > 0
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    lastX = x;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || touchedRow == null) {
            return super.onTouchEvent(e);
        }
        int max = menuWidth(touchedRow);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX: scrollX 100 with lastX 300 and x 260
                // gives 140, clamped to 0..max.
                int target = (int) (touchedRow.getScrollX() + lastX - e.getX());
                touchedRow.scrollTo(Math.max(0, Math.min(max, target)), 0);
                lastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens when past half the actions' width: with max 240, scrollX 121 opens and 120
                // closes.
                boolean open = touchedRow.getScrollX() > max / 2;
                smoothScrollRow(touchedRow, open ? max : 0);
                openRow = open ? touchedRow : null;
                sliding = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING && openRow != null) {
            smoothScrollRow(openRow, 0);
            openRow = null;
        }
    }

    private void smoothScrollRow(View row, int toX) {
        // The one Scroller serves one row, so a still-running animation is finished at its end
        // position before another row takes over.
        if (settlingRow != null && !scroller.isFinished()) {
            settlingRow.scrollTo(scroller.getFinalX(), 0);
            scroller.abortAnimation();
        }
        settlingRow = row;
        int fromX = row.getScrollX();
        scroller.startScroll(fromX, 0, toX - fromX, 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called as the list draws; each step moves the settling row and asks for another frame
        // until the Scroller reports done.
        if (settlingRow != null && scroller.computeScrollOffset()) {
            settlingRow.scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
