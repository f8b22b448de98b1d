/*
 * Holds one business listing: icon, id, name and type strings, a position as latitude and
 * longitude, a dis value, and orderCount and runTime integers. An instance can be built in one
 * step with the nine-argument constructor, or built empty and filled through setters. No field is
 * validated or derived from another.
 */
package com.mitaza.runpaybus.entity;

public class Shop {
    private String businessIcon;
    private String businessId;
    private String businessName;
    private String businessType;
    /**
     * dis is stored as given and is never computed from latitude and longitude here, so changing
     * the coordinates does not update it.
     */
    private double dis;
    private double latitude;
    private double longitude;
    private int orderCount;
    private int runTime;

    /**
     * Arguments are assigned in declaration order. Because the three double parameters sit next to
     * each other, passing latitude and longitude in swapped order still compiles.
     */
    public Shop(String businessIcon, String businessId, String businessName, String businessType, double dis, double latitude, double longitude, int orderCount, int runTime) {
        this.businessIcon = businessIcon;
        this.businessId = businessId;
        this.businessName = businessName;
        this.businessType = businessType;
        this.dis = dis;
        this.latitude = latitude;
        this.longitude = longitude;
        this.orderCount = orderCount;
        this.runTime = runTime;
    }

    public String getBusinessIcon() {
        return this.businessIcon;
    }

    public String getBusinessId() {
        return this.businessId;
    }

    public String getBusinessName() {
        return this.businessName;
    }

    public String getBusinessType() {
        return this.businessType;
    }

    public double getDis() {
        return this.dis;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public int getOrderCount() {
        return this.orderCount;
    }

    public int getRunTime() {
        return this.runTime;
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

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDis(double dis) {
        this.dis = dis;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    /**
     * Leaves the strings null and the numbers 0 until setters are called.
     */
    public Shop() {
    }
}
