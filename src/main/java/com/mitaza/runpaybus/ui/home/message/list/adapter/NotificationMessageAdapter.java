/*
 * Shows notification messages, one row per MessageInfo, in the item_message_notification layout.
 * For each row, i loads the image and puts the content, title and a month-day-time string into the
 * row's views. setData appends more messages to the list given to the constructor and redraws.
 */
package com.mitaza.runpaybus.ui.home.message.list.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MessageInfo;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.DateFormatUtils;

import java.util.List;

import d.l.a.b.a_2;
import d.l.a.b.c.c_2;

public class NotificationMessageAdapter extends a_2<MessageInfo> {

    List<MessageInfo> messages = null;
    public NotificationMessageAdapter(Context context, List<MessageInfo> datas) {
        super(context, R.layout.item_message_notification, datas);
        messages = datas;
    }

    @Override
    protected void i(c_2 holder, MessageInfo info, int position) {
        // Unlike the logistics adapter, the URL comes from OssPaths with no size arguments, and
        // every row loads a remote image.
        String img_urlLogisticsmessage_img_rl = OssPaths.fullUrl(info.getImg());
        BitmapUtils.displayImage2(img_urlLogisticsmessage_img_rl,(ImageView) holder.c(R.id.notification_img_tv));
        holder.g(R.id.notification_context_tv,info.getContent());
        holder.g(R.id.notification_title_tv,info.getTitle());
        holder.g(R.id.notification_time_tv, DateFormatUtils.formatMillis(info.getCreateDate(),DateFormatUtils.monthDayTimePattern));
    }

    /**
     * Appends rather than replaces, so callers pass only the new page; a null argument throws from
     * addAll.
     */
    public void setData(List<MessageInfo> datas) {
        messages.addAll(datas);
        notifyDataSetChanged();
    }
}
