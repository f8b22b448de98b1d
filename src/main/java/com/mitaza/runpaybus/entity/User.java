/*
 * Mutable record of a merchant account: business identity, company, address, photo paths,
 * coordinates, opening times and several ids. It extends DBFlow's BaseModel, so each instance also
 * carries that base class's persistence methods. All fields are public, so they can be read and
 * written directly as well as through the getter and setter pairs, which do nothing more than read
 * and assign. Several values that ShopRegister holds as numbers are Strings here, so copying data
 * between the two classes requires conversion.
 */
package com.mitaza.runpaybus.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The public fields bypass the setters entirely, so no accessor can be relied on to intercept
 * changes; adding logic to a setter will not cover direct field writes.
 */
public class User extends BaseModel {
    public String businessIcon;
    /**
     * The businessId, id, clientId and tId fields are four separate identifiers; none is derived
     * from another, and each must be set on its own.
     */
    public String businessId;
    public String businessName;
    public String businessPic;
    public String businessType;
    /**
     * The only primitive here; an unset status reads as 0, while every other field reads as null.
     */
    public int certificationStatus;
    public String city;
    public String clientAddress;
    public String clientId;
    public String companyName;
    public String companyPhone;
    public String county;
    /**
     * The created and updated dates are Strings here, whereas ShopNear uses a Long and ShopType
     * uses a double, so moving dates between these classes needs parsing.
     */
    public String createDate;
    /**
     * A String here but an int in ShopRegister. Copying it with Integer.parseInt works for "500",
     * giving 500, but throws NumberFormatException for "500.0" or empty text, and throws for null
     * as well.
     */
    public String earnestMoney;
    public String id;
    public String idcardaNum;
    public String idcardaPic;
    public String idcardbPic;
    /**
     * A String here but a double in ShopRegister. Converting it with Double.parseDouble throws
     * NullPointerException when it is null and NumberFormatException for non-numeric text; the
     * same holds for longitude.
     */
    public String latitude;
    /**
     * A boxed Long, so it may be null; unboxing it without a check throws NullPointerException.
     */
    public Long licenseNum;
    public String licensePic;
    public String longitude;
    public String op;
    public String personName;
    public String procProp;
    public String province;
    /**
     * The timeSlot, timeSlot2 and weeks fields are free text with no format check, and nothing
     * relates them to each other.
     */
    public String timeSlot;
    public String timeSlot2;
    /**
     * The town field sits below county in the address fields; ShopRegister has no matching field,
     * so town is lost when data is copied into that class.
     */
    public String town;
    public String typeName;
    public String updateDate;
    public String weeks;
    /**
     * A boxed Long, unlike the String id. Its accessors are named gettId and settId, keeping the
     * lowercase t of the field name.
     */
    public Long tId;

    public String getBusinessIcon() {
        return businessIcon;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessPic() {
        return businessPic;
    }

    public String getBusinessType() {
        return businessType;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public String getCity() {
        return city;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCounty() {
        return county;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public String getId() {
        return id;
    }

    public String getIdcardaNum() {
        return idcardaNum;
    }

    public String getIdcardaPic() {
        return idcardaPic;
    }

    public String getIdcardbPic() {
        return idcardbPic;
    }

    public String getLatitude() {
        return latitude;
    }

    public Long getLicenseNum() {
        return licenseNum;
    }

    public String getLicensePic() {
        return licensePic;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOp() {
        return op;
    }

    public String getPersonName() {
        return personName;
    }

    public String getProcProp() {
        return procProp;
    }

    public String getProvince() {
        return province;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getTimeSlot2() {
        return timeSlot2;
    }

    public String getTown() {
        return town;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getWeeks() {
        return weeks;
    }

    public Long gettId() {
        return tId;
    }

    public void setBusinessIcon(String businessIcon) {
        this.businessIcon = businessIcon;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessPic(String businessPic) {
        this.businessPic = businessPic;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEarnestMoney(String earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdcardaNum(String idcardaNum) {
        this.idcardaNum = idcardaNum;
    }

    public void setIdcardaPic(String idcardaPic) {
        this.idcardaPic = idcardaPic;
    }

    public void setIdcardbPic(String idcardbPic) {
        this.idcardbPic = idcardbPic;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLicenseNum(Long licenseNum) {
        this.licenseNum = licenseNum;
    }

    public void setLicensePic(String licensePic) {
        this.licensePic = licensePic;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setProcProp(String procProp) {
        this.procProp = procProp;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setTimeSlot2(String timeSlot2) {
        this.timeSlot2 = timeSlot2;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public void settId(Long tId) {
        this.tId = tId;
    }
}
