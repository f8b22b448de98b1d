/*
 * Holds a shop category, read-only: parentId links a sub-category to its parent, and the fee ratio
 * procProp stays a String as received.
 */
package com.mitaza.runpaybus.entity;

/**
 * 店铺分类（一级和子分类），procProp 为手续费比例
 */
public class Category {
    private String catId;
    private String parentId;
    private String name;
    private String pictureUrl;
    private String procProp;

    public String getCatId() {
        return catId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getProcProp() {
        return procProp;
    }
}
