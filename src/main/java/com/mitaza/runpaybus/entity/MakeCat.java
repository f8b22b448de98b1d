/*
 * Holds a goods category; catClass gives its level, and a sub-category's parentId refers to its
 * parent category.
 */
package com.mitaza.runpaybus.entity;

/**
 * 商品分类，catClass 为 0 是一级分类，1 是子分类
 */
public class MakeCat {
    private String catId;
    private String parentId;
    private String name;
    private String pictureUrl;
    private int catClass;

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

    public int getCatClass() {
        return catClass;
    }
}
