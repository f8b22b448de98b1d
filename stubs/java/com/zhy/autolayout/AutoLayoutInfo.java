// Part of the stand-in for zhy AutoLayout (com.zhy:autolayout, not served): the px-valued attributes of
// a child of an Auto* layout, read as pixels of the 1080x1920 design and applied once, scaled.
package com.zhy.autolayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.f.b_2;

import java.util.Arrays;

final class AutoLayoutInfo {
    /** Layout params that carry the info read from their child's attributes. */
    interface Holder {
        AutoLayoutInfo autoLayoutInfo();
    }

    private static final int W = 0, H = 1, M = 2, ML = 3, MT = 4, MR = 5, MB = 6,
            P = 7, PL = 8, PT = 9, PR = 10, PB = 11, TEXT = 12;
    /**
     * Only these thirteen attributes are read, each with a fixed width or height axis; the
     * AutoLayout library also scales min and max width and height, and lets layout_auto_basewidth
     * and layout_auto_baseheight choose the axis per attribute, which this stub ignores.
     */
    private static final int[] IDS = {
            android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_margin, android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom,
            android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop,
            android.R.attr.paddingRight, android.R.attr.paddingBottom, android.R.attr.textSize};
    private static final int[] SORTED = IDS.clone();
    private static final int UNSET = Integer.MIN_VALUE;

    static {
        Arrays.sort(SORTED);
    }

    private final int[] designPx = new int[IDS.length];
    private boolean applied;

    private AutoLayoutInfo() {
        Arrays.fill(designPx, UNSET);
    }

    /** The child's attributes given in px, or null when it has none. */
    static AutoLayoutInfo read(Context context, AttributeSet attrs) {
        if (attrs == null) return null;
        TypedArray ta = context.obtainStyledAttributes(attrs, SORTED);
        AutoLayoutInfo info = null;
        try {
            for (int k = 0; k < IDS.length; k++) {
                TypedValue v = ta.peekValue(Arrays.binarySearch(SORTED, IDS[k]));
                if (v != null && v.type == TypedValue.TYPE_DIMENSION
                        && v.getComplexUnit() == TypedValue.COMPLEX_UNIT_PX) {
                    if (info == null) info = new AutoLayoutInfo();
                    info.designPx[k] = (int) TypedValue.complexToFloat(v.data);
                }
            }
        } finally {
            ta.recycle();
        }
        return info;
    }

    /** Applies the scaled values to each child not yet done; called before the layout measures. */
    static void applyToChildren(ViewGroup parent) {
        for (int c = 0; c < parent.getChildCount(); c++) {
            View child = parent.getChildAt(c);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof Holder) {
                AutoLayoutInfo info = ((Holder) lp).autoLayoutInfo();
                if (info != null && !info.applied) info.apply(child, lp);
            }
        }
    }

    private void apply(View child, ViewGroup.LayoutParams lp) {
        applied = true;
        if (designPx[W] != UNSET) lp.width = w(designPx[W]);
        if (designPx[H] != UNSET) lp.height = h(designPx[H]);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            m.leftMargin = side(ML, M, true, m.leftMargin);
            m.topMargin = side(MT, M, false, m.topMargin);
            m.rightMargin = side(MR, M, true, m.rightMargin);
            m.bottomMargin = side(MB, M, false, m.bottomMargin);
        }
        child.setPadding(side(PL, P, true, child.getPaddingLeft()), side(PT, P, false, child.getPaddingTop()),
                side(PR, P, true, child.getPaddingRight()), side(PB, P, false, child.getPaddingBottom()));
        if (designPx[TEXT] != UNSET && child instanceof TextView) {
            ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, w(designPx[TEXT]));
        }
    }

    private int side(int own, int all, boolean horizontal, int current) {
        int v = designPx[own] != UNSET ? designPx[own] : designPx[all];
        if (v == UNSET) return current;
        return horizontal ? w(v) : h(v);
    }

    private static int w(int px) {
        return atLeastOne(px, b_2.j(px));
    }

    private static int h(int px) {
        return atLeastOne(px, b_2.g(px));
    }

    // A 1px line in the design stays visible on a smaller screen.
    private static int atLeastOne(int design, int scaled) {
        return design != 0 && scaled == 0 ? (design > 0 ? 1 : -1) : scaled;
    }
}
