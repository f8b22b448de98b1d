package com.mitaza.runpaybus.entity;

import e.j.b.c_2;

/**
 * String fields start as "" rather than null, and every setter runs its argument through c_2.c
 * before storing it.
 */
public final class CodeBean {


    private String accPhone = "";
    private String businessIcon = "";
    private String businessId = "";
    private String businessName = "";
    private String clientAddress = "";
    private String location = "";
    private String tokenCode = "";
    /**
     * Public and initially null. Reading it through isNewUser() before it is set throws.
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
     * For a null field, c_2.i is called and throw null then raises NullPointerException, so
     * callers never get null back.
     */
    public final Integer isNewUser() {
        Integer isNewUser = this.isNewUser;
        if (isNewUser == null) {
            c_2.i("isNewUser");
            throw null;
        }

        return isNewUser;
    }

    public final void setAccPhone(String accPhone) {
        c_2.c(accPhone, "<set-?>");
        this.accPhone = accPhone;
    }

    public final void setBusinessIcon(String businessIcon) {
        c_2.c(businessIcon, "<set-?>");
        this.businessIcon = businessIcon;
    }

    public final void setBusinessId(String businessId) {
        c_2.c(businessId, "<set-?>");
        this.businessId = businessId;
    }

    public final void setBusinessName(String businessName) {
        c_2.c(businessName, "<set-?>");
        this.businessName = businessName;
    }

    public final void setClientAddress(String clientAddress) {
        c_2.c(clientAddress, "<set-?>");
        this.clientAddress = clientAddress;
    }

    public final void setLocation(String location) {
        c_2.c(location, "<set-?>");
        this.location = location;
    }

    public final void setNewUser(Integer isNewUser) {
        c_2.c(isNewUser, "<set-?>");
        this.isNewUser = isNewUser;
    }

    public final void setTokenCode(String tokenCode) {
        c_2.c(tokenCode, "<set-?>");
        this.tokenCode = tokenCode;
    }

}
