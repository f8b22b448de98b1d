/*
 * One node of the province, city and district tree: a label and its child nodes.
 */
package com.mitaza.runpaybus.entity;

import java.util.List;

/**
 * 省、市、区三级地区树中的一项
 */
public class City {
    private String label;
    private List<City> children;

    public String getLabel() {
        return label;
    }

    public List<City> getChildren() {
        return children;
    }
}
