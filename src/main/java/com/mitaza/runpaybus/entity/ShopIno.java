/*
 * Holds one business's details as a plain data object: identifiers, names, contact and address
 * strings, position, rating figures, a collect flag and a pay password. Each field has a getter
 * and setter that store and return the value unchanged. The numeric fields are primitives, so they
 * default to 0 or 0.0 rather than null when never set.
 */
package com.mitaza.runpaybus.entity;

/**
 create_date	创建日期
 appraises	好评率
 appraises_num	评论数量
 business_icon	商家头像
 business_id	商家id
 business_name	商家名字
 business_phone	商家电话
 business_pic	商家图片
 business_type	商家类型
 client_address	商家地址
 goods_money	商家起送价
 is_collect	是否收藏
 latitude	纬度
 location	经纬度
 longitude	经度
 opentime	营业时间
 pwd	支付密码
 run_time	商家配送时间
 */

public class ShopIno {

	/**
	 * Field names are camelCase forms of the snake_case keys listed above, such as businessId for
	 * business_id, so anything filling this object from those keys must translate the names.
	 */
	private String businessId;

	private String businessIcon;

	private String businessName;

	private String businessType;

	private String opentime;

	private double goodsMoney;

	/**
	 * location is a single string kept alongside the separate latitude and longitude doubles, and
	 * nothing here keeps the three consistent.
	 */
	private String location;

	private double latitude;

	private double longitude;

	/**
	 * appraisesNum is an int count while appraises is a double. A value of zero in either looks
	 * the same as a value that was never set.
	 */
	private int appraisesNum;

	private double appraises;

	private double runTime;

	private String businessPic;

	private String businessPhone;

	private String clientAddress;

	private String createDate;

	private String updateDate;

	/**
	 * isCollect is an int rather than a boolean, so any integer is accepted; the setter enforces
	 * no range.
	 */
	private int isCollect;

	/**
	 * pwd is stored and returned as given, with no transformation in this class.
	 */
	private String pwd;

	public double getAppraises() {
		return appraises;
	}

	public int getAppraisesNum() {
		return appraisesNum;
	}

	public String getBusinessIcon() {
		return businessIcon;
	}

	public String getBusinessId() {
		return businessId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public String getBusinessPhone() {
		return businessPhone;
	}

	public String getBusinessPic() {
		return businessPic;
	}

	public String getBusinessType() {
		return businessType;
	}

	public String getClientAddress() {
		return clientAddress;
	}

	public String getCreateDate() {
		return createDate;
	}

	public double getGoodsMoney() {
		return goodsMoney;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getLocation() {
		return location;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getOpentime() {
		return opentime;
	}

	public String getPwd() {
		return pwd;
	}

	public double getRunTime() {
		return runTime;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setAppraises(double appraises) {
		this.appraises = appraises;
	}

	public void setAppraisesNum(int appraisesNum) {
		this.appraisesNum = appraisesNum;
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

	public void setBusinessPhone(String businessPhone) {
		this.businessPhone = businessPhone;
	}

	public void setBusinessPic(String businessPic) {
		this.businessPic = businessPic;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public void setClientAddress(String clientAddress) {
		this.clientAddress = clientAddress;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setGoodsMoney(double goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setRunTime(double runTime) {
		this.runTime = runTime;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

}
