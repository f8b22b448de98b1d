/*
 * Holds one loan order as private fields exposed only through getters; toString prints all six
 * values on one line.
 */
package com.mitaza.runpaybus.ui.service.entity;

import java.io.Serializable;

public class LoanOrderEntity implements Serializable {

    private String orderId;// 订单orderId
    private int loanType;// 借款类型
    private String loanReason;// 借款理由
    private String orderTime;// 借款时间
    private int orderStatus;// 订单状态
    private String loanAmount;//借款金额

    public String getLoanAmount() {
        return loanAmount;
    }
    public String getLoanReason() {
        return loanReason;
    }
    public int getLoanType() {
        return loanType;
    }
    public String getOrderId() {
        return orderId;
    }
    public int getOrderStatus() {
        return orderStatus;
    }
    public String getOrderTime() {
        return orderTime;
    }

    /**
     * The label prefix ZhuiyiLoanOrderEntity and the key loanAmt differ from the class and field
     * names, so any text matching on this output must use those strings.
     */
    @Override
    public String toString() {
        return "ZhuiyiLoanOrderEntity{" +
                "orderId='" + orderId +
                ", loanType=" + loanType +
                ", loanReason='" + loanReason +
                ", orderTime='" + orderTime +
                ", orderStatus=" + orderStatus +
                ", loanAmt='" + loanAmount +
                "}";
    }
}
