/*
 * Connects CodeActivity's image field and its two click handlers to the inflated layout, and
 * undoes those links in unbind. Both buttons call the same onclick method, which tells them apart
 * by view id.
 */
package com.mitaza.runpaybus.ui.my.code;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;

public class CodeActivity_ViewBinding implements Unbinder {
    private CodeActivity target;

    /**
     * These views are kept so that unbind can detach their listeners.
     */
    private View viewPayScan;
    private View viewClose;

    /**
     * Each lookup requires the view to exist in source; the quoted description names the field or
     * method in the error thrown when the id is missing.
     */
    public CodeActivity_ViewBinding(final CodeActivity target, View source) {
        this.target = target;

        View view;
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.map_screen_img, "field 'mImageView'", SquareImageView.class);
        view = Utils.findRequiredView(source, R.id.pay_scan_tv, "method 'onclick'");
        viewPayScan = view;
        // The debouncing listener drops a click that follows another one too closely, so a fast
        // double tap does not open the scanner twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onclick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CodeActivity target = this.target;
        // A second unbind fails fast, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;

        viewPayScan.setOnClickListener(null);
        viewPayScan = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
