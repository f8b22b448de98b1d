/*
 * Draws an open arc from 135 degrees over 270, leaving the gap at the bottom, then a ring of tick
 * marks inside it coloured by progress, and finally the raw value in the middle. drawArcs must run
 * first because the tick and text positions are taken from the oval it lays out.
 */
package com.mitaza.runpaybus.widget.custom.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A dial: a 270-degree arc open at the bottom, ringed by tick marks, filled by value / max, with the
 * value in its middle.
 */
public class DialProgress extends ArcProgressView {

    private static final float START = 135;
    private static final float SWEEP = 270;
    private static final int TICKS = 30;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DialProgress(Context context) {
        this(context, null);
    }

    public DialProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 8);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(PROGRESS_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 6 * density;
        drawArcs(canvas, START, SWEEP);
        // ticks inside the arc: orange up to the value, grey after it
        float cx = oval.centerX();
        float cy = oval.centerY();
        // The outer end of each tick sits a 6 dp gap inside the inner edge of the arc's stroke,
        // and each tick is 6 dp long.
        float outer = oval.width() / 2 - progressPaint.getStrokeWidth() / 2 - gap;
        float inner = outer - 6 * density;
        // The number of tick steps filled; e.g. a fraction of 0.5 gives 15, so ticks 0 to 15 are
        // orange.
        float filled = fraction() * TICKS;
        // The inclusive bound draws 31 ticks, with one at each end of the arc.
        for (int i = 0; i <= TICKS; i++) {
            double angle = Math.toRadians(START + SWEEP * i / TICKS);
            // The filled > 0 test keeps tick 0 grey at zero progress, where 0 <= 0 would otherwise
            // colour it.
            tickPaint.setColor(i <= filled && filled > 0 ? PROGRESS_COLOR : TRACK_COLOR);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin, tickPaint);
        }
        textPaint.setTextSize(oval.height() / 5);
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        float v = getValue();
        // Whole values print without a decimal point; e.g. 42.0 shows 42 while 42.5 stays 42.5.
        canvas.drawText(v == (long) v ? String.valueOf((long) v) : String.valueOf(v), cx, baseline, textPaint);
    }
}
