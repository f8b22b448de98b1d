// Stand-in for zhy AutoLayout's AutoUtils (com.zhy:autolayout, not served by any registry), under the
// shrunk name the app calls: sizes given in pixels of the 1080x1920 design, scaled to this display.
package com.zhy.autolayout.f;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class b_2 {
    public static final int DESIGN_WIDTH = 1080;
    public static final int DESIGN_HEIGHT = 1920;

    /** Design width pixels to screen pixels. */
    public static int j(int designPx) {
        return (int) ((long) designPx * metrics().widthPixels / DESIGN_WIDTH);
    }

    /** Design height pixels to screen pixels. */
    public static int g(int designPx) {
        return (int) ((long) designPx * metrics().heightPixels / DESIGN_HEIGHT);
    }

    /** Design width pixels to screen pixels, rounded up. */
    public static int i(int designPx) {
        return ceilDiv((long) designPx * metrics().widthPixels, DESIGN_WIDTH);
    }

    /** Design height pixels to screen pixels, rounded up. */
    public static int h(int designPx) {
        return ceilDiv((long) designPx * metrics().heightPixels, DESIGN_HEIGHT);
    }

    /** Reads the view's size, margins, padding and text size as design pixels and scales them. */
    public static void a(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = j(lp.width);
            if (lp.height > 0) lp.height = g(lp.height);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(j(mlp.leftMargin), g(mlp.topMargin), j(mlp.rightMargin), g(mlp.bottomMargin));
            }
        }
        view.setPadding(j(view.getPaddingLeft()), g(view.getPaddingTop()),
                j(view.getPaddingRight()), g(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, j(Math.round(tv.getTextSize())));
        }
        view.requestLayout();
    }

    private static int ceilDiv(long a, int b) {
        return (int) (a >= 0 ? (a + b - 1) / b : a / b);
    }

    private static DisplayMetrics metrics() {
        Resources res = null;
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) res = ((android.content.Context) app).getResources();
        } catch (ReflectiveOperationException ignored) {
        }
        return (res != null ? res : Resources.getSystem()).getDisplayMetrics();
    }
}
