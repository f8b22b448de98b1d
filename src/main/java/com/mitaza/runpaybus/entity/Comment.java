/*
 * Plain holder for one review record: a numeric score, the reviewer's id, name and icon, the text,
 * an images string, the related business and order ids, and create and update times. Each getter
 * returns what its setter stored, with no checks.
 */
package com.mitaza.runpaybus.entity;

public class Comment {

    /**
     * The score is a double with no range check, and it reads 0.0 when never set.
     */
    private double appraises;
    private String appraisesId;
    private String businessId;
    private String clientIcon;

    private String clientId;

    private String clientName;
    private String content;
    /**
     * Creation time is a nullable Long while updateDate is a string, so the two cannot be compared
     * without converting one of them.
     */
    private Long createDate;
    /**
     * All images share one string field, and any splitting into several entries happens outside
     * this class.
     */
    private String images;
    private String orderId;
    private String updateDate;

    public double getAppraises() {
        return appraises;
    }

    public String getAppraisesId() {
        return appraisesId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getClientIcon() {
        return clientIcon;
    }

    public String getClientId() {
        return clientId;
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

    public String getOrderId() {
        return orderId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAppraises(double appraises) {
        this.appraises = appraises;
    }

    public void setAppraisesId(String appraisesId) {
        this.appraisesId = appraisesId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setClientIcon(String clientIcon) {
        this.clientIcon = clientIcon;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
