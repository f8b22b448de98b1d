/*
 * A horizontally scrolling control that lays out three panels side by side: a finish panel and a
 * continue panel, each half the view's width, then a full-width slide panel. initView must run
 * after layout with a Call listener. It reads the current size, builds the panels and scrolls to
 * the slide panel. On release, horizontal travel above 70% of the width reports slideAction(true)
 * and scrolls to the menu panels. Shorter travel reports slideAction(false) and returns to the
 * slide panel. Clicks on the two menu panels go to continueAction and finishAction.
 */
package com.mitaza.runpaybus.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.utils.general.TimerUtils;
import com.zhy.autolayout.f.b_2;

/**
 * Assumes a Call is set before any touch ends, since ACTION_UP dereferences call without a check.
 */
public class SlideButton extends HorizontalScrollView {

    private Paint roundPaint;

    private Paint imagePaint;

    private Drawable slideDraw;
    private Drawable continueDraw;
    private Drawable finishDraw;

    private String slideText;
    private String finishText;
    private String continueText;

    RichTextView continueTV;

    private int width;
    private int height;

    /**
     * Slide threshold, set to 70% of the width in initView; for a 1000 px width it is 700.
     */
    float slideJudge;

    /**
     * X coordinate recorded on ACTION_DOWN; ACTION_UP measures travel from it.
     */
    float x;

    private boolean toSlide;

    private Call call;

