// Stand-in for AMap's location client (a device service, not rebuilt): a started client reports on
// the main thread the fixed location of this machine (system properties runpaybus.lat /
// runpaybus.lng, default in Guangzhou; stubs.amap.Places) with the address of the nearest known
// place: once with onceLocation, else every interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import stubs.amap.Places;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation last;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            last = locate(option.isNeedAddress());
            if (option.isOnceLocation()) {
                started = false;
            } else {
                main.postDelayed(this, option.getInterval());
            }
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(last);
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

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return last;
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
            location.setProvince(near.province);
            location.setCity(near.city);
            location.setDistrict(near.district);
            location.setAdCode(near.adcode);
            location.setAddress(near.province + near.city + near.district + near.address);
            location.setPoiName(near.name);
        }
        return location;
    }
}
