/*
 * Image view that follows the finger inside a bounding area, then snaps to the nearer side edge,
 * or to the top or bottom when enabled. onTouchEvent moves it with layout calls and stores the
 * bounds in the drag fields, which onLayout reapplies so later layout passes keep the dragged
 * spot. During a touch it shows the darkened, then faded variants built in setImageBitmap,
 * restoring the original after the snap or a click.
 */
package com.mitaza.runpaybus.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mitaza.runpaybus.utils.general.ColorFilterUtils;
import com.mitaza.runpaybus.utils.general.ScreenUtils;

/**
 * 自定义ImageView，实现了View控件触摸滑动时随手指而动
 *
 */
public class DragImagerView extends AppCompatImageView {

    private final static int BLACK = 1;
    private final static int ORIGINAL = 2;
    private final static int TRANSPARENT = 3;
    /**
     * Current bounds in the parent; all four at 0 means never dragged, and onLayout then lays out
     * normally.
     */
    private int dragLeft;
    private int dragBottom;
    private int dragRight;
    private int dragTop;
    /**
     * Raw point of the previous accepted move; lastY and lastX keep the press point, so on release
     * their difference is the whole drag distance.
     */
    private float mDownY;
    private float mDownX;
    private float lastY;
    private float lastX;
    private int bitmapState;
    private boolean mobileTB; // 允许拖动至顶端及底端
    /**
     * Size of the bounding area, read once by loadScreen and then kept, so setScreenView only
     * counts if called before the first touch.
     */
    private int screenHeight;
    private int screenWidth;

    ScrollView parentSV;
    View parent;
    Bitmap originalBitmap;
    Bitmap blackBitmap;
    Bitmap transparentBitmap;

    public DragImagerView(Context context) {
        super(context);
        initialize();
    }


    public DragImagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DragImagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
    }

    /**
     * Slides the view by toX, toY over 200 ms; at the end it swaps in a zero-offset animation and
     * shifts the stored bounds by the same amount, so the view stays where it ended.
     */
    private void animation(final float toX, final float toY) {
        TranslateAnimation animation = new TranslateAnimation(0, toX, 0, toY);
        animation.setDuration(200);

        this.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TranslateAnimation tempAni = new TranslateAnimation(0, 0, 0, 0);
                DragImagerView.this.setAnimation(tempAni);
                dragLeft += toX;
                dragRight += toX;
                dragTop += toY;
                dragBottom += toY;
                DragImagerView.this.layout(dragLeft, dragTop, dragRight, dragBottom);

                setBitmap(ORIGINAL);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void loadScreen() {
        if (screenHeight == 0 && screenWidth == 0) {
            if (parent != null) {
                screenHeight = parent.getHeight();
                screenWidth = parent.getWidth();
            } else {
                screenHeight = ScreenUtils.getScreenHeight();
                screenWidth = ScreenUtils.getScreenWidth();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Once dragged, a parent layout pass would otherwise put the view back at the bounds it
        // computes; applying the stored bounds keeps it where it was dropped.
        if (dragLeft != 0 || dragTop != 0 || dragRight != 0 || dragBottom != 0) {
            // 这里进行setLeft()、setRight()等操作，就是真正刷新UI的地方
            this.setLeft(dragLeft);
            this.setRight(dragRight);
            this.setTop(dragTop);
            this.setBottom(dragBottom);
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (screenHeight == 0 || screenWidth == 0) {
            loadScreen();
        }
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) { // 首次按下
            slidingConflict(true);
            setBitmap(BLACK);
            mDownY = lastY = event.getRawY();
            mDownX = lastX = event.getRawX();
        } else if (action == MotionEvent.ACTION_MOVE) { // 按住移动
            slidingConflict(true);
            setBitmap(TRANSPARENT);
            // Offsets are the previous raw point minus the current one: with getTop 100, previous
            // y 500 and finger at 520, moveY is -20 and top becomes 120.
            int moveY = (int) (mDownY - event.getRawY());
            int moveX = (int) (mDownX - event.getRawX());
            int top = this.getTop() - moveY;
            int left = this.getLeft() - moveX;
            int right = left + getWidth();
            int bottom = top + this.getHeight();
            // 限定活动区域
            if (top < 0 || left < 0 || right > screenWidth || bottom > screenHeight) {
                // A move leaving the area is rejected without moving the view or advancing the
                // previous point, so the next move is measured from the older point.
                return false;
            } else {
                dragTop = top;
                dragLeft = left;
                dragRight = right;
                dragBottom = bottom;
            }
            this.layout(left, top, right, bottom);
            mDownY = (int) event.getRawY();
            mDownX = (int) event.getRawX();
        } else if (action == MotionEvent.ACTION_UP) { // 抬起手指
            slidingConflict(false);
            final float data = Math.abs(mDownY - lastY);
            final float dataX = Math.abs(mDownX - lastX);
            // 偏移为0，判断是否是点击事件
            if (dragLeft == 0 || dragRight == screenWidth) {
                // This also runs for a view never dragged, since dragLeft is 0, and for one
                // already against the right edge; no snap animation is started.
                setBitmap(ORIGINAL);
                callOnClick();
                return true;
            }
            // With a 1080 px wide area and a 200 px view at dragLeft 600, n1 is 700, not below m1
            // of 540, so it slides right by 1080 - 800 = 280 px.
            float m1 = screenWidth / 2; // x中点
            float m2 = screenHeight / 4; // y上区域
            float m3 = screenHeight - screenHeight / 4; // y下区域
            float n1 = dragLeft + getWidth() / 2; // x当前中点
            float n2 = dragTop + getHeight() / 2; // y当前中点

            if (mobileTB && n2 <= m2) {// 移至顶部
                animation(0, -1.0f * dragTop);
            } else if (mobileTB && n2 >= m3) { // 移至底部
                animation(0, screenHeight - dragBottom);
            } else if (n1 >= m1) { // 移至右边
                animation(screenWidth - dragRight, 0);
            } else { // 移至左边
                animation(-1.0f * dragLeft, 0);
            }

            // 手指抬起时，手指的滑动距离小于指定数值，判定为点击事件
            if (data < 50 && dataX < 50) {
                // The snap animation has already started here, so a short tap both snaps and
                // clicks.
                setBitmap(ORIGINAL);
                callOnClick();
            }
        }
        return true;
    }

    /**
     * Switches the shown variant through super so the overridden setImageBitmap does not rebuild
     * the variants; repeating the current state does nothing.
     */
    private void setBitmap(int state) {
        if (bitmapState == state) {
            return;
        }
        switch (state) {
            case BLACK:
                super.setImageBitmap(blackBitmap);
                break;
            case ORIGINAL:
                super.setImageBitmap(originalBitmap);
                break;
            case TRANSPARENT:
                super.setImageBitmap(transparentBitmap);
                break;
        }
        bitmapState = state;
    }

    private void slidingConflict(boolean bl) {
        if (parentSV != null) {
            parentSV.requestDisallowInterceptTouchEvent(bl);
        }
    }

    public void setParentScrollView(ScrollView parentSV) {
        this.parentSV = parentSV;
    }

    public void setScreenView(ViewGroup parent) {
        this.parent = parent;
    }

    public void setMobileTB(boolean mobileTB) {
        this.mobileTB = mobileTB;
    }

    /**
     * Shows bm and builds the three variants that setBitmap swaps between; images set any other
     * way leave them unchanged.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        originalBitmap = Bitmap.createBitmap(bm);
        blackBitmap = ColorFilterUtils.darken(bm);
        transparentBitmap = ColorFilterUtils.fadeAlpha(bm);
    }
}
