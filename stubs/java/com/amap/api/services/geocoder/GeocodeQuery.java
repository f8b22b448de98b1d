// Stand-in for AMap's search SDK (a map server, not rebuilt): a geocode of a name (the table has
// one place per name, so the city hint is not needed).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }
}
