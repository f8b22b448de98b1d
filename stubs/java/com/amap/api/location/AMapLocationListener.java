// Stand-in for AMap's location SDK (a device service, not rebuilt): receives each location fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
