/*
 * Holds one banner record's strings and its create and update dates through getters and setters,
 * and extends DBFlow's BaseModel so it inherits that library's model methods.
 */
package com.mitaza.runpaybus.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ShopBanner extends BaseModel {
    private Long create_date;
    private String id;
    private String name;
    private String op;
    private String oss_key;
    /**
     * tId is public and, unlike the other fields, has no getter or setter; as a boxed Long it
     * stays null until it is assigned.
     */
    public Long tId;
    private Long update_date;
    private String url;

    public Long getCreate_date() {
        return this.create_date;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getOp() {
        return this.op;
    }

    public String getOss_key() {
        return this.oss_key;
    }

    public Long getUpdate_date() {
        return this.update_date;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCreate_date(Long createDate) {
        this.create_date = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setOss_key(String ossKey) {
        this.oss_key = ossKey;
    }

    public void setUpdate_date(Long updateDate) {
        this.update_date = updateDate;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
