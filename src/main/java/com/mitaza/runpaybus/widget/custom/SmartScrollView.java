/*
 * Passes each scroll change to one listener: onScrolled with the new top offset every time, then
 * onScrolledToTop at offset 0 or below, or onScrolledToBottom once the visible area reaches the
 * end of the first child.
 */
package com.mitaza.runpaybus.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position, and reaching the top or the bottom.
 */
public class SmartScrollView extends ScrollView {

    public interface ISmartScrollChangedListener {
        /** @param dy the scroll position: pixels scrolled from the top */
        void onScrolled(int dy);

        void onScrolledToTop();

        void onScrolledToBottom();
    }

    private ISmartScrollChangedListener listener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        listener.onScrolled(t);
        if (t <= 0) {
            listener.onScrolledToTop();
        } else if (getChildCount() > 0) {
            View child = getChildAt(0);
            // Visible height is the view's height minus vertical padding: with a height of 1000,
            // no padding and a 3000-pixel child, the bottom is reported for every offset from 2000
            // on.
            if (t + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight()) {
                listener.onScrolledToBottom();
            }
        }
    }
}
