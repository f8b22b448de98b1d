/*
 * Makes a darkened or a faded copy of a bitmap. It draws the source through a 4x5 ColorMatrix onto
 * a new ARGB_8888 bitmap of the same size, and leaves the source bitmap unchanged.
 */
package com.mitaza.runpaybus.utils.general;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ColorFilterUtils {
    // 图片亮度 降低
    public static Bitmap darken(Bitmap src) {
        // Rows are R, G, B and A, and the fifth column is an added offset. Here 80 is taken from
        // each colour channel, so 200 becomes 120 and anything under 80 is clamped to 0. Alpha is
        // left unchanged.
        return applyColorMatrix(src, new float[]{
                1, 0, 0, 0, -80.0f,
                0, 1, 0, 0, -80.0f,
                0, 0, 1, 0, -80.0f,
                0, 0, 0, 1, 0
        });
    }
    // 图片透明度 降低
    public static Bitmap fadeAlpha(Bitmap src) {
        // Only the alpha row has an offset, so a fully opaque pixel of 255 becomes 175 while its
        // colours stay the same.
        return applyColorMatrix(src, new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, -80.0f
        });
    }

    private static Bitmap applyColorMatrix(Bitmap src, float[] matrixValues) {
        int w = src.getWidth();
        int h = src.getHeight();
        // Stays null if creating the bitmap or drawing onto it throws, so callers can get null
        // back.
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.set(matrixValues);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            canvas.drawBitmap(src, 0, 0, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
