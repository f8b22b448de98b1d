package com.mitaza.runpaybus.ui.home.message.list;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.MessageInfo;

import java.util.List;

// Gson type token for parsing a list of message entries.
class MessageInfoListToken extends TypeToken<List<MessageInfo>> {
    final MessageListActivity activity;

    MessageInfoListToken(MessageListActivity activity) {
        this.activity = activity;
    }
}
