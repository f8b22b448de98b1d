package com.mitaza.runpaybus.ui.service.view;

import com.jxccp.im.chat.common.message.JXMessage;

import java.util.List;

/**
 * What ChatPresenter shows on the chat screen: the pages of the message box, the empty state and
 * the unread badge.
 */
public interface MessageListView {

    void updateUnreadIndicator(boolean show, int count);

    void finishLoadMore();

    void showEmpty();

    /**
     * pageOffset 0 is the newest page, oldest first; a later page holds older messages, newest first.
     */
    void appendMessages(int pageOffset, List<JXMessage> messages);
}
