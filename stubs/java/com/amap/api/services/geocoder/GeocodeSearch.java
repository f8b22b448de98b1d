// Stand-in for AMap's geocoder (a map server, not rebuilt): answers from the small table
// stubs.amap.Places, on the main thread, with AMap's success code 1000. A reverse geocode gives the
// address of the nearest place (with its street address when within the query's radius); a
// geocode gives the city or places of that name.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import stubs.amap.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    static final int SUCCESS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        final RegeocodeResult result = new RegeocodeResult(query, regeocode(query));
        main.post(() -> {
            if (target != null) {
                target.onRegeocodeSearched(result, SUCCESS);
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        List<GeocodeAddress> addresses = new ArrayList<>();
        for (Places.Place p : Places.byName(query.getLocationName())) {
            addresses.add(new GeocodeAddress(p.adcode, new LatLonPoint(p.lat, p.lng)));
        }
        final GeocodeResult result = new GeocodeResult(addresses);
        main.post(() -> {
            if (target != null) {
                target.onGeocodeSearched(result, SUCCESS);
            }
        });
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        Places.Place near = Places.nearest(point.getLatitude(), point.getLongitude());
        boolean close = Places.distance(point.getLatitude(), point.getLongitude(), near.lat, near.lng) <= query.getRadius();
        String prefix = near.province + (near.province.equals(near.city) ? "" : near.city) + near.district;
        return new RegeocodeAddress(close ? prefix + near.address + near.name : prefix);
    }
}
