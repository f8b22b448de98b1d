package com.mitaza.runpaybus.widget.custom.left2right;

import com.mitaza.runpaybus.entity.MakeCat;

import java.util.List;

/**
 * One row of the right-hand category list: a group title (tag 11) or the group's subcategories
 * (tag 1). The tag is the row's view type.
 */
public class RightRecyclerBean {

    private String name;
    private int tag;
    private List<MakeCat> mailList;

    public RightRecyclerBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public List<MakeCat> getMailList() {
        return mailList;
    }

    public void setMailList(List<MakeCat> mailList) {
        this.mailList = mailList;
    }
}
