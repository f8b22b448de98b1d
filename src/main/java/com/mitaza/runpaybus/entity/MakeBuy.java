/*
 * Holds one shopping-list entry: the task that entry belongs to, the goods with their price and
 * freight, the linked order id, and a state code. It only stores and returns what callers set, and
 * nothing here computes or checks any value.
 */
package com.mitaza.runpaybus.entity;

/**
 * 用来描述购物列表信息
 */

public class MakeBuy {
    private String taskId;
    private String taskName;
    private String taskRemark;
    private String number;
    private String goodsId;
    private String goodsName;
    private String labelImagePath;
    private String saleValue;
    /**
     * Stays 0 until set, and nothing in this class gives meaning to its values.
     */
    private int state;
    /**
     * goodsPrice and freight are doubles, so amounts are binary floating-point values.
     */
    private double goodsPrice;
    private String orderId;
    private double freight;
    /**
     * total is kept as text, and nothing here derives it from goodsPrice or freight, so a caller
     * must keep the three consistent.
     */
    private String total;

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getLabelImagePath() {
        return labelImagePath;
    }

    public void setLabelImagePath(String labelImagePath) {
        this.labelImagePath = labelImagePath;
    }

    public String getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }
}
