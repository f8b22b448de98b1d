/*
 * Plain data holder for one sales attribute of a goods item: an attribute name and value, an image
 * path, creation and update dates kept as strings, the goods id it belongs to, a chckoutValue, and
 * a nested list of Sku entries. Every field is private and reached only through its getter and
 * setter. These store and return values as given with no checks, so any field may be null until it
 * is set.
 */
package com.mitaza.runpaybus.entity;

import java.util.List;

public class MakeSale {

    /**
     * id
     */
    private String id;

    /**
     * 销售属性name
     */
    private String saleName;

    /**
     * 销售属性value
     */
    private String saleValue;

    private String imagePath;

    /**
     * 创建日期
     */
    private String createDate;

    /**
     * 更新日期
     */
    private String updateDate;

    /**
     * 商品id
     */
    private String goodsId;

    /**
     * 选择值
     */
    private String chckoutValue;

    /**
     * 销售属性属性
     */
    private List<Sku> saleAttrList;

    public String getChckoutValue() {
        return chckoutValue;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<Sku> getSaleAttrList() {
        return saleAttrList;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getSaleValue() {
        return saleValue;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setChckoutValue(String chckoutValue) {
        this.chckoutValue = chckoutValue;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * The setter keeps the list reference it is passed, so later changes to that list show through
     * getSaleAttrList; passing null makes getSaleAttrList return null.
     */
    public void setSaleAttrList(List<Sku> saleAttrList) {
        this.saleAttrList = saleAttrList;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
