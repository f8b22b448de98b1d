/*
 * Plain holder for one purchase order's details: buyer contact and address, goods and task
 * identifiers and text, money amounts, a state code and several timestamps. It does no arithmetic
 * or formatting, and each getter returns what the matching setter stored. Money values and the
 * quantity are strings, so any parsing happens in the caller. The timestamps mix a primitive long,
 * nullable Longs and a string.
 */
package com.mitaza.runpaybus.entity;

public class BuyOrderDetails {

    private String address;
    private String clientPhone;
    private String contacts;
    /**
     * Primitive long, so an unset creation time reads 0, never null.
     */
    private long createDate;//创建时间
    /**
     * Unlike the other times, this one is a string, held unparsed.
     */
    private String dealDate;//成交时间
    /**
     * Boxed Long that stays null until set; assigning it to a long while it is null throws
     * NullPointerException.
     */
    private Long deliverDate;//发货时间
    private String freight;//运费
    private String goodsId;//商品ID
    private String goodsName;//商品名
    /**
     * 标签图片
     */
    private String labelImagePath;
    /**
     * Quantity is a string; turning it into a number is left to the caller and can fail on
     * non-numeric text.
     */
    private String number;//数量
    private String orderId;//订单ID
    private String orderNumber;//订单号
    /**
     * Boxed like the ship time, so it is null until set.
     */
    private Long payDate;//付款时间
    private String payMode;//支付方式
    /**
     * Price, sale value, freight and total are all kept as strings, and none of them is computed
     * from the others here.
     */
    private String price;
    private String remark;
    /**
     * Sale value is a separate string from price, and this class keeps no link between them.
     */
    private String saleValue;

    /**
     * Int state code with no range check; an unset order reads 0.
     */
    private int state;
    private String taskId;//任务ID
    private String taskName;//任务名
    private String taskRemark;//任务描述
    private String taskTarget;//任务目标
    private String taskTypeSub;//任务类型
    private String totalPrice;//总计花费

    public String getAddress() {
        return address;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public String getContacts() {
        return contacts;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getDealDate() {
        return dealDate;
    }

    /**
     * May return null, so callers that compare or format it need a null check first.
     */
    public Long getDeliverDate() {
        return deliverDate;
    }

    public String getFreight() {
        return freight;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getLabelImagePath() {
        return labelImagePath;
    }

    public String getNumber() {
        return number;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Same null rule as getDeliverDate.
     */
    public Long getPayDate() {
        return payDate;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getSaleValue() {
        return saleValue;
    }

    public int getState() {
        return state;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public String getTaskTarget() {
        return taskTarget;
    }

    public String getTaskTypeSub() {
        return taskTypeSub;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public void setDeliverDate(Long deliverDate) {
        this.deliverDate = deliverDate;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setLabelImagePath(String labelImagePath) {
        this.labelImagePath = labelImagePath;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayDate(Long payDate) {
        this.payDate = payDate;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public void setTaskTarget(String taskTarget) {
        this.taskTarget = taskTarget;
    }

    public void setTaskTypeSub(String taskTypeSub) {
        this.taskTypeSub = taskTypeSub;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
