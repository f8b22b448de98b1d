/*
 * Base for the arc-style progress views. It reads the maximum and value from layout attributes,
 * owns the shared track and progress paints, and gives subclasses drawArcs and fraction to draw
 * with. Subclasses call drawArcs first in onDraw, which lays out oval, and then read oval for any
 * extra drawing. The setters only store the value and invalidate, so the next draw picks it up.
 */
package com.mitaza.runpaybus.widget.custom.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mitaza.runpaybus.R;

/**
 * What the three progress views share: a value out of a maximum (from the layout's
 * {@code app:progressMax}/{@code app:progressValue} or the setters) drawn as an arc over a grey track.
 */
abstract class ArcProgressView extends View {

    static final int TRACK_COLOR = 0xFFEEEEEE;
    static final int PROGRESS_COLOR = 0xFFFF6010;

    final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF oval = new RectF();
    /**
     * Pixels per dp, read once; subclasses scale their dp sizes by it.
     */
    final float density;
    private float maxValue;
    private float value;

    ArcProgressView(Context context, AttributeSet attrs, float strokeDp) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressView);
        // When the attributes are absent, the maximum defaults to 100 and the value to 0.
        maxValue = a.getFloat(R.styleable.ArcProgressView_progressMax, 100f);
        value = a.getFloat(R.styleable.ArcProgressView_progressValue, 0f);
        // recycle returns the TypedArray to the framework for reuse, so it must not be read after
        // this.
        a.recycle();
        for (Paint p : new Paint[]{trackPaint, progressPaint}) {
            p.setStyle(Paint.Style.STROKE);
            // Both paints share one stroke width so that the track and progress arcs line up;
            // round caps extend each arc end by half a stroke.
            p.setStrokeWidth(strokeDp * density);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setColor(PROGRESS_COLOR);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    float getValue() {
        return value;
    }

    /** The filled share, 0 to 1. */
    float fraction() {
        // A maximum of zero or less shows as empty instead of dividing; other values clamp, e.g.
        // 150 of 100 gives 1 and -5 gives 0.
        return maxValue <= 0 ? 0 : Math.max(0, Math.min(1, value / maxValue));
    }

    /** The largest centred square inside the padding, inset by half the stroke. */
    void layoutOval() {
        // The stroke is centred on the oval's edge, so insetting by half of it keeps the whole
        // line inside the padding.
        float inset = progressPaint.getStrokeWidth() / 2;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        // Centres the square along the longer side; e.g. 300 x 200 of content gives a 200 px
        // square starting 50 px right of the left padding.
        float left = getPaddingLeft() + (w - size) / 2;
        float top = getPaddingTop() + (h - size) / 2;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (100 * density);
        // resolveSize uses 100 dp when the parent leaves the size open, the given size under
        // EXACTLY, and the smaller of the two under AT_MOST.
        setMeasuredDimension(resolveSize(fallback, widthMeasureSpec), resolveSize(fallback, heightMeasureSpec));
    }

    /** Track then progress as arcs from startAngle over sweepAngle degrees. */
    void drawArcs(Canvas canvas, float startAngle, float sweepAngle) {
        layoutOval();
        canvas.drawArc(oval, startAngle, sweepAngle, false, trackPaint);
        // Only a positive sweep is drawn, so an empty or zero value shows the bare track.
        float sweep = sweepAngle * fraction();
        if (sweep > 0) {
            canvas.drawArc(oval, startAngle, sweep, false, progressPaint);
        }
    }
}
