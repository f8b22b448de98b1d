// Stand-in for AMap's 3D map SDK (a renderer, not rebuilt): a marker on the map; a scale animation
// is applied at once (the map is not rendered frame by frame).
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;

import java.util.function.Consumer;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable redraw;
    private final Consumer<Marker> remover;
    private Animation animation;
    private float scaleX = 1f;
    private float scaleY = 1f;

    public Marker(MarkerOptions options, Runnable redraw, Consumer<Marker> remover) {
        this.options = options;
        this.redraw = redraw;
        this.remover = remover;
    }

    /** Takes the marker off its map. */
    public void remove() {
        remover.accept(this);
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (animation instanceof ScaleAnimation) {
            scaleX = ((ScaleAnimation) animation).getToX();
            scaleY = ((ScaleAnimation) animation).getToY();
            redraw.run();
            return true;
        }
        return false;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }
}
