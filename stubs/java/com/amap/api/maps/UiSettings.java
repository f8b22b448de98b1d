// Stand-in for AMap's 3D map SDK (a renderer, not rebuilt): which map controls show.
package com.amap.api.maps;

public final class UiSettings {
    private boolean scaleControls = true;
    private boolean zoomControls = true;
    private boolean compass;
    private boolean myLocationButton;

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }
}
