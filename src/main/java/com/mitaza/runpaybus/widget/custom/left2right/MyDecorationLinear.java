/*
 * Draws a divider drawable after each child of a linear RecyclerView. getItemOffsets reserves the
 * divider's thickness after every item, and onDraw paints the drawable into that reserved strip
 * beside each visible child. Both use thickness(), so the reserved space and the drawing agree.
 * The orientation passed in must match the layout manager's, and any value other than VERTICAL is
 * treated as horizontal.
 */
package com.mitaza.runpaybus.widget.custom.left2right;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider drawable after every row of a linear list: below each row in a vertical list, right of
 * each in a horizontal one. Its thickness is the drawable's own size (1 px if it has none).
 */
public class MyDecorationLinear extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final Rect bounds = new Rect();

    public MyDecorationLinear(Context context, int orientation, int drawableRes) {
        this.orientation = orientation;
        // Loaded once and shared by every row; its bounds are reset before each draw.
        this.divider = ContextCompat.getDrawable(context, drawableRes);
    }

    private int thickness() {
        int size = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // Drawables with no intrinsic size, such as plain colours that report -1, fall back to 1
        // px.
        return size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The offset goes only on the bottom or right edge, so the last item also gets a
            // divider after it.
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include the offset set in getItemOffsets, so bounds.bottom or
            // bounds.right is the outer edge of the reserved strip.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation makes the divider follow a row while it animates; e.g.
                // bottom 200, translationY 10 and thickness 2 give a divider from 208 to 210.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), bottom - thickness(), parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - thickness(), parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
