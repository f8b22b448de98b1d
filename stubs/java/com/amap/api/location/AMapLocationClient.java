// Stand-in for AMap's location client (a device service, not rebuilt): a started client reports on
// the main thread the fixed location of this machine (system properties runpaybus.lat /
// runpaybus.lng, default in Guangzhou; stubs.amap.Places) with the address of the nearest known
// place: once with onceLocation, else every 2 s until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import stubs.amap.Places;

public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation fix = locate(option.isNeedAddress());
            if (option.isOnceLocation()) {
                started = false;
            } else {
                main.postDelayed(this, INTERVAL_MS);
            }
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(fix);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        if (!started) {
            started = true;
            main.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    /** The fix of this machine, with the address of the nearest known place when asked for. */
    private static AMapLocation locate(boolean withAddress) {
        double[] fix = Places.fix();
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(fix[0]);
        location.setLongitude(fix[1]);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        Places.Place near = Places.nearest(fix[0], fix[1]);
        if (withAddress && near != null) {
            location.setCity(near.city);
            location.setAddress(near.province + near.city + near.district + near.address);
            location.setPoiName(near.name);
        }
        return location;
    }
}
