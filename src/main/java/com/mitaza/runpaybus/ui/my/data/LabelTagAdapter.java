/*
 * Flow-layout tag adapter that turns each Label into a small text chip showing its dictionary
 * name, inflated through the owning MyDataActivity's inflater.
 */
package com.mitaza.runpaybus.ui.my.data;

import android.view.View;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Label;
import com.zhy.autolayout.f.b_2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class LabelTagAdapter extends TagAdapter<Label> {
    final MyDataActivity activity;

    LabelTagAdapter(MyDataActivity activity, List<Label> labels) {
        super(labels);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Label label) {
        // Inflating against tagTfl with attachToRoot false gives the chip that parent's layout
        // params while leaving attachment to the caller.
        TextView textView = (TextView) activity.inflater.inflate(R.layout.tag_little_item, activity.tagTfl, false);
        b_2.a(textView);
        textView.setText(label.getDictName());
        return textView;
    }
}
