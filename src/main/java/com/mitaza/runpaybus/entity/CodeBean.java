/*
 * Holds a phone number, a business icon, id and name, an address, a location and a token-code
 * string, together with an isNewUser flag. The flag is the only field without a default, so
 * isNewUser() throws until setNewUser runs or the public field is assigned. When only the setters
 * write them, the string getters cannot return null.
 */
package com.mitaza.runpaybus.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * String fields start as "" rather than null, and every setter runs its argument through Intrinsics.checkParameterIsNotNull
 * before storing it.
 */
public final class CodeBean {


    private String accPhone = "";
    private String businessIcon = "";
    private String businessId = "";
    private String businessName = "";
    private String clientAddress = "";
    private String location = "";
    /**
     * Starts as an empty string like the others, so a bean whose token was never set still returns
     * "" rather than null.
     */
    private String tokenCode = "";
    /**
     * Public field: writing it directly bypasses the null check in setNewUser, and leaving it null
     * makes isNewUser() throw.
     */
    public Integer isNewUser;

    public final String getAccPhone() {
        return this.accPhone;
    }

    public final String getBusinessIcon() {
        return this.businessIcon;
    }

    public final String getBusinessId() {
        return this.businessId;
    }

    public final String getBusinessName() {
        return this.businessName;
    }

    public final String getClientAddress() {
        return this.clientAddress;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getTokenCode() {
        return this.tokenCode;
    }

    /**
     * For a null field, Intrinsics.throwUninitializedPropertyAccessException throws
     * UninitializedPropertyAccessException, so callers never get null back.
     */
    public final Integer isNewUser() {
        Integer isNewUser = this.isNewUser;
        if (isNewUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("isNewUser");
            throw null;
        }

        return isNewUser;
    }

    public final void setAccPhone(String accPhone) {
        Intrinsics.checkParameterIsNotNull(accPhone, "<set-?>");
        this.accPhone = accPhone;
    }

    public final void setBusinessIcon(String businessIcon) {
        Intrinsics.checkParameterIsNotNull(businessIcon, "<set-?>");
        this.businessIcon = businessIcon;
    }

    public final void setBusinessId(String businessId) {
        Intrinsics.checkParameterIsNotNull(businessId, "<set-?>");
        this.businessId = businessId;
    }

    public final void setBusinessName(String businessName) {
        Intrinsics.checkParameterIsNotNull(businessName, "<set-?>");
        this.businessName = businessName;
    }

    public final void setClientAddress(String clientAddress) {
        Intrinsics.checkParameterIsNotNull(clientAddress, "<set-?>");
        this.clientAddress = clientAddress;
    }

    public final void setLocation(String location) {
        Intrinsics.checkParameterIsNotNull(location, "<set-?>");
        this.location = location;
    }

    /**
     * Takes a boxed Integer; passing null fails the check, so this setter cannot clear the flag
     * back to null.
     */
    public final void setNewUser(Integer isNewUser) {
        Intrinsics.checkParameterIsNotNull(isNewUser, "<set-?>");
        this.isNewUser = isNewUser;
    }

    public final void setTokenCode(String tokenCode) {
        Intrinsics.checkParameterIsNotNull(tokenCode, "<set-?>");
        this.tokenCode = tokenCode;
    }

}
