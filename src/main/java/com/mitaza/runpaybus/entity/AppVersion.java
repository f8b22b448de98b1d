package com.mitaza.runpaybus.entity;

import e.j.b.c_2;

public final class AppVersion {


    /**
     * This field is public, so it can be assigned directly without the setter's check.
     */
    public Integer isNewVersion;
    /**
     * These start as empty strings, not null.
     */
    private String lastForce = "";
    private String updateUrl = "";

    public final String getLastForce() {
        return this.lastForce;
    }

    public final String getUpdateUrl() {
        return this.updateUrl;
    }

    /**
     * When the field is null this never returns normally: c_2.i is called, then throw null raises
     * NullPointerException.
     */
    public final Integer isNewVersion() {
        Integer isNewVersion = this.isNewVersion;
        if (isNewVersion == null) {
            c_2.i("isNewVersion");
            throw null;
        }

        return isNewVersion;
    }

    /**
     * Each setter passes its argument to c_2.c before storing it.
     */
    public final void setLastForce(String lastForce) {
        c_2.c(lastForce, "<set-?>");
        this.lastForce = lastForce;
    }

    public final void setNewVersion(Integer isNewVersion) {
        c_2.c(isNewVersion, "<set-?>");
        this.isNewVersion = isNewVersion;
    }

    public final void setUpdateUrl(String updateUrl) {
        c_2.c(updateUrl, "<set-?>");
        this.updateUrl = updateUrl;
    }
}
