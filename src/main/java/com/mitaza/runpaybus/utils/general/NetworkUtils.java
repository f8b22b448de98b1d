package com.mitaza.runpaybus.utils.general;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {


    /**
     * Returns null when there is no default network.
     */
    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Return whether network is connected.
     * <p>Must hold
     * {@code <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />},</p>
     *
     * @return {@code true}: connected<br>{@code false}: disconnected
     */
    public static boolean isNetworkConnected() {
        // Returns false when there is no active network as well as when it is not connected.
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
