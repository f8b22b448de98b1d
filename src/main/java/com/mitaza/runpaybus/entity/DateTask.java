/*
 * Groups a list of Task objects under one time string; the list starts empty, so getData returns
 * non-null unless setData is given null.
 */
package com.mitaza.runpaybus.entity;

import java.util.ArrayList;
import java.util.List;

public class DateTask {
    String time;
    List<Task> data = new ArrayList<>();

    public List<Task> getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public void setData(List<Task> data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
