/*
 * Shows logistics messages, one row per MessageInfo, in the item_message_logistics layout. For
 * each row, i puts an image, the title, the content and a month-day-time string into the row's
 * views. The image is a fixed local icon for "balance" messages and a sized remote image for all
 * others. setData appends more messages to the list given to the constructor and redraws.
 */
package com.mitaza.runpaybus.ui.home.message.list.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MessageInfo;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.DateFormatUtils;
import com.zhy.autolayout.f.b_2;

import java.util.List;

import d.l.a.b.a_2;
import d.l.a.b.c.c_2;

public class LogisticsMessageAdapter extends a_2<MessageInfo> {

    /**
     * Holds the same list reference the constructor received, so setData appends to that list
     * rather than to a copy.
     */
    List<MessageInfo> messages = null;
    public LogisticsMessageAdapter(Context context, List<MessageInfo> datas) {
        super(context, R.layout.item_message_logistics, datas);
        messages = datas;
    }

    @Override
    protected void i(c_2 holder, MessageInfo info, int position) {
        // The sized URL is built before the type check, so it is computed even for "balance" rows
        // that never load it.
        String img_urlLogisticsmessage_img_rl = ImageUrls.buildUrl(info.getImg(), b_2.i(248),b_2.i(248));
        // Calling equals on the literal keeps a null message type from throwing; such rows take
        // the remote-image branch.
        if("balance".equals(info.getMessageType())){
            ((ImageView) holder.c(R.id.logistics_img)).setImageResource(R.mipmap.xiaoxi_dp_icon);
        }else {
            BitmapUtils.displayImage2(img_urlLogisticsmessage_img_rl,(ImageView) holder.c(R.id.logistics_img));
        }
        holder.g(R.id.logistics_title_tv1,info.getTitle());
        holder.g(R.id.logistics_title_tv,info.getContent());
        holder.g(R.id.logistics_time_tv, DateFormatUtils.formatMillis(info.getCreateDate(),DateFormatUtils.monthDayTimePattern));
        holder.c(R.id.logistics_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Appends without clearing, so passing the same page twice shows its rows twice; a null
     * argument throws from addAll.
     */
    public void setData(List<MessageInfo> datas) {
        messages.addAll(datas);
        notifyDataSetChanged();
    }
}
