/*
 * Plain holder for one merchant category record: its ids, name, pictures, counts, sort key and
 * timestamps, each with a bare getter and setter. None of the accessors validates or converts
 * anything.
 */
package com.mitaza.runpaybus.entity;

//商户类型实体类
public class ShopType {
    /**
     * Held as a String, so it must be parsed before being used as a count.
     */
    private String businessNum; //商户数量
    private String businessType;//商户分类
    /**
     * The catId, typeId and businessType fields are separate strings; nothing here links them or
     * keeps them in step.
     */
    private String catId;
    /**
     * Stored as a double, unlike the Long or String dates in the other entities, so using it as a
     * whole-number time value needs an explicit cast.
     */
    private double createDate;
    private String details;
    private String name; //商户名称
    private String pictureUrl; //商户封面图
    private String procProp;
    /**
     * A primitive int defaulting to 0; this class does no sorting itself, so records that never
     * received a sort number all share the key 0.
     */
    private int sortNum;     //排序ID
    private String typeId;   //类型ID
    private String typePic; //类型图片
    /**
     * Also a double, set independently of createDate, with nothing enforcing that it is not
     * earlier.
     */
    private double updateDate; //更新时间

    public String getBusinessNum() {
        return businessNum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCatId() {
        return catId;
    }

    public double getCreateDate() {
        return createDate;
    }

    public String getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getProcProp() {
        return procProp;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypePic() {
        return typePic;
    }

    public double getUpdateDate() {
        return updateDate;
    }

    public void setBusinessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCreateDate(double createDate) {
        this.createDate = createDate;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setProcProp(String procProp) {
        this.procProp = procProp;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypePic(String typePic) {
        this.typePic = typePic;
    }

    public void setUpdateDate(double updateDate) {
        this.updateDate = updateDate;
    }
}
