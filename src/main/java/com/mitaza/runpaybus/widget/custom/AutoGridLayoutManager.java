/*
 * Sizes a RecyclerView grid from its first item: onMeasure binds item 0, takes the width from the
 * width spec and the height as that item's measured height times the span count (a 40 px item with
 * 3 spans gives 120 px), then reports that cached pair on every later pass.
 */
package com.mitaza.runpaybus.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoGridLayoutManager extends GridLayoutManager {

    private int measuredWidth = 0;
    private int measuredHeight = 0;



    public AutoGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AutoGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        // Runs only until a height above 0 is cached; if fetching item 0 fails, the size stays 0
        // by 0 and the next pass retries.
        if (measuredHeight <= 0) {
            try {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    measureChild(view, widthSpec, heightSpec);
                    measuredWidth = View.MeasureSpec.getSize(widthSpec);
                    measuredHeight = view.getMeasuredHeight() * getSpanCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
