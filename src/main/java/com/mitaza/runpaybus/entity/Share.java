/*
 * Holds a link share, read-only, in the same three parts that ShareHelper's link methods take.
 */
package com.mitaza.runpaybus.entity;

/**
 * 分享链接：标题、地址、描述
 */
public class Share {
    private String title;
    private String link;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }
}
