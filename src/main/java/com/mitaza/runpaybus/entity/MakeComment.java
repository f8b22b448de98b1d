/*
 * Holds one product comment: its text and score, the commenting client's id, name and icon, the
 * goods and goods order it refers to, an ossKey, and two timestamps. Every accessor stores or
 * returns its field unchanged.
 */
package com.mitaza.runpaybus.entity;

/**
 * 用来描述该商品的评论信息
 */

public class MakeComment {
    private String content;
    /**
     * Kept as text, so no numeric range is enforced here.
     */
    private String score;
    private String clientId;
    private String clientName;
    private String clientIcon;
    private String goodsId;
    private String goodsOrderId;
    private String ossKey;
    /**
     * Boxed Long, so it can be null when no creation time was supplied, and unboxing it while null
     * throws.
     */
    private Long createDate;
    /**
     * Held as text, with no conversion to or from createDate's numeric form.
     */
    private String updateDate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientIcon() {
        return clientIcon;
    }

    public void setClientIcon(String clientIcon) {
        this.clientIcon = clientIcon;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
