/*
 * A ListView whose height is capped at 600 pixels by replacing the height spec it is measured
 * with.
 */
package com.mitaza.runpaybus.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class Mylistview extends ListView {
    public Mylistview(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    //重写onMeasure方法
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST 600 lets the list size to its content up to 600 px, ignoring the parent's height
        // spec; e.g. items totalling 900 px measure to 600 and scroll inside.
        int expandSpec = MeasureSpec.makeMeasureSpec(600, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        //这里设置ListView的最大高度为600px

    }

    public Mylistview(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public Mylistview(Context context) {
        super(context);

    }
}
