/*
 * Holds one goods item from a list; the id and the price are Strings as received, so the price is
 * not parsed as a number.
 */
package com.mitaza.runpaybus.entity;

/**
 * 商品列表中的一件商品
 */
public class Make {
    private String id;
    private String name;
    private String imagePath;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPrice() {
        return price;
    }
}
