/*
 * Banner record persisted through DBFlow by extending BaseModel, with MakeBanner_Adapter binding
 * and loading its fields. Nullable wrapper types let each column hold SQL NULL.
 */
package com.mitaza.runpaybus.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class MakeBanner extends BaseModel {

    /**
     * Auto-incrementing primary key, public because the adapter reads and writes it directly; it
     * is null on a new instance and is set through updateAutoIncrement.
     */
    public Long tId;

    private String op;

    private String name;

    private String id;

    /**
     * Stored as an INTEGER column and kept as a boxed Long, so a missing value maps to NULL rather
     * than 0.
     */
    private Long create_date;

    private String oss_key;
    private String url;

    private Long update_date;

    public Long getCreate_date() {
        return create_date;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOp() {
        return op;
    }

    public String getOss_key() {
        return oss_key;
    }

    public Long getUpdate_date() {
        return update_date;
    }

    public String getUrl() {
        return url;
    }

    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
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

    public void setOss_key(String oss_key) {
        this.oss_key = oss_key;
    }

    public void setUpdate_date(Long update_date) {
        this.update_date = update_date;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
