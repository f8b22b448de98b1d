// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple:bga-qrcode-core, not served): the scanner view.
// There is no camera here, so starting the camera reports to the delegate what a device without one
// does (onScanQRCodeOpenCameraError) and the spotting and flashlight calls have no camera to drive.
// t, x, w, c and m are the shrunk names the app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private final ScanBoxView scanBoxView;
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** startCamera: no camera can be opened here. */
    public void t() {
        if (delegate != null) delegate.onScanQRCodeOpenCameraError();
    }

    /** startSpotAndShowRect */
    public void x() {
        w();
        scanBoxView.setVisibility(View.VISIBLE);
    }

    /** startSpot: without a camera there are no preview frames to decode. */
    public void w() {
    }

    /** openFlashlight: there is no camera torch. */
    public void c() {
    }

    /** closeFlashlight: there is no camera torch. */
    public void m() {
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
