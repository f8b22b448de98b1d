/*
 * A selectable recharge-amount tile: it reads its checked state, amount and bonus text from XML
 * attributes, inflates its child layout and switches between two background drawables to show the
 * state. Clicking the inner layout flips the state through setCheck, which also notifies the
 * registered Call. setCheckColor changes only the look, without notifying. Child views are found
 * only when the tile is built with attributes outside edit mode, so the setters skip their work
 * while those views are null.
 */
package com.mitaza.runpaybus.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.f.b_2;

/**
 * 充值金额自定义选项
 */
public class RechargeCheck extends AutoRelativeLayout {

    /**
     * Checked state, written by the click handler and by both setters.
     */
    private boolean isCheck;

    private String money;

    private String grant;
    TextView checkGrant;
    TextView checkTab;
    TextView checkMoney;
    AutoRelativeLayout checkLayout;

    public RechargeCheck(Context context) {
        this(context, null);
    }

    public RechargeCheck(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RechargeCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RechargeCheck);
        // TypedArray indices follow the order of the attributes in the RechargeCheck styleable: 0
        // is the checked flag, 1 the grant, 2 the money.
        isCheck = ta.getBoolean(0, false);
        money = ta.getString(2);
        grant = ta.getString(1);
        ta.recycle();

        // Inflated with a null root, so the layout params are set by hand before addView.
        View view = inflate(context, R.layout.widget_recharge_check, null);
        b_2.a(view);
        if (!isInEditMode()) {
            checkLayout = view.findViewById(R.id.check_layout);
            checkTab = view.findViewById(R.id.check_tab);
            checkMoney = view.findViewById(R.id.check_money);
            checkGrant = view.findViewById(R.id.check_grant);
            // The assignment flips the field first, then setCheck redraws and notifies with the
            // new value.
            checkLayout.setOnClickListener(v -> setCheck(isCheck = !isCheck));
        }
        view.setLayoutParams(new a_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);
        if (isCheck) {
            checkLayout.setBackgroundResource(R.drawable.draw_4_round_line_ff6010_bg_ffece3_9);
        }
        checkMoney.setText(money);
        // A null or empty grant hides the bonus label; setGrant makes it visible again.
        if (TextUtils.isEmpty(grant)){
            checkGrant.setVisibility(GONE);
        }
        checkGrant.setText(grant);
    }

    public boolean getCheck() {
        return isCheck;
    }
    /**
     * Reads the displayed text rather than the money field, so it reflects later setMoney calls.
     */
    public String getMoney() {
        return checkMoney.getText().toString();
    }

    /**
     * Both branches notify Call, so every call fires Aciton with the new state, even if it is
     * unchanged or the views are missing.
     */
    public void setCheck(boolean check) {
        this.isCheck = check;
        if (checkLayout != null && isCheck) {
            checkLayout.setBackgroundResource(R.drawable.draw_4_round_line_ff6010_bg_ffece3_9);
            if (call != null) {
                call.Aciton(isCheck);
            }
        } else {
            if (checkLayout != null) {
                checkLayout.setBackgroundResource(R.drawable.draw_4_round_line_e5e5e5_9);
            }
            if (call != null) {
                call.Aciton(isCheck);
            }
        }
    }

    /**
     * Same background switch as setCheck but without notifying Call.
     */
    public void setCheckColor(boolean check) {
        this.isCheck = check;
        if (checkLayout != null && isCheck) {
            checkLayout.setBackgroundResource(R.drawable.draw_4_round_line_ff6010_bg_ffece3_9);
        } else if (checkLayout != null) {
            checkLayout.setBackgroundResource(R.drawable.draw_4_round_line_e5e5e5_9);
        }
    }

    public void setGrant(String grant) {
        if (checkGrant != null){
            // Shows the label even when the new grant is empty.
            checkGrant.setVisibility(VISIBLE);
            checkGrant.setText(grant);
        }
    }

    public void setMoney(String money) {
        if (checkMoney != null) {
            checkMoney.setText(money);
        }
    }

    public void showTab(int visibility) {
        if (checkTab != null) {
            checkTab.setVisibility(visibility);
        }
    }

    public void showTabText(String tabText) {
        if (checkTab != null) {
            checkTab.setText(tabText);
        }
    }

    public void setCall(Call call) {
        this.call = call;
    }

    /**
     * Listener for state changes; while null, no one is notified.
     */
    Call call;

    public interface Call {
        void Aciton(boolean ischeck);

    }
}
