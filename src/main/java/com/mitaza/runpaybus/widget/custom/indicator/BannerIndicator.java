/*
 * Draws the banner's page bars from the shared indicator config. onMeasure sizes the view to fit
 * every bar and gap, and onDraw lays the bars out left to right with the current one widened. Both
 * read the same config values, so the measured width matches what is drawn. With one page or none,
 * the view measures 0 x 0 and draws nothing.
 */
package com.mitaza.runpaybus.widget.custom.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * The banner's page indicator: one rounded bar per page, the current page's bar wider and in the
 * selected colour. Sizes and colours come from the indicator's IndicatorConfig.
 */
public class BannerIndicator extends BaseIndicator {

    /**
     * Reused for every bar on each draw so that onDraw allocates nothing.
     */
    private final RectF bar = new RectF();

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float barHeight() {
        // A config height of zero or less falls back to the normal bar width, so unselected bars
        // come out square before rounding.
        return config.getHeight() > 0 ? config.getHeight() : config.getNormalWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.getIndicatorSize();
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Every bar but one is normal width plus a gap, and the last term is the single selected
        // bar; e.g. 5 pages, normal 10, space 6, selected 20 gives 4 x 16 + 20 = 84 px, with no
        // gap after the last bar.
        int width = (count - 1) * (config.getNormalWidth() + config.getIndicatorSpace()) + config.getSelectedWidth();
        setMeasuredDimension(width, (int) Math.ceil(barHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float height = barHeight();
        // Without a configured radius, half the height gives fully rounded ends.
        float radius = config.getRadius() > 0 ? config.getRadius() : height / 2;
        float left = 0;
        for (int i = 0; i < count; i++) {
            // If the current position is outside 0 to count - 1, no bar matches and every bar is
            // drawn at normal width and colour.
            boolean selected = i == config.getCurrentPosition();
            float width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            bar.set(left, 0, left + width, height);
            canvas.drawRoundRect(bar, radius, radius, mPaint);
            left += width + config.getIndicatorSpace();
        }
    }
}
