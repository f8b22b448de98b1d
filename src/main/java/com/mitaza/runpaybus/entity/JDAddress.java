/*
 * Holds one top-level region for address picking: its name and region code.
 */
package com.mitaza.runpaybus.entity;

/**
 * 京东地址选择中的一级地区
 */
public class JDAddress {
    private String name;
    private String addreCode;

    public String getName() {
        return name;
    }

    public String getAddreCode() {
        return addreCode;
    }
}
