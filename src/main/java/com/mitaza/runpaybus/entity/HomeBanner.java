/*
 * Holds one banner row as a DBFlow BaseModel. tId is the numeric auto-increment key that
 * HomeBanner_Adapter reads and assigns directly; the other columns go through getters and setters.
 */
package com.mitaza.runpaybus.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class HomeBanner extends BaseModel {

    /**
     * A new HomeBanner starts with tId null until a key is assigned. The adapter's exists check
     * looks up a row only when tId is null or positive.
     */
    public Long tId;

    private String op;
    private String name;
    /**
     * Stored in an INTEGER column, so any Long fits; null is written as SQL NULL.
     */
    private Long create_date;
    private String id;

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
