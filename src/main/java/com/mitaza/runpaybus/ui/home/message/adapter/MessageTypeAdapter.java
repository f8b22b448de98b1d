package com.mitaza.runpaybus.ui.home.message.adapter;

import android.content.Context;
import android.view.View;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MessageType;
import com.mitaza.runpaybus.utils.general.DateFormatUtils;

import java.util.List;

import d.l.a.b.a_2;
import d.l.a.b.c.c_2;

public class MessageTypeAdapter extends a_2<MessageType> {
    List<MessageType> messageTypes = null;
    OnItemClickListener listener;
    public  MessageTypeAdapter(Context context, List<MessageType> collects,OnItemClickListener listener) {
        super(context,R.layout.item_message, collects);
        messageTypes = collects;
        this.listener = listener;
    }

    public void clear() {
        messageTypes.clear();
        notifyDataSetChanged();
    }

    public void setData(List<MessageType> collects) {

        messageTypes.addAll(collects);
        notifyDataSetChanged();
    }

    @Override
    protected void i(c_2 holder, MessageType messageType, int position) {
        try {
            if("authority".equals(messageType.getMessageType())) {
                holder.e(R.id.message_type_icon_img, R.mipmap.img_message_type_authority);
                holder.g(R.id.message_type_title_tv,"示例官方");
            } else if("logistics".equals(messageType.getMessageType())) {
                holder.e(R.id.message_type_icon_img, R.mipmap.img_message_type_logistics);
                holder.g(R.id.message_type_title_tv,"物流信息");
            }else if("balance".equals(messageType.getMessageType())) {
                holder.e(R.id.message_type_icon_img, R.mipmap.xiaoxi_dp_icon);
                holder.g(R.id.message_type_title_tv,"余额信息");
            }
            // Unread badge, capped at "99+"
            if(messageType.getCount() > 99) {
                holder.c(R.id.message_type_count_tv).setVisibility(View.VISIBLE);
                holder.g(R.id.message_type_count_tv,"99+");

            } else {
                if(messageType.getCount() == 0) {
                    holder.c(R.id.message_type_count_tv).setVisibility(View.GONE);
                } else {
                    holder.c(R.id.message_type_count_tv).setVisibility(View.VISIBLE);
                    holder.g(R.id.message_type_count_tv,String.valueOf(messageType.getCount()));

                }
            }
            holder.g(R.id.message_type_context_tv,messageType.getTitle());
            if(messageType.getUpdateDate() != null) {
                holder.g(R.id.message_type_time_tv,
                        DateFormatUtils.formatMillis(messageType.getUpdateDate(),
                                DateFormatUtils.shortDatePattern));
            }
            holder.f(R.id.message_type_layout,v->{
                messageType.setCount(0);
                if(listener != null) {
                    listener.onItemClick(messageType);
                }
                notifyDataSetChanged();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public interface OnItemClickListener {
        void onItemClick(MessageType messageType);
    }
}
