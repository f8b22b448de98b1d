/*
 * Serializable product entry that pairs an image path and a sale value with a list of price and
 * sku pairs held in the inner SkuItem class.
 */
package com.mitaza.runpaybus.entity;

import java.io.Serializable;
import java.util.List;

//附近商家中商品属性的实体类
public class Sku implements Serializable {
    /**
     * May be null until set; serializing a Sku also requires the List implementation stored here
     * to be serializable.
     */
    private List<SkuItem> goodJson;
    private String imagePath;
    private String saleValue;

    public List<SkuItem> getGoodJson() {
        return goodJson;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getSaleValue() {
        return saleValue;
    }

    public void setGoodJson(List<SkuItem> goodJson) {
        this.goodJson = goodJson;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }

    /**
     * A non-static inner class, so each SkuItem holds a hidden reference to an enclosing Sku and
     * must be created through one, as in sku.new SkuItem(). Serializing a SkuItem therefore also
     * writes out that enclosing Sku.
     */
    public class SkuItem implements Serializable {
        private Double price;
        private Long sku;

        public Double getPrice() {
            return price;
        }

        public Long getSku() {
            return sku;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setSku(Long sku) {
            this.sku = sku;
        }
    }
}
