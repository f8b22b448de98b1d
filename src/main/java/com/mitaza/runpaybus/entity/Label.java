/*
 * Holds six string values with plain getters and setters and no other logic. Unlike HomeBanner, it
 * does not extend BaseModel, and its createDate and updateDate are kept as strings rather than
 * Long.
 */
package com.mitaza.runpaybus.entity;

public class Label {

    /**
     * Kept as text exactly as set; no date format is checked here.
     */
    private String createDate;
    private String id;
    private String details;
    private String dictName;
    private String updateDate;
    private String dictType;

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getDetails() {
        return details;
    }

    public String getDictName() {
        return dictName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getDictType() {
        return dictType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

}
