/*
 * Plain holder for one client's address record: region names at four levels with matching int
 * codes, the street address, phone, contact and label text, creation and update date strings, and
 * an int default flag. Nothing is checked or derived, and each getter returns exactly what its
 * setter last stored. Fields that were never set read as null for strings and 0 for ints.
 */
package com.mitaza.runpaybus.entity;

public class Address {

    private String addressId;
    private String clientId;
    private String province;
    private String city;
    private String county;
    private String town;
    /**
     * Free-text address line kept apart from the four region fields; nothing here joins them into
     * one string.
     */
    private String clientAddress;
    private String clientPhone;
    private String contacts;
    /**
     * Both dates are held as strings, unparsed and unvalidated.
     */
    private String createDate;
    private String updateDate;
    private String label;

    /**
     * Stored as an int, not a boolean, so any value passes through, and an unset record reads 0.
     */
    private int isdefault;

    /**
     * The four codes are primitives, so a record whose codes were never set reads 0 rather than
     * null, and callers cannot tell a missing code from a zero one.
     */
    private int provinceCode;
    private int cityCode;
    private int countyCode;
    private int townCode;


    public String getAddressId() {
        return addressId;
    }

    public String getCity() {
        return city;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public String getContacts() {
        return contacts;
    }

    public String getCounty() {
        return county;
    }

    public int getCountyCode() {
        return countyCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public String getLabel() {
        return label;
    }

    public String getProvince() {
        return province;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public String getTown() {
        return town;
    }

    public int getTownCode() {
        return townCode;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCountyCode(int countyCode) {
        this.countyCode = countyCode;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Takes any int; no range check is made.
     */
    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setTownCode(int townCode) {
        this.townCode = townCode;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
