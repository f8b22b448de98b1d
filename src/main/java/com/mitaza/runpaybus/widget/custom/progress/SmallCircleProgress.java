package com.mitaza.runpaybus.widget.custom.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * A thin ring filled clockwise from the top by value / max.
 */
public class SmallCircleProgress extends ArcProgressView {

    public SmallCircleProgress(Context context) {
        this(context, null);
    }

    public SmallCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawArcs(canvas, -90, 360);
    }
}
