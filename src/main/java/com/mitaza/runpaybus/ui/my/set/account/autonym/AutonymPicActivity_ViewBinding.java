/*
 * Connects AutonymPicActivity to its views. The title and front image are only looked up, the back
 * image is both a field and a click target, and the front layout and submit button are click
 * targets only. Scan clicks go to onViewClicked(View) and the submit button to the no-argument
 * onViewClicked(). Every click view is kept in a private field so unbind can detach its listener
 * after the activity's fields are nulled; a second unbind throws.
 */
package com.mitaza.runpaybus.ui.my.set.account.autonym;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class AutonymPicActivity_ViewBinding implements Unbinder {
    private AutonymPicActivity target;

    private View versoImgView;
    private View frontLayoutView;
    private View autonymBtnView;

    public AutonymPicActivity_ViewBinding(final AutonymPicActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.accunot_autonym_pic_title, "field 'title'", TitleView.class);
        target.frontImg = Utils.findRequiredViewAsType(source, R.id.autoynym_front_img, "field 'frontImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.autoynym_verso_img, "field 'versoImg' and method 'onViewClicked'");
        target.versoImg = Utils.castView(view, R.id.autoynym_verso_img, "field 'versoImg'", ImageView.class);
        versoImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The front layout has no field in the activity, so only this binding keeps a reference to
        // it.
        view = Utils.findRequiredView(source, R.id.autoynym_front_layout, "method 'onViewClicked'");
        frontLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.autonym_btn, "method 'onViewClicked'");
        autonymBtnView = view;
        // Debounced like the others, so a second tap on submit that arrives before the first is
        // handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AutonymPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.frontImg = null;
        target.versoImg = null;

        versoImgView.setOnClickListener(null);
        versoImgView = null;
        frontLayoutView.setOnClickListener(null);
        frontLayoutView = null;
        autonymBtnView.setOnClickListener(null);
        autonymBtnView = null;
    }
}
