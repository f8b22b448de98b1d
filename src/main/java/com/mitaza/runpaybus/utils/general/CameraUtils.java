package com.mitaza.runpaybus.utils.general;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

public class CameraUtils {
    /**
     * Full screen in landscape, the camera's own orientation: the preview is shown without rotation.
     */
    public static void setupActivity(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * The supported preview size whose aspect ratio is nearest the (landscape) screen's; among equals
     * the largest one that is not larger than the screen.
     */
    public static Camera.Size getBestPreviewSize(Camera camera) {
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return params.getPreviewSize();
        }
        DisplayMetrics dm = AppContext.getAppContext().getResources().getDisplayMetrics();
        int screenW = Math.max(dm.widthPixels, dm.heightPixels);
        int screenH = Math.min(dm.widthPixels, dm.heightPixels);
        float screenRatio = (float) screenW / screenH;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (int pass = 0; pass < 2 && best == null; pass++) {
            for (Camera.Size s : sizes) {
                // first pass: only sizes that fit the screen; second pass (none fit): any size
                if (pass == 0 && (s.width > screenW || s.height > screenH)) {
                    continue;
                }
                float diff = Math.abs((float) s.width / s.height - screenRatio);
                if (best == null || diff < bestDiff - 0.01f
                        || (diff <= bestDiff + 0.01f && s.width * s.height > best.width * best.height)) {
                    best = s;
                    bestDiff = Math.min(diff, bestDiff);
                }
            }
        }
        return best;
    }
}
