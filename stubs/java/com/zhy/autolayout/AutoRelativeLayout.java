// Stand-in for zhy AutoLayout's AutoRelativeLayout (com.zhy:autolayout, not served): a RelativeLayout
// whose children's px sizes, margins, paddings and text sizes are design pixels scaled to this display.
// Its LayoutParams keep the shrunk name a_2 that the app calls.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new a_2(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AutoLayoutInfo.applyToChildren(this);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** AutoRelativeLayout.LayoutParams. */
    public static class a_2 extends RelativeLayout.LayoutParams implements AutoLayoutInfo.Holder {
        private final AutoLayoutInfo info;

        public a_2(Context c, AttributeSet attrs) {
            super(c, attrs);
            info = AutoLayoutInfo.read(c, attrs);
        }

        public a_2(int width, int height) {
            super(width, height);
            info = null;
        }

        @Override
        public AutoLayoutInfo autoLayoutInfo() {
            return info;
        }
    }
}
