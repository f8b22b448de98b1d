/*
 * Holds a place found by locating or by search. The coordinates, name and locationAss are fixed
 * when it is built, while the address line and the province, city and county are filled in later
 * through setters.
 */
package com.mitaza.runpaybus.entity;

/**
 * 定位或搜索得到的地点
 */
public class Location {
    private double latitude;
    private double longitude;
    private String locationName;
    private String locationAss;
    /**
     * Null until setLocation is called, and the same holds for province, city and county, which
     * the constructor leaves unset.
     */
    private String location;
    private String province;
    private String city;
    private String county;

    /**
     * Stores the values as given, with no range or null check.
     */
    public Location(double latitude, double longitude, String locationName, String locationAss) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationName = locationName;
        this.locationAss = locationAss;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationAss() {
        return locationAss;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }
}
