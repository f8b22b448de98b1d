package com.mitaza.runpaybus.ui.home.message;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.MessageType;

import java.util.List;

// Gson type token for parsing a list of message types.
class MessageTypeListToken extends TypeToken<List<MessageType>> {
    final MessageActivity activity;

    MessageTypeListToken(MessageActivity activity) {
        this.activity = activity;
    }
}
