// Stand-in for AMap's 3D map SDK's MapView (a renderer, not rebuilt): a plain view that lays out
// like the real one, hands out its AMap, keeps the camera across onSaveInstanceState/onCreate, and
// draws a flat map ground with the markers and the my-location icon where the camera puts them
// (Web Mercator), without map tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private static final String STATE = "com.amap.api.maps.MapView.camera";
    private final Paint grid = new Paint();
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        grid.setColor(Color.rgb(0xE0, 0xDC, 0xD4));
        grid.setStrokeWidth(2f);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE);
        if (saved != null) {
            getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(saved[0], saved[1]), (float) saved[2]));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = getMap().getCameraPosition();
        outState.putDoubleArray(STATE, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    /**
     * Does nothing in this stub, while the AMap MapView resumes its map rendering in onResume and
     * pauses it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only drops the camera listener and turns my-location off, while the AMap MapView destroys
     * its map here.
     */
    public void onDestroy() {
        if (map != null) {
            map.setOnCameraChangeListener(null);
            map.setMyLocationEnabled(false);
        }
    }

    /**
     * Draws a plain grid with the markers and the my-location icon placed from the camera by Web
     * Mercator, but no map tiles, which the AMap MapView renders.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int x = 0; x < getWidth(); x += 96) {
            canvas.drawLine(x, 0, x, getHeight(), grid);
        }
        for (int y = 0; y < getHeight(); y += 96) {
            canvas.drawLine(0, y, getWidth(), y, grid);
        }
        if (map == null) {
            return;
        }
        for (Marker marker : map.getMarkers()) {
            drawIcon(canvas, marker.getOptions().getIcon(), marker.getPosition(), marker.getOptions().getAnchorU(),
                    marker.getOptions().getAnchorV(), marker.getScaleX(), marker.getScaleY());
        }
        LatLng me = map.getMyLocation();
        if (me != null) {
            drawIcon(canvas, map.getMyLocationStyle().getMyLocationIcon(), me, 0.5f, 0.5f, 1f, 1f);
        }
    }

    private void drawIcon(Canvas canvas, BitmapDescriptor icon, LatLng at, float u, float v, float sx, float sy) {
        if (icon == null || at == null) {
            return;
        }
        Drawable drawable;
        try {
            drawable = getContext().getDrawable(icon.getResourceId());
        } catch (RuntimeException e) {
            return;
        }
        if (drawable == null) {
            return;
        }
        CameraPosition camera = map.getCameraPosition();
        double scale = 256 * Math.pow(2, camera.zoom);
        float x = getWidth() / 2f + (float) ((worldX(at) - worldX(camera.target)) * scale);
        float y = getHeight() / 2f + (float) ((worldY(at) - worldY(camera.target)) * scale);
        int w = Math.max(1, Math.round(drawable.getIntrinsicWidth() * sx));
        int h = Math.max(1, Math.round(drawable.getIntrinsicHeight() * sy));
        int left = Math.round(x - w * u);
        int top = Math.round(y - h * v);
        drawable.setBounds(left, top, left + w, top + h);
        drawable.draw(canvas);
    }

    private static double worldX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double worldY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
