package com.mitaza.runpaybus.component.location.amap;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mitaza.runpaybus.utils.general.AppContext;

/**
 * The app's one AMap location client: created with or without one-shot locating, then started
 * with a listener, and stopped.
 */
public class LocationManager {

    private static LocationManager instance;

    private AMapLocationClient client;
    private AMapLocationListener listener;

    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    private LocationManager() {
    }

    /** A new client (the previous one is let go): high accuracy, with the address. */
    public void createClient(boolean onceLocation) {
        if (client != null) {
            client.onDestroy();
        }
        client = new AMapLocationClient(AppContext.getAppContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(onceLocation);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        listener = null;
    }

    /** Starts locating; fixes go to this listener (in place of an earlier one). */
    public void requestLocation(AMapLocationListener listener) {
        if (client == null) {
            createClient(true);
        }
        if (this.listener != null) {
            client.unRegisterLocationListener(this.listener);
        }
        this.listener = listener;
        client.setLocationListener(listener);
        client.startLocation();
    }

    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }
}
