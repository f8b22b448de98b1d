/*
 * Adds nested scrolling to a ListView for parents such as CoordinatorLayout: each
 * NestedScrollingChild method hands its arguments to one NestedScrollingChildHelper and returns
 * its result, so scroll and fling offers reach the nested scrolling parent.
 */
package com.mitaza.runpaybus.widget.custom;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class CoordinatorLayoutListView extends ListView implements NestedScrollingChild {
    /**
     * Holds the enabled flag and the current nested scrolling parent that the interface methods
     * below read and change.
     */
    private final NestedScrollingChildHelper mScrollingChildHelper;
    public CoordinatorLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be created before the call below, since the overridden setNestedScrollingEnabled
        // writes into this helper.
        mScrollingChildHelper = new NestedScrollingChildHelper(this);
        // Below API 21 nested scrolling is left disabled in the helper, so the dispatch calls
        // report that nothing was consumed.
        if (Build.VERSION.SDK_INT >= 21) {
            this.setNestedScrollingEnabled(true);
        }
    }
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.mScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.mScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * Returns true only when a parent accepts nested scrolling on the given axes; the dispatch
     * methods above act only while such a parent is held.
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return this.mScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.mScrollingChildHelper.stopNestedScroll();
    }
}
