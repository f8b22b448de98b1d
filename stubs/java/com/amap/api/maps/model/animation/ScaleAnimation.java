// Stand-in for AMap's 3D map SDK (a renderer, not rebuilt): a marker scale animation.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {
    private final float fromX, toX, fromY, toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    public float getFromX() {
        return fromX;
    }

    public float getToX() {
        return toX;
    }

    public float getFromY() {
        return fromY;
    }

    public float getToY() {
        return toY;
    }
}
