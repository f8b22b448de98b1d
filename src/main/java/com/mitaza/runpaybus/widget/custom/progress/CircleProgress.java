/*
 * Draws a full ring starting at -90 degrees, which is the top in Android's angles, and centres the
 * percentage text inside it with its size set to a quarter of the ring's height.
 */
package com.mitaza.runpaybus.widget.custom.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A ring filled clockwise from the top by value / max, with the percentage in its middle.
 */
public class CircleProgress extends ArcProgressView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 10);
        textPaint.setColor(PROGRESS_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawArcs(canvas, -90, 360);
        textPaint.setTextSize(oval.height() / 4);
        // Ascent is negative, so subtracting half of descent plus ascent puts the text's vertical
        // middle on the oval's centre.
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        // Rounded to a whole percent; e.g. 33.4 of 100 shows 33%.
        canvas.drawText(Math.round(fraction() * 100) + "%", oval.centerX(), baseline, textPaint);
    }
}
