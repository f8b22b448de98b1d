// Stand-in for AMap's search SDK (a map server, not rebuilt): a point found for a name.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String adcode;
    private final LatLonPoint point;

    public GeocodeAddress(String adcode, LatLonPoint point) {
        this.adcode = adcode;
        this.point = point;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
