// Stand-in for AMap's 3D map SDK (a renderer, not rebuilt): a marker scale animation.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {
    private final float toX;
    private final float toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.toX = toX;
        this.toY = toY;
    }

    public float getToX() {
        return toX;
    }

    public float getToY() {
        return toY;
    }
}
