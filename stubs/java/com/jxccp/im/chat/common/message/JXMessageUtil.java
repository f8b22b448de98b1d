// Stand-in for the JX (Jiaxin) customer-service IM SDK (a chat server, replaced in memory):
// saveNotification keeps a local notice (read, received) in the current customer's message box and,
// when notify is set, pushes it to the event listeners.
package com.jxccp.im.chat.common.message;

import com.jxccp.im.chat.manager.JXImManager;

import java.util.Map;

public final class JXMessageUtil {
    private JXMessageUtil() {
    }

    public static JXMessage saveNotification(String content, JXMessage.ChatType chatType, String sessionId,
                                             boolean notify, Map<String, Object> ext) {
        JXMessage message = new JXMessage(JXMessage.Type.NOTIFICATION, content);
        message.setSessionId(sessionId);
        message.setDirect(JXMessage.Direction.RECEIVE);
        JXImManager.McsUser.getInstance().store(message, notify);
        return message;
    }
}
