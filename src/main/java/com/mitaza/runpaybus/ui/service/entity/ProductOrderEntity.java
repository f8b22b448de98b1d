/*
 * Holds one product order with its shop, status, payment type, timestamps, totals and a list of
 * ProductEntity items. Getters return the stored values, except that the product list getter never
 * returns null. Totals are stored as given and not computed from the list, and nothing here checks
 * productTotalNum or orderTotalPay against the items.
 */
package com.mitaza.runpaybus.ui.service.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductOrderEntity implements Serializable {

    /**
     * Has no getter; only toString shows it.
     */
    private String shopId;                                 // 店铺ID
    private String shopName;                               // 店铺名称
    private String orderId;                                // 订单orderId
    private String orderTime;                              // 订单下单时间
    /**
     * Kept as a String here, unlike the int status of LoanOrderEntity.
     */
    private String orderStatus;                            // 订单状态
    private int orderTradeType;                            // 支付方式
    private String orderPayTime;                           // 订单支付时间
    private String orderSignTime;                          // 订单签收时间
    private List<ProductEntity> productList;               // 商品详情
    private String orderTotalPay;                          // 订单总金额
    private int productTotalNum;                           // 订单商品总数量

    public String getOrderId()
    {
        return orderId;
    }
    public String getOrderPayTime()
    {
        return orderPayTime;
    }
    public String getOrderSignTime()
    {
        return orderSignTime;
    }
    public String getOrderStatus()
    {
        return orderStatus;
    }
    public String getOrderTime()
    {
        return orderTime;
    }
    public String getOrderTotalPay()
    {
        return  orderTotalPay;
    }
    public int getOrderTradeType()
    {
        return orderTradeType;
    }
    /**
     * A null list yields a new empty list on each call, so items added to that result are not
     * stored in the order.
     */
    public List<ProductEntity> getProductList()
    {
        if(this.productList == null)
        {
            return new ArrayList<ProductEntity>();
        }
        return this.productList;
    }
    public int getProductTotalNum()
    {
        return this.productTotalNum;
    }
    public String getShopName()
    {
        return this.shopName;
    }

    @Override
    public String toString()
    {
        // Prints productList directly, so an absent list shows as null here even though
        // getProductList returns an empty list.
        return "ZhuiyiProductOrderEntity{" +
                "shopId=" + shopId +
                ", shopName=" + shopName +
                ", orderId=" + orderId +
                ", orderTime=" + orderTime +
                ", orderStatus=" + orderStatus +
                ", orderTradeType=" + orderTradeType +
                ", orderPayTime=" + orderPayTime +
                ", orderSignTime=" + orderSignTime +
                ", productList=" + productList +
                ", orderTotalPay=" + orderTotalPay +
                ", productTotalNum=" + productTotalNum +
                "}";
    }

}
