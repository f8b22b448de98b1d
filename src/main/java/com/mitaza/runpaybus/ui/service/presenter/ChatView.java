/*
 * Declares chat callbacks and actions: loading state, message receive, send, read, recall and
 * status, session, queue and transfer events, typing, evaluation, connection, progress, order
 * selection, input enabling and service requests.
 */
package com.mitaza.runpaybus.ui.service.presenter;

import com.jxccp.im.chat.common.message.JXMessage;
import com.mitaza.runpaybus.ui.service.entity.LoanOrderEntity;
import com.mitaza.runpaybus.ui.service.entity.ProductOrderEntity;
import com.mitaza.runpaybus.ui.service.entity.ServiceInfo;
import com.mitaza.runpaybus.ui.service.task.ServiceRequestTask;

public interface ChatView
{

    void showLoading();

    void hideLoading();

    void onMessageReceived(JXMessage message);
    void onMessageSent(JXMessage message);
    void onMessageRead(JXMessage message);
    void onSessionStarted(final String sessionId);
    void onSessionClosed(final String sessionId);
    void onNewMessage(boolean isOffline, JXMessage message, JXMessage.ChatType chatType);
    void onNotice(String info);
    void onMessageRecalled(String messageId);
    void onServiceInfoReceived(ServiceInfo serviceInfo);
    void onTypingChanged(boolean isTyping);
    void onMessageEvaluated(JXMessage message, boolean isEvaluable);
    /**
     * ChatPresenter implements this as paged inbox loading; besides onDestroy, its other methods
     * from this interface have empty bodies there.
     */
    void loadMessages(String sessionId);
    void onConnectionChanged(boolean isConnected);
    void onProgress(String messageId, int progress);
    void onNoticeError(String error);
    void onOrderSelected(LoanOrderEntity entity, final String returnType);
    void onProductOrderSelected(ProductOrderEntity entity, final String returnType);
    void onMessageStatusChanged(final JXMessage message, final Boolean isSuccess, final String errorDetail);
    void  onDestroy();
    void setInputEnabled(boolean enabled);
    void onQueuePosition(String queue, int position);
    void onQueueUpdated(String agentName, String queueName);
    void onTransferInfo(String agentName, String queueName, String avatarUrl, String sessionId);
    /**
     * The listener has ServiceRequestTask's result shape: error code, action, silent flag and
     * error message.
     */
    void onServiceRequested(String skillGroupId, String skillParam, int action, JXMessage message, ServiceRequestTask.ResultListener listener);
}
