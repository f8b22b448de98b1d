/*
 * Declares callbacks for sending a message: sent versus total length, success, and failure with a
 * code and detail.
 */
package com.mitaza.runpaybus.ui.service.callback;

import com.jxccp.im.chat.common.message.JXMessage;

public interface SendCallback {
    void onSending(JXMessage message, long currLen, long totalLen);

    void onSendSuccess(JXMessage message);

    void onSendFailed(JXMessage message, int code, String errorDetail);
}
