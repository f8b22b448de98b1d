package com.mitaza.runpaybus.widget.group;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mitaza.runpaybus.R;

/**
 * The title bar: back arrow on the left, title in the middle, a "submit" text on the right. The
 * title, the right text and its colour come from the layout ({@code app:titleText},
 * {@code app:submitText}, {@code app:submitColor}); taps on the arrow and the right text go to the
 * {@link OnTitleClickListener}.
 */
public class TitleView extends FrameLayout {

    public interface OnTitleClickListener {
        void onBackClick();

        void onRightClick();
    }

    private final TextView titleText;
    private final TextView submitText;
    private OnTitleClickListener listener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_title_view, this);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        titleText = findViewById(R.id.widget_title_text);
        submitText = findViewById(R.id.widget_title_submit);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        titleText.setText(a.getString(R.styleable.TitleView_titleText));
        submitText.setText(a.getString(R.styleable.TitleView_submitText));
        if (a.hasValue(R.styleable.TitleView_submitColor)) {
            submitText.setTextColor(a.getColor(R.styleable.TitleView_submitColor, 0));
        }
        a.recycle();

        findViewById(R.id.titleView_back).setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick();
            }
        });
        submitText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** @param colorRes a colour resource, e.g. R.color.color_FF6010 */
    public void setSubmitColor(int colorRes) {
        submitText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** @param visibility View.VISIBLE, INVISIBLE or GONE */
    public void setSumbitVisibility(int visibility) {
        submitText.setVisibility(visibility);
    }
}
