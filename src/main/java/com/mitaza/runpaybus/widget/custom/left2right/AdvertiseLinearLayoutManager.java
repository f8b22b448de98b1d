/*
 * Replaces the layout manager's smooth scroll with a LinearSmoothScroller that snaps to start on
 * both axes. The target item therefore ends aligned with the list's start edge rather than merely
 * on screen; layout itself is unchanged.
 */
package com.mitaza.runpaybus.widget.custom.left2right;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scroll brings the target row to the top (the start) of the
 * list, not just into view.
 */
public class AdvertiseLinearLayoutManager extends LinearLayoutManager {

    public AdvertiseLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call because a smooth scroller is bound to one target
        // and one run; both overrides make this work for vertical and horizontal lists alike.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // The target must be set before startSmoothScroll, which hands the scroller to the
        // RecyclerView to run.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
