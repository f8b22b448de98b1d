// Stand-in for AMap's 3D map SDK (a renderer, not rebuilt): which map controls show; the plain
// renderer draws none, so these change nothing on screen.
package com.amap.api.maps;

public final class UiSettings {

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
