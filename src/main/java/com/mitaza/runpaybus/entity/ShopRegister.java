/*
 * Mutable form object for a merchant's registration data: identity, company, address, photo paths,
 * coordinates and deposit, each reached through a plain getter and setter. No setter checks its
 * input or keeps one field consistent with another. Every field is a String, int or double, so
 * instances can be written through Java serialization without extra handling. With no
 * serialVersionUID declared, the JVM derives one from the class shape, so adding, removing or
 * retyping a field breaks reading back any older serialized copy.
 */
package com.mitaza.runpaybus.entity;

import java.io.Serializable;

//商户注册时填写的实体类
public class ShopRegister implements Serializable {
    private String businessIcon;    //商户logo
    private String businessName;    //商铺名称
    private String businessPic;     //营业场景照片地址
    /**
     * Independent of typeName; setting either one leaves the other unchanged, so a caller that
     * changes the category must update both.
     */
    private String businessType;    //商铺类别ID
    /**
     * A primitive int, so an unset status reads as 0; the class gives no meaning to any value and
     * accepts any int.
     */
    private int certificationStatus;//认证状态
    /**
     * The province, city and county fields are separate strings, and nothing here checks that one
     * lies inside another.
     */
    private String city;            //市级地址
    private String clientAddress;   //详细地址
    /**
     * Separate from id; the two are set independently, and neither is derived from the other.
     */
    private String clientId;        //客户ID
    private String companyName;     //公司名称
    private String companyPhone;    //公司固定电话
    private String county;          //县级地址
    /**
     * An int, so the amount has no fractional part, and an unset amount reads as 0; negative
     * values are accepted.
     */
    private int earnestMoney;       //保证金钱数
    private String id;              //id
    /**
     * Stored as text with no format or length check.
     */
    private String idcardaNum;      //身份证号
    private String idcardaPic;      //身份证正面照地址
    private String idcardbPic;      //身份证背面照地址
    /**
     * A primitive double defaulting to 0.0; if neither coordinate is set, the pair reads as 0.0,
     * 0.0, which looks the same as a real point there.
     */
    private double latitude;        //纬度
    private String licensePic;      //营业执照照片地址
    /**
     * Kept apart from the numeric coordinates; nothing here keeps this text consistent with
     * latitude and longitude.
     */
    private String location;        //定位地址
    /**
     * Set independently of latitude with no range check, so one coordinate can be updated while
     * the other keeps an old value.
     */
    private double longitude;       //经度
    private String personName;      //姓名
    private String procProp;        //系统标识码
    private String province;        //省级地址
    private String typeName;        //商铺类别

    public String getBusinessIcon() {
        return businessIcon;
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

    public int getEarnestMoney() {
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

    public double getLatitude() {
        return latitude;
    }

    public String getLicensePic() {
        return licensePic;
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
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

    public String getTypeName() {
        return typeName;
    }

    public void setBusinessIcon(String businessIcon) {
        this.businessIcon = businessIcon;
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

    public void setEarnestMoney(int earnestMoney) {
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

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLicensePic(String licensePic) {
        this.licensePic = licensePic;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
