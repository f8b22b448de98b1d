// Stand-in for AMap's 3D map SDK (a renderer, not rebuilt): the map of a MapView. It keeps the
// camera (zoom held within the min/max levels), the markers and the settings; each camera move is
// reported on the main thread to the camera listener registered when the move was made. With
// my-location on, the map locates once (the fixed location of stubs.amap.Places) and, unless the
// style only shows the location, moves the camera there.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

import stubs.amap.Places;

public final class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private float minZoom = 3f;
    private float maxZoom = 20f;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private LatLng myLocation;
    private OnCameraChangeListener cameraListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
        moveCamera(CameraUpdateFactory.zoomTo(camera.zoom));
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
        moveCamera(CameraUpdateFactory.zoomTo(camera.zoom));
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Math.max(minZoom, Math.min(maxZoom, update.zoom != null ? update.zoom : camera.zoom));
        if (target == camera.target && zoom == camera.zoom) {
            return;
        }
        final CameraPosition moved = new CameraPosition(target, zoom, camera.tilt, camera.bearing);
        camera = moved;
        view.invalidate();
        final OnCameraChangeListener listener = cameraListener;
        if (listener != null) {
            main.post(() -> {
                listener.onCameraChange(moved);
                listener.onCameraChangeFinish(moved);
            });
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate, m -> {
            markers.remove(m);
            view.invalidate();
        });
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    List<Marker> getMarkers() {
        return markers;
    }

    public void setMyLocationEnabled(boolean enabled) {
        boolean locate = enabled && !myLocationEnabled;
        myLocationEnabled = enabled;
        if (locate) {
            main.post(() -> {
                if (!myLocationEnabled) {
                    return;
                }
                double[] fix = Places.fix();
                myLocation = new LatLng(fix[0], fix[1]);
                if (myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW) {
                    moveCamera(CameraUpdateFactory.newLatLng(myLocation));
                }
                view.invalidate();
            });
        }
    }

    LatLng getMyLocation() {
        return myLocationEnabled && myLocationStyle.isMyLocationShowing() ? myLocation : null;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style == null ? new MyLocationStyle() : style;
    }

    /** The plain renderer draws no traffic layer. */
    public boolean isTrafficEnabled() {
        return false;
    }
}