    public SlideButton(Context context) {
        super(context);
        init();
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void fling(int velocityX) {
        // Quarters the fling speed, so 4000 px/s becomes 1000 px/s and a fling carries the content
        // less far.
        super.fling(velocityX / 4);
    }

    void init() {
        roundPaint = new Paint();
        roundPaint.setColor(Color.WHITE);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        // With DST_OUT, drawing with this paint clears destination pixels where it covers instead
        // of painting white.
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        imagePaint = new Paint();
        imagePaint.setXfermode(null);

        // Loaded once here; initView skips icon setup for any that is null.
        slideDraw = getContext().getResources().getDrawable(R.mipmap.img_slide_button_stop);
        continueDraw = getContext().getResources().getDrawable(R.mipmap.img_slide_button_start);
        finishDraw = getContext().getResources().getDrawable(R.mipmap.img_slide_button_end);

    }

    public void initView(Call call) {

        this.call = call;

        // getWidth and getHeight are 0 before layout, which would make every panel zero-sized.
        width = getWidth();
        height = getHeight();

        slideJudge = (float)(width * 0.7);


        Log.e("SlideButton","width:" + width +" height:" + height);

        RichTextView finishTV = new RichTextView(getContext());
        continueTV = new RichTextView(getContext());
        RichTextView slideTV = new RichTextView(getContext());

        // setLeftDrawable triggers the redraw, so the size and padding set just before it are
        // applied.
        if (finishDraw != null) {
            finishTV.setRichWidth(b_2.i(40));
            finishTV.setRichHeight(b_2.i(40));
            finishTV.setDrawablePadding(16);
            finishTV.setLeftDrawable(finishDraw);
        }

        if (continueDraw != null) {
            continueTV.setRichWidth(b_2.i(40));
            continueTV.setRichHeight(b_2.i(40));
            continueTV.setDrawablePadding(16);
            continueTV.setLeftDrawable(continueDraw);
        }


        finishTV.setText("结束");
        continueTV.setText("继续散步");
        slideTV.setText("向右滑动暂停");

        // Non-empty label fields replace the default texts assigned just above.
        if (!TextUtils.isEmpty(finishText)) {
            finishTV.setText(finishText);
        }

        if (!TextUtils.isEmpty(continueText)) {
            continueTV.setText(continueText);
        }

        if (!TextUtils.isEmpty(slideText)) {
            slideTV.setText(slideText);
        }

        finishTV.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
        continueTV.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
        slideTV.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
        finishTV.setGravity(Gravity.CENTER);

        continueTV.setGravity(Gravity.CENTER);
        slideTV.setGravity(Gravity.CENTER);

        int size = 52;
        float textSize = b_2.g(size);
        // COMPLEX_UNIT_PX makes b_2.g's result count as raw pixels with no further scaling.
        finishTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        continueTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        slideTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);


        RelativeLayout.LayoutParams layoutParams;
        //结束布局
        RelativeLayout finishLayout = new RelativeLayout(getContext());
        // Two half-width panels plus the full-width slide panel make the content twice the view
        // width. For a 1000 px width the content is 2000 px, so scrollX 1000 shows exactly the
        // slide panel and scrollX 0 shows both menu panels.
        layoutParams = new RelativeLayout.LayoutParams(width / 2, height);
        finishLayout.setLayoutParams(layoutParams);
        finishLayout.setGravity(Gravity.CENTER);
        finishLayout.addView(finishTV);

        //散步布局
        RelativeLayout continueLayout = new RelativeLayout(getContext());
        layoutParams = new RelativeLayout.LayoutParams(width / 2, height);
        continueLayout.setLayoutParams(layoutParams);
        continueLayout.setGravity(Gravity.CENTER);
        continueLayout.addView(continueTV);

        //滑动图标布局
        ImageView slideImage = new ImageView(getContext());
        // Without a drawable, the image is added with no icon and no layout params.
        if (slideDraw != null) {
            layoutParams = new RelativeLayout.LayoutParams(b_2.g(89), b_2.g(89));
            layoutParams.setMargins(b_2.g(35), 0, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            slideImage.setLayoutParams(layoutParams);
            slideImage.setImageDrawable(slideDraw);
        }

        //滑动文字
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        slideTV.setLayoutParams(layoutParams);

        //滑动布局
        RelativeLayout slideLayout = new RelativeLayout(getContext());
        layoutParams = new RelativeLayout.LayoutParams(width, height);
        slideLayout.setLayoutParams(layoutParams);
        slideLayout.addView(slideImage);
        slideLayout.addView(slideTV);

        finishLayout.setBackgroundResource(R.color.color_f77777);
        continueLayout.setBackgroundResource(R.color.color_3EC8BC);
        slideLayout.setBackgroundResource(R.color.color_FF6010);

        LinearLayout rootLayout = new LinearLayout(getContext());

        rootLayout.addView(finishLayout);
        rootLayout.addView(continueLayout);
        rootLayout.addView(slideLayout);

        rootLayout.setOrientation(LinearLayout.HORIZONTAL);

        addView(rootLayout);

        continueLayout.setOnClickListener(v -> {
            if (call != null) {
                call.continueAction();
            }
        });

        finishLayout.setOnClickListener(v -> {
            if (call != null) {
                call.finishAction();
            }
        });

        // The initial scroll to the slide panel is also issued from a TimerUtils subscription.
        TimerUtils.timerOnMainThread(0L).subscribe(a -> {
            scrollTo(width,0);
        });

    }

    /**
     * 滑到滑动布局
     */
    public void toSlide() {
        scrollTo(width,0);
        TimerUtils.timerOnMainThread(0L).subscribe(a -> {
            scrollTo(width,0);
        });
        // Returning false lets onTouchEvent see drags again.
        setOnTouchListener((view, motionEvent) -> false);
    }

    /**
     * 滑到菜单
     */
    public void toMenu() {
        scrollTo(0,0);
        TimerUtils.timerOnMainThread(0L).subscribe(a -> {
            scrollTo(0,0);
        });
        // Returning true consumes events before onTouchEvent, so this view's own dragging stops
        // while child click listeners can still fire.
        setOnTouchListener((view, motionEvent) -> true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // l is this view's left edge in its parent, not the scroll offset; toSlide is only logged
        // here.
        toSlide = (slideJudge < l) ? true : false;
        Log.e("SlideButton","" + toSlide);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setContinueTV(String continueStr) {
        // continueTV is created in initView, so calling this earlier dereferences null.
        if (TextUtils.isEmpty(continueStr))
            continueTV.setText("继续散步");
        else
            continueTV.setText(continueStr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        Log.e("SlideButton","" + ev.getX());

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Travel is compared as an absolute value, so either direction counts. With a 1000
                // px width, down at 100 and up at 850 gives 750 > 700, which is a pause.
                if (Math.abs(x - ev.getX()) > slideJudge) {
                    call.slideAction(true);
                    toMenu();
                }
                else {
                    call.slideAction(false);
                    toSlide();
                }
                break;

        }
        // Still delegates to the scroll view so dragging and flinging work between down and up.
        return super.onTouchEvent(ev);
    }





    public interface Call {
        void continueAction();
        void finishAction();
        /**
         * isPause is true only when the release exceeded the slide threshold.
         */
        void slideAction(boolean isPause);
    }
}
