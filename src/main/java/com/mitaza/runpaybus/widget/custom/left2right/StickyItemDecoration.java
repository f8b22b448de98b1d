/*
 * Pins a copy of the current section title over the top of a RecyclerView. onDrawOver finds the
 * nearest title at or above the first visible row, binds it into a private view holder kept
 * outside the list, and draws that holder's view at the top. The pinned title is shifted up when
 * the next title on screen reaches it. Title view types are learnt by creating a sample holder and
 * checking its tag, then cached for each adapter. An adapter data observer drops the bound
 * position on any change, so the header is rebound on the next frame.
 */
package com.mitaza.runpaybus.widget.custom.left2right;

import android.graphics.Canvas;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the title row of the group at the top of the list pinned there while the group's rows
 * scroll under it; the next title pushes it up. Title rows are those whose view tag is
 * {@code Boolean.TRUE} (set by the adapter's title holder).
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /** view type -> whether its rows are titles */
    private final SparseBooleanArray titleTypes = new SparseBooleanArray();
    /**
     * This holder is never attached to the RecyclerView, so bindHeader measures and lays it out by
     * hand.
     */
    private RecyclerView.ViewHolder header;
    /**
     * The adapter position last bound into header; NO_POSITION forces a rebind.
     */
    private int headerPosition = RecyclerView.NO_POSITION;
    /**
     * The adapter the observer is registered with, compared on each frame to detect a swapped
     * adapter.
     */
    private RecyclerView.Adapter headerAdapter;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Positions may have shifted, so the bound position is no longer trusted; the type
            // cache and the holder are kept.
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    private boolean isTitleType(RecyclerView parent, int viewType) {
        // indexOfKey is used so that a cached false can be told apart from a missing key.
        int i = titleTypes.indexOfKey(viewType);
        if (i >= 0) {
            return titleTypes.valueAt(i);
        }
        // Creates a throwaway holder only to read its tag; because the result is cached below,
        // this happens once for each view type of each adapter.
        RecyclerView.ViewHolder holder = parent.getAdapter().createViewHolder(parent, viewType);
        boolean title = Boolean.TRUE.equals(holder.itemView.getTag());
        titleTypes.put(viewType, title);
        return title;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // On the first frame or after the adapter is replaced, the observer moves to the new
        // adapter, and the types and holder that belonged to the old one are forgotten.
        if (adapter != headerAdapter) {
            if (headerAdapter != null) {
                headerAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            headerAdapter = adapter;
            adapter.registerAdapterDataObserver(dataObserver);
            titleTypes.clear();
            header = null;
        }
        // Children are in layout order, so child 0 is the topmost visible row; it has no position
        // while being removed or before its first layout.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int titlePos = first;
        // Walks back from the first visible row to its section title; e.g. if row 0 is a title,
        // rows 1 to 4 are items and row 3 is first visible, titlePos becomes 0. Only uncached
        // types create a holder along the way.
        while (titlePos >= 0 && !isTitleType(parent, adapter.getItemViewType(titlePos))) {
            titlePos--;
        }
        // Rows above the first title have no section, so nothing is pinned.
        if (titlePos < 0) {
            return;
        }
        View headerView = bindHeader(parent, adapter, titlePos);

        // the next title on screen pushes the pinned one up
        float offset = 0;
        // The loop starts at 1 because child 0 is the row the header covers; this check reads the
        // tag of attached children rather than calling isTitleType.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (Boolean.TRUE.equals(child.getTag()) && parent.getChildAdapterPosition(child) > titlePos) {
                // The offset is the gap between the next title's top and the header's bottom,
                // capped at 0 so the header only moves up; e.g. a 40 px header with the next title
                // 25 px below the top padding gives -15.
                offset = Math.min(0, child.getTop() - parent.getPaddingTop() - headerView.getHeight());
                break;
            }
        }
        c.save();
        // The header is drawn inside the parent's left and top padding, moved up by the push
        // offset.
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        if (headerView.getBackground() == null) {
            // rows must not show through a see-through title
            c.clipRect(0, 0, headerView.getWidth(), headerView.getHeight());
            c.drawColor(Color.WHITE);
        }
        headerView.draw(c);
        // Restores the state saved above, dropping both the translation and any clip.
        c.restore();
    }

    @SuppressWarnings("unchecked")
    private View bindHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        int viewType = adapter.getItemViewType(position);
        // A new holder is made only when there is none yet or when the title at this position has
        // a different view type from the cached holder.
        if (header == null || header.getItemViewType() != viewType) {
            header = adapter.createViewHolder(parent, viewType);
            headerPosition = RecyclerView.NO_POSITION;
        }
        // Binding only when the position changes avoids rebinding on every frame while scrolling
        // within one section.
        if (headerPosition != position) {
            adapter.bindViewHolder(header, position);
            headerPosition = position;
        }
        View view = header.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // An exact width equal to the padded list width and an unbounded height let the title take
        // its natural height; the layout call that follows gives it real bounds, since it never
        // goes through the list's own layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
