/*
 * Builds a row widget from the widget_my_data_text layout that shows a title, a tip and an
 * optional arrow image. All three constructors lead to initView. It reads the styleable attributes
 * with fallbacks, inflates the row, adds it as a child, then applies the texts and the arrow. The
 * setters then change the tip text, the tip color or the title. They depend on initView having
 * found the child views.
 */
package com.mitaza.runpaybus.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.f.b_2;

/**
 * 自定义控件：我的数据
 */

public class MyDataTextView extends AutoRelativeLayout {

    private Drawable arrDrawable;
    private int tipColor;
    private int titleColor;
    private boolean isArr;
    private int tipSize;
    private int titleSize;
    private String titleStr;
    private String tipStr;

    private TextView title;
    private TextView tip;
    private ImageView arr;

    public MyDataTextView(Context context) {
        this(context, null);
    }

    public MyDataTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDataTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化，以及属性集的提取
     */
    private void initView(Context context, AttributeSet attrs) {
        // Attributes are read by raw index into R.styleable.MyDataTextView rather than by named
        // constants, so each number must match that array's order.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyDataTextView);
        isArr = array.getBoolean(0, true);// 是否显示箭头
        arrDrawable = array.getDrawable(1);// 箭头的资源
        titleStr = array.getString(7);// 标题
        tipStr = array.getString(4);// 提示内容
        // Fallback colors come from app resources when the attribute is absent.
        tipColor = array.getColor(2, getResources().getColor(R.color.color_999999));// 提示内容的颜色
        titleColor = array.getColor(5, getResources().getColor(R.color.color_323232));// 标题的颜色
        // When the size attributes are missing, 37 and 46 are used as the raw values passed
        // through b_2.i.
        tipSize = b_2.i(array.getInteger(3, 37));// 提示内容的字体大小
        titleSize = b_2.i(array.getInteger(6, 46));// 标题的字体大小
        tipStr = array.getString(4);// 提示内容
        array.recycle();

        // Inflated without a parent, so the layout root's own params are dropped; full-width,
        // wrap-content params are supplied below before adding.
        View pop = RelativeLayout.inflate(context, R.layout.widget_my_data_text, null);

        b_2.a(pop);

        title = (TextView) pop.findViewById(R.id.title);
        tip = (TextView) pop.findViewById(R.id.tip);
        arr = (ImageView) pop.findViewById(R.id.arr);

        RelativeLayout.LayoutParams lp = new AutoRelativeLayout.a_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pop.setLayoutParams(lp);

        addView(pop);

        // The arrow image is replaced only when the arrow is enabled and a drawable was given;
        // otherwise the layout's own image stays.
        if (isArr && null != arrDrawable) {
            arr.setImageDrawable(arrDrawable);
        }

        title.setText(titleStr);
        tip.setText(tipStr);
    }

    /**
     * 设置提示内容
     */
    public void setTip(String tipStr) {
        // Stores the new text in tipStr and shows it in one step; needs the tip view found by
        // initView, which every constructor runs.
        this.tip.setText(this.tipStr = tipStr);
    }

    /**
     * 设置提示内容颜色
     */
    public void setTipColor(int resId) {
        this.tip.setTextColor(getContext().getResources().getColor(resId));
    }

    /**
     * 设置标题
     */
    public void setTitle(String titleStr) {
        this.title.setText(this.titleStr = titleStr);
    }
}
