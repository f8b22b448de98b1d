/*
 * Holds a version-check result: an Integer flag plus force and update-URL strings. The two strings
 * start empty, so their getters return non-null until changed. The flag stays null until
 * setNewVersion runs or the public field is written, and reading it through isNewVersion() before
 * then throws.
 */
package com.mitaza.runpaybus.entity;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersion {


    /**
     * Public, so code can assign it directly and skip the null check in setNewVersion.
     */
    public Integer isNewVersion;
    private String lastForce = "";
    private String updateUrl = "";

    public final String getLastForce() {
        return this.lastForce;
    }

    public final String getUpdateUrl() {
        return this.updateUrl;
    }

    /**
     * When the field is null this never returns normally: Intrinsics.throwUninitializedPropertyAccessException
     * throws UninitializedPropertyAccessException.
     */
    public final Integer isNewVersion() {
        Integer isNewVersion = this.isNewVersion;
        if (isNewVersion == null) {
            Intrinsics.throwUninitializedPropertyAccessException("isNewVersion");
            throw null;
        }

        return isNewVersion;
    }

    /**
     * Each setter passes its argument to Intrinsics.checkParameterIsNotNull before storing it.
     */
    public final void setLastForce(String lastForce) {
        Intrinsics.checkParameterIsNotNull(lastForce, "<set-?>");
        this.lastForce = lastForce;
    }

    public final void setNewVersion(Integer isNewVersion) {
        Intrinsics.checkParameterIsNotNull(isNewVersion, "<set-?>");
        this.isNewVersion = isNewVersion;
    }

    public final void setUpdateUrl(String updateUrl) {
        Intrinsics.checkParameterIsNotNull(updateUrl, "<set-?>");
        this.updateUrl = updateUrl;
    }
}
