/*
 * Data holder for a single message: its id, title, content, type and image, the sending and
 * receiving client ids, and the order id and waybill number it refers to. The send, read and
 * update dates are held as strings, the creation date as a Long, and the read flag as an int.
 * Fields are set and read only through plain accessors that do no conversion or checking.
 */
package com.mitaza.runpaybus.entity;

public class MessageInfo {
    private String messageId;
    private String content;
    /**
     * createDate is a boxed Long, unlike the string date fields, so it stays null until set and
     * getCreateDate can return null; unboxing that into a long without a check would throw a
     * NullPointerException.
     */
    private Long createDate;
    private String createClientId;
    private String receiveClientId;
    private String sendDate;
    private String title;
    private String messageType;
    private String updateDate;
    private String orderId;
    private String waybillNo;
    private String img;
    private String readDate;
    /**
     * isread is a primitive int, so a message built without calling setIsread reads as 0.
     */
    private int isread;

    public String getContent() {
        return content;
    }

    public String getCreateClientId() {
        return createClientId;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public String getImg() {
        return img;
    }

    public int getIsread() {
        return isread;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReadDate() {
        return readDate;
    }

    public String getReceiveClientId() {
        return receiveClientId;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateClientId(String createClientId) {
        this.createClientId = createClientId;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public void setReceiveClientId(String receiveClientId) {
        this.receiveClientId = receiveClientId;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
