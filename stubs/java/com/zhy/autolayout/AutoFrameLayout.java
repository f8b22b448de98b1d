// Stand-in for zhy AutoLayout's AutoFrameLayout (com.zhy:autolayout, not served), which
// AutoLayoutActivity puts in place of each FrameLayout of a layout: children's px values are design
// pixels scaled to this display.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {
    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AutoLayoutInfo.applyToChildren(this);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams implements AutoLayoutInfo.Holder {
        private final AutoLayoutInfo info;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            info = AutoLayoutInfo.read(c, attrs);
        }

        @Override
        public AutoLayoutInfo autoLayoutInfo() {
            return info;
        }
    }
}
