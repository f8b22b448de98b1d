package com.mitaza.runpaybus.widget.custom.selectcity;

/**
 * A city in the A-Z list: its name and the upper-case first letter of its pinyin.
 */
public class CitySortModel {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
