/*
 * Declares callbacks for a chat message list: read-state and unread-count changes, added or
 * updated messages, refresh, errors, and per-message recall or evaluation checks.
 */
package com.mitaza.runpaybus.ui.service.callback;

import com.jxccp.im.chat.common.message.JXMessage;

public interface MessageCallback {
    void updateReadState(JXMessage message, boolean read);

    void onUnreadCountChanged(int unreadCount);

    void onMessageAdded(JXMessage message);

    void onMessageUpdated(JXMessage message);

    void onRefresh();

    void onError(String message);

    boolean isRecallable(JXMessage message);

    boolean isEvaluable(JXMessage message);
}
