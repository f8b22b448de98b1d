/*
 * A vertical letter index that splits its padded height into equal slots, one per letter. Each
 * letter is drawn centred in its slot, and touch Y is mapped to a slot the same way. choose holds
 * the highlighted index, shared by drawing and touch handling. It changes only when the finger
 * enters a new slot, so the listener fires once per letter rather than once per move event.
 * setIndexText replaces the letters and clears the highlight.
 */
package com.mitaza.runpaybus.widget.custom.selectcity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The A-Z index down the side of the city list. Touching or dragging over a letter highlights it,
 * shows it in the given text view and tells the listener; letting go hides the text view.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    /**
     * The default index is A to Z until setIndexText replaces it.
     */
    private List<String> letters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 for none.
     */
    private int choose = -1;
    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12 sp text size follow the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The view that shows the touched letter large. */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setIndexText(ArrayList<String> indexText) {
        // The given list itself is stored, and an empty list makes the bar draw nothing and ignore
        // touches.
        letters = indexText;
        choose = -1;
        // requestLayout is needed because the wanted height depends on the number of letters.
        requestLayout();
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Each letter asks for 1.4 times the font's line height; e.g. a 20 px line and 26 letters
        // want 728 px plus padding, which resolveSize then caps under AT_MOST.
        int wanted = (int) ((fm.descent - fm.ascent) * 1.4f * letters.size()) + getPaddingTop() + getPaddingBottom();
        // Width comes from the measure spec, and the suggested minimum width is used only when the
        // spec is unspecified.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        float slot = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? 0xFFFF6010 : 0xFF666666);
            paint.setFakeBoldText(i == choose);
            // Centres each letter vertically in its slot; slots divide whatever height the view
            // actually got, so they can be tighter than the height asked for.
            float y = getPaddingTop() + slot * i + slot / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), x, y, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        // Release or cancel clears the highlight and hides the dialog without calling the
        // listener.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        float slot = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
        // Uses the same slot arithmetic as onDraw; e.g. 26 slots of 20 px with a top padding of 10
        // map y = 55 to index 2, the letter C.
        int index = (int) ((event.getY() - getPaddingTop()) / slot);
        // Clamped so that a drag above or below the bar keeps the first or last letter instead of
        // going out of range.
        index = Math.max(0, Math.min(letters.size() - 1, index));
        if (index != choose) {
            choose = index;
            String letter = letters.get(index);
            if (listener != null) {
                listener.onTouchingLetterChanged(letter);
            }
            if (textDialog != null) {
                textDialog.setText(letter);
                textDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
}
