// Stand-in for the JX (Jiaxin) customer-service IM SDK (a chat server, replaced in memory): a
// message of the customer's message box, sent (SEND) or received (RECEIVE).
package com.jxccp.im.chat.common.message;

import java.util.UUID;

public class JXMessage {

    public enum Direction {
        SEND, RECEIVE
    }

    public enum ChatType {
        CUSTOMER_SERVICE
    }

    public enum Type {
        TEXT, VOICE, NOTIFICATION
    }

    private final String messageId = UUID.randomUUID().toString();
    private final Type type;
    private final String content;
    private Direction direct = Direction.SEND;
    private String sessionId;
    private volatile boolean read = true;
    private volatile boolean evaluated;

    protected JXMessage(Type type, String content) {
        this.type = type;
        this.content = content;
    }

    public static JXMessage createTextMessage(String content, ChatType chatType) {
        return new JXMessage(Type.TEXT, content);
    }

    public String getMessageId() {
        return messageId;
    }

    public Type getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public Direction getDirect() {
        return direct;
    }

    public void setDirect(Direction direct) {
        this.direct = direct;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isRead() {
        return read;
    }

    public void setAsRead() {
        read = true;
    }

    public void setUnread() {
        read = false;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated() {
        evaluated = true;
    }
}
