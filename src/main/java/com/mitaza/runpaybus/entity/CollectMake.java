/*
 * Plain holder for one client-and-goods record: goods id and name, price, SKU, picture URL, an int
 * shelf flag and create and update date strings. Getters return what the setters stored, and
 * nothing is validated.
 */
package com.mitaza.runpaybus.entity;

public class CollectMake {

    /**
     * Record id, separate from goodsId and clientId; nothing here checks that it is unique.
     */
    private String id;
    private String clientId;
    private String goodsId;
    private String goodsName;
    /**
     * Price is a double, so binary rounding applies: for example, 0.1 + 0.2 gives
     * 0.30000000000000004 if summed unformatted.
     */
    private double price;
    private String sku;
    private String pictureUrl;
    /**
     * Int flag with no range check; it reads 0 when unset.
     */
    private int isShelf;
    /**
     * Dates are plain strings and are not parsed.
     */
    private String createDate;
    private String updateDate;

    public String getClientId() {
        return clientId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public int getIsShelf() {
        return isShelf;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShelf(int isShelf) {
        this.isShelf = isShelf;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
