/*
 * Gives the a_2 base the item_make_flow_list layout and the Flow list. For each row, b passes the
 * Flow's content, message time and operator to the holder's f, each with its own view id.
 */
package com.mitaza.runpaybus.ui.make.flow.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Flow;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class FlowListAdapter extends a_2<Flow> {

    public FlowListAdapter(Context context, List<Flow> datas) {
        super(context, R.layout.item_make_flow_list, datas);
    }

    @Override
    protected void b(c_2 holder, Flow flow, int position) {
        // Each field is always written, so a null or empty value clears that view's current
        // text.
        holder.f(R.id.make_flow_context, TextUtils.isEmpty(flow.getContent()) ? "" : flow.getContent());
        holder.f(R.id.make_flow_tiem, TextUtils.isEmpty(flow.getMsgTime()) ? "" : flow.getMsgTime());
        holder.f(R.id.make_flow_start, TextUtils.isEmpty(flow.getOperator()) ? "" : flow.getOperator());


    }
}
