/*
 * Connects ShopRegisterPicActivity to its layout: the constructor looks up the title bar and three
 * image views by id, stores them in the activity's fields, and routes clicks on four views to the
 * activity's two onViewClicked methods. The verso image view is both a field and a click target,
 * while the license and front layouts and the submit button are kept only so their listeners can
 * be detached later. unbind reverses all of this and may run only once; a second call throws
 * IllegalStateException.
 */
package com.mitaza.runpaybus.ui.shop.register;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class ShopRegisterPicActivity_ViewBinding implements Unbinder {
    private ShopRegisterPicActivity target;

    /**
     * Views that received click listeners, kept so unbind can remove them.
     */
    private View viewFrontLayout;
    private View viewLicenseLayout;
    private View viewVersoImg;
    private View viewAutonymBtn;

    public ShopRegisterPicActivity_ViewBinding(final ShopRegisterPicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when an id is missing from the layout or the view has the
        // wrong type; the text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.accunot_autonym_pic_title, "field 'title'", TitleView.class);
        target.licenseImg = Utils.findRequiredViewAsType(source, R.id.autoynym_license_img, "field 'licenseImg'", ImageView.class);
        target.frontImg = Utils.findRequiredViewAsType(source, R.id.autoynym_front_img, "field 'frontImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.autoynym_verso_img, "field 'versoImg' and method 'onViewClicked'");
        target.versoImg = Utils.castView(view, R.id.autoynym_verso_img, "field 'versoImg'", ImageView.class);
        viewVersoImg = view;
        // Each click is wrapped in a DebouncingOnClickListener, so a rapid second tap across these
        // views can be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.autoynym_license_layout, "method 'onViewClicked'");
        viewLicenseLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.autoynym_front_layout, "method 'onViewClicked'");
        viewFrontLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button goes to the no-argument onViewClicked; the other three pass the
        // clicked view to the method that switches on its id.
        view = Utils.findRequiredView(source, R.id.autonym_btn, "method 'onViewClicked'");
        viewAutonymBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShopRegisterPicActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.licenseImg = null;
        target.frontImg = null;
        target.versoImg = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewVersoImg.setOnClickListener(null);
        viewVersoImg = null;
        viewLicenseLayout.setOnClickListener(null);
        viewLicenseLayout = null;
        viewFrontLayout.setOnClickListener(null);
        viewFrontLayout = null;
        viewAutonymBtn.setOnClickListener(null);
        viewAutonymBtn = null;
    }
}
