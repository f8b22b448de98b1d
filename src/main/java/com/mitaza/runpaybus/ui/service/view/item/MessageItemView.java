/*
 * Binds one chat message to a row inflated from jx_init_item_message: setMessage picks the row's
 * alignment from the message's type and direction, then sets it up either as a voice message or as
 * a text row. A voice message gets its icon, unread dot, duration and a VoicePlayer click handler;
 * a text row hides both icons and has no click handler.
 */
package com.mitaza.runpaybus.ui.service.view.item;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jxccp.im.chat.common.message.JXMessage;
import com.jxccp.im.chat.common.message.VoiceMessage;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.service.callback.VoicePlayer;

/**
 * 聊天消息行：发出的靠右，收到的靠左，通知居中；语音消息点击播放，未读时显示红点。
 */
public class MessageItemView extends LinearLayout {

    TextView contentTv;
    ImageView voiceIv;
    ImageView unreadIv;

    public MessageItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.jx_init_item_message, this, true);
        contentTv = findViewById(R.id.jx_init_item_content_tv);
        voiceIv = findViewById(R.id.jx_init_item_voice_iv);
        unreadIv = findViewById(R.id.jx_init_item_unread_iv);
    }

    public void setMessage(JXMessage message) {
        // Type is checked before direction, so a notification is centered even when it was sent.
        if (message.getType() == JXMessage.Type.NOTIFICATION) {
            setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (message.getDirect() == JXMessage.Direction.SEND) {
            setGravity(Gravity.END);
        } else {
            setGravity(Gravity.START);
        }
        // Each branch sets both icons' visibility and the click listener, so setting another
        // message on the same row leaves nothing of the previous one.
        if (message instanceof VoiceMessage) {
            voiceIv.setVisibility(View.VISIBLE);
            voiceIv.setImageResource(message.getDirect() == JXMessage.Direction.SEND
                    ? R.drawable.jx_voice_send_playing_a3 : R.drawable.jx_voice_rec_playing_a3);
            unreadIv.setVisibility(message.isRead() ? View.INVISIBLE : View.VISIBLE);
            // A duration of 5 shows as 5''.
            contentTv.setText(((VoiceMessage) message).getDuration() + "''");
            setOnClickListener(new VoicePlayer(message, unreadIv, voiceIv, this, getContext()));
        } else {
            voiceIv.setVisibility(View.GONE);
            unreadIv.setVisibility(View.GONE);
            contentTv.setText(message.getContent());
            setOnClickListener(null);
        }
    }
}
