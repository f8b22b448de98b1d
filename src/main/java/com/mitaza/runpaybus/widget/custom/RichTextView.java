/*
 * A text view that shows compound drawables, taken from XML attributes or from setters, rescaled
 * to a configured width and height. initView reads the styled attributes, optionally puts a fixed
 * arrow bitmap in the right slot, then calls drawRichView. drawRichView turns each drawable into a
 * bitmap, scales it through drawableSize and installs it. Setters only change the shared fields
 * and return this for chaining. Only setLeftDrawable triggers a redraw, from a TimerUtils
 * subscription, so size and padding setters must be called before it to take effect.
 */
package com.mitaza.runpaybus.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.TimerUtils;
import com.zhy.autolayout.f.b_2;

public class RichTextView extends AppCompatTextView {

    /**
     * When true, the right slot gets the arrow bitmap without drawableSize scaling, and the top
     * drawable is not shown.
     */
    private boolean drawArrow;

    private Drawable leftDrawable, topDrawable, rightDrawable;
    private int drawablePadding;
    /**
     * Target bitmap size, default 0 when the attribute is absent; passed through b_2.h before
     * every scale.
     */
    private int mWidth, mHeight;


    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 处理drawable
     */
    private Drawable drawableSize(Bitmap drawable) {
        // A missing drawable yields null, which leaves that compound slot empty.
        if (drawable == null)
            return null;

        int width = b_2.h(mWidth),
                height = b_2.h(mHeight),
                drawablePadding = b_2.j(this.drawablePadding);

        Drawable leftDrawable = new BitmapDrawable(getResources(), BitmapUtils.scaleBitmap(drawable, width, height));
        // Padding is view-wide, so each scaled drawable reapplies the same value.
        setCompoundDrawablePadding(drawablePadding);

        return leftDrawable;
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attributes are read by index within R.styleable.RichTextView; the array is recycled once
        // all values are copied into fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RichTextView);
        mWidth = typedArray.getDimensionPixelSize(4, 0);
        mHeight = typedArray.getDimensionPixelSize(2, 0);
        drawablePadding = typedArray.getDimensionPixelSize(3, 0);
        leftDrawable = typedArray.getDrawable(5);
        rightDrawable = typedArray.getDrawable(6);
        topDrawable = typedArray.getDrawable(7);
        drawArrow = typedArray.getBoolean(1, false);
        typedArray.recycle();
        /** 右侧箭头图标 **/
        if (drawArrow) {
            // The arrow is scaled to a fixed 21x35 and installed as is by drawRichView in arrow
            // mode, ignoring mWidth and mHeight.
            Bitmap drawable = BitmapUtils.getBitmapFromResource(R.drawable.img_more_arrow);
            if (drawable != null)
                rightDrawable = new BitmapDrawable(getResources(), BitmapUtils.scaleBitmap(drawable, 21, 35));
        }
        drawRichView();
    }

    public void drawRichView() {
        // The bottom slot is always null. Arrow mode scales only the left drawable; otherwise
        // left, top and right are all scaled.
        if (drawArrow)
            setCompoundDrawablesWithIntrinsicBounds(drawableSize(BitmapUtils.drawableToBitmap(leftDrawable)), null, rightDrawable, null);
        else
            setCompoundDrawablesWithIntrinsicBounds(drawableSize(BitmapUtils.drawableToBitmap(leftDrawable)), drawableSize(BitmapUtils.drawableToBitmap(topDrawable)),
                    drawableSize(BitmapUtils.drawableToBitmap(rightDrawable)), null);
    }

    /**
     * Stored only; it applies on the next drawRichView, where drawableSize calls
     * setCompoundDrawablePadding.
     */
    public RichTextView setDrawablePadding(int drawablePadding) {
        this.drawablePadding = drawablePadding;
        return this;
    }

    public RichTextView setLeftDrawable(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
        TimerUtils.timerOnMainThread(0L).subscribe(leftDrawable1 -> {
            drawRichView();
        });
        return this;
    }

    public RichTextView setRichHeight(int mHeight) {
        this.mHeight = mHeight;
        return this;
    }

    public RichTextView setRichWidth(int mWidth) {
        this.mWidth = mWidth;
        return this;
    }

    public RichTextView setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        return this;
    }

    public RichTextView setTopDrawable(Drawable topDrawable) {
        this.topDrawable = topDrawable;
        return this;
    }
}
