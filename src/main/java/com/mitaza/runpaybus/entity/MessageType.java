/*
 * Data holder summarising one message type: its type, title, an unread count and a timestamp.
 * getCount and setCount read and write unreadNum, and getUpdateDate and setUpdateDate read and
 * write the createDate field.
 */
package com.mitaza.runpaybus.entity;

public class MessageType {
    private String messageType;
    private String title;
    private int unreadNum;
    private Long createDate;

    public int getCount() {
        return unreadNum;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getTitle() {
        return title;
    }

    public Long getUpdateDate() {
        return createDate;
    }

    public void setCount(int count) {
        this.unreadNum = count;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDate(Long updateDate) {
        this.createDate = updateDate;
    }
}
