/*
 * Plain mutable holder for one nearby-merchant entry that pairs a merchant's display details with
 * a single customer review. Each getter returns its field exactly as stored, and each setter
 * overwrites that field without any check. A field that was never set therefore stays null, except
 * the int score, which stays 0.
 */
package com.mitaza.runpaybus.entity;

//附近推荐商家实体类
public class ShopNear {
    /**
     * A primitive int, so an entry whose score was never set reads as 0 rather than null, and a
     * caller cannot tell a missing score from a real zero.
     */
    private int appraises;//商品评价分数
    private String appraisesId;
    private String businessIcon;//商户头像
    private String businessName;//商户名称
    private String businessType;//商户分类
    private String clientIcon;//用户头像
    private String clientName;//用户昵称
    private String content;//评论内容
    /**
     * A boxed Long, so it may be null; unboxing it into a long, or using it in arithmetic, throws
     * NullPointerException when it is unset.
     */
    private Long createDate;//评论创建时间
    private String images;//晒单评论，商品静态图地址
    /**
     * Held as text rather than a number, so a caller must parse it before any arithmetic or
     * numeric ordering; nothing here checks that it is numeric.
     */
    private String orderCount;//商户总订单量
    private String orderId;//订单ID
    /**
     * Kept apart from createDate and held as a String, so comparing two values with compareTo
     * orders them by characters, not by numeric value.
     */
    private String sortDate;//排序日期

    public int getAppraises() {
        return appraises;
    }

    public String getAppraisesId() {
        return appraisesId;
    }

    public String getBusinessIcon() {
        return businessIcon;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getClientIcon() {
        return clientIcon;
    }

    public String getClientName() {
        return clientName;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public String getImages() {
        return images;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSortDate() {
        return sortDate;
    }

    public void setAppraises(int appraises) {
        this.appraises = appraises;
    }

    public void setAppraisesId(String appraisesId) {
        this.appraisesId = appraisesId;
    }

    public void setBusinessIcon(String businessIcon) {
        this.businessIcon = businessIcon;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setClientIcon(String clientIcon) {
        this.clientIcon = clientIcon;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSortDate(String sortDate) {
        this.sortDate = sortDate;
    }
}
