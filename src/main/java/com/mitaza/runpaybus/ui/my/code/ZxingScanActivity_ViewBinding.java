/*
 * Wires ZxingScanActivity's scanner view field and its three buttons to the layout, and clears
 * them again in unbind. All three buttons forward to the activity's single onclick method, which
 * switches on the view id.
 */
package com.mitaza.runpaybus.ui.my.code;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.mitaza.runpaybus.R;

public class ZxingScanActivity_ViewBinding implements Unbinder {
    private ZxingScanActivity target;

    /**
     * References to the clickable views, kept only so unbind can remove their listeners.
     */
    private View viewClose;
    private View viewOpenFlashlight;
    private View viewScanPay;

    /**
     * target is final so the anonymous listeners can call it. Each required lookup throws, with
     * the quoted description, if the id is missing from source.
     */
    public ZxingScanActivity_ViewBinding(final ZxingScanActivity target, View source) {
        this.target = target;

        View view;
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onclick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_flashlight, "method 'onclick'");
        viewOpenFlashlight = view;
        // The flashlight button is debounced like the others, so a second tap that comes too soon
        // is dropped instead of flipping flashOn twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan_pay, "method 'onclick'");
        viewScanPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ZxingScanActivity target = this.target;
        // Guards against a second unbind. The local copy lets the target field be cleared before
        // the activity's fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZXingView = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewOpenFlashlight.setOnClickListener(null);
        viewOpenFlashlight = null;
        viewScanPay.setOnClickListener(null);
        viewScanPay = null;
    }
}
