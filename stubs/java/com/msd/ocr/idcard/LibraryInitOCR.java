// Stand-in for the offline ID-card OCR library (an engine with native code and its own camera scan
// screen, not rebuilt): nothing is ever recognised. decode finds no card in a preview frame, so the
// result Handler given to initDecode gets no message; startScan opens no scan screen (there is no
// camera here), so the caller's onActivityResult gets no scan result.
package com.msd.ocr.idcard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public final class LibraryInitOCR {
    private static final String TAG = "LibraryInitOCR";
    private static Handler resultHandler;

    private LibraryInitOCR() {
    }

    /** The real engine loads its models here; the stand-in has none to load. */
    public static void initOCR(Context context) {
    }

    public static void initDecode(Context context, Handler handler, boolean saveImage) {
        resultHandler = handler;
    }

    /** Looks for a card inside rect of an NV21 frame; finds none, so resultHandler gets nothing. */
    public static void decode(Rect rect, int width, int height, byte[] frame) {
        if (resultHandler == null || frame == null) {
            return;
        }
        Log.d(TAG, "no ID card recognised in " + width + "x" + height + " frame");
    }

    public static void closeDecode() {
        resultHandler = null;
    }

    public static void startScan(Context context, Bundle options) {
        Log.d(TAG, "no scanner: request " + options.getInt("requestCode") + " gets no result");
    }
}
