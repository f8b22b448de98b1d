/*
 * Holds one order: goods and task references, quantity, price and total as text, freight as an
 * int, image and sku, and a numeric state. getStateMsg is the one accessor with logic, turning the
 * state code into a display label. All other accessors store or return their field unchanged.
 */
package com.mitaza.runpaybus.entity;

/**
 * 订单信息
 */

public class MakeOrder {
    private String goodsId;
    private String id;
    private int state;
    private String saleValue;
    private String taskId;
    private String orderId;
    private String orderNumber;//订单号
    private String goodsName;
    private String number;
    private String price;
    private String total;
    /**
     * freight is an int in this class, while MakeBuy and MakeDetails hold freight as a double.
     */
    private int freight;
    private String labelImagePath;
    private String sku;
    private String totalPrice;
    private String taskName;
    private String taskRemark;

    /**
     * Returned by getStateMsg only when state lies outside 1 to 6.
     */
    private String stateMsg;

    public String getTaskRemark() {
        return taskRemark;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    // Known states map to fixed labels; any other state falls back to the stored message
    public String getStateMsg() {
        // For example, state 4 returns "待收货" whatever stateMsg holds. State 0, which is the
        // default before setState, or state 7 returns stateMsg, which is null if never set.
        if (state == 1) {
            return "待支付";
        } else if(state==2){
            return "待完成";
        }else if(state==3){
            return "待发货";
        }else if(state==4){
            return "待收货";
        }else if(state==5){
            return "待评价";
        }else if(state==6){
            return "已评价";
        }
        return stateMsg;
    }

    /**
     * Affects getStateMsg only while state lies outside 1 to 6.
     */
    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    public String getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getLabelImagePath() {
        return labelImagePath;
    }

    public void setLabelImagePath(String labelImagePath) {
        this.labelImagePath = labelImagePath;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getState() {
        return state;
    }

    /**
     * Changing state also changes getStateMsg's result, because the label is derived on each call
     * and never cached.
     */
    public void setState(int state) {
        this.state = state;
    }
}
