// Stand-in for iielse SwitchButton's SwitchView (com.github.iielse:switchbutton, not served): a toggle
// that flips on each tap and draws a green track with the knob on the right when opened, a grey one
// with the knob on the left when closed. c() is the shrunk name the app calls for isOpened().
package com.github.iielse.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
    private static final int OPENED_COLOR = 0xFF4EBB7F;
    private static final int CLOSED_COLOR = 0xFFE3E3E3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        setOpened(!opened);
        return super.performClick();
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /** isOpened */
    public boolean c() {
        return opened;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? OPENED_COLOR : CLOSED_COLOR);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        float knobRadius = r - h / 15f;
        canvas.drawCircle(opened ? w - r : r, r, knobRadius, paint);
    }
}
