// Stand-in for AMap's 3D map SDK (a renderer, not rebuilt): a marker animation. The plain renderer
// applies an animation's end state at once, so its duration and interpolator change nothing.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
