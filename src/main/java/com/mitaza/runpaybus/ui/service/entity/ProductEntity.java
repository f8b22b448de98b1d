/*
 * Holds one product line of an order, exposed through getters; price and payment amounts are kept
 * as strings, so no arithmetic happens here.
 */
package com.mitaza.runpaybus.ui.service.entity;

import java.io.Serializable;

public class ProductEntity implements Serializable {

    private String productName;                                     // 商品名称
    private String productImgUrl;                                   // 商品图片
    private String productPrice;                                    // 商品价格
    private int productNum;                                         // 商品数量
    /**
     * Has no getter, so this value is visible only through toString.
     */
    private String productActualPayment;                            // 商品实际付款
    /**
     * Free-text description; toString prints it under the lowercase key productdescription.
     */
    private String productDescription;

    public String getProductImgUrl()
    {
        return productImgUrl;
    }
    public String getProductName()
    {
        return productName;
    }
    public int getProductNum() {
        return productNum;
    }
    public String getProductPrice() {
        return productPrice;
    }
    public String getProductDescription() {
        return productDescription;
    }

    @Override
    public String toString() {
        // ProductOrderEntity.toString prints its productList, so each product appears there as one
        // ZhuiyiProductEntity block.
        return "ZhuiyiProductEntity{" +
                "productName=" + productName +
                ", productImgUrl=" + productImgUrl +
                ", productPrice=" + productPrice +
                ", productNum=" + productNum +
                ", productActualPayment=" + productActualPayment +
                ", productdescription=" + productDescription +
                "}";
    }
}
