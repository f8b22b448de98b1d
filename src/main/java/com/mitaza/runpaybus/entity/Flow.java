/*
 * Holds one entry of content, a message time and an operator, all as strings, with plain getters
 * and setters and no checks.
 */
package com.mitaza.runpaybus.entity;

public class Flow {
    /**
     * The fields are package-private, so code in this package can bypass the setters.
     */
    String content;
    String msgTime;
    String operator;

    public String getContent() {
        return content;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
