/*
 * Binds MyDataActivity's fields to views found in a source view and wires their click handlers,
 * then undoes it all in unbind. Each clickable view is kept in a private field so unbind can
 * remove its listener; views without a handler are only assigned. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.mitaza.runpaybus.ui.my.data;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.MyDataTextView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyDataActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; a null value marks the bindings as already cleared.
     */
    private MyDataActivity target;

    /**
     * References kept only to detach click listeners in unbind.
     */
    private View photoLayoutView;
    private View nameView;
    private View individualityView;
    private View cityView;
    private View addressView;
    private View tagLayoutView;
    private View heightView;
    private View weightView;

    /**
     * Each lookup is required: a missing id fails here with an exception whose message uses the
     * quoted field description.
     */
    public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.id_mydata_title, "field 'title'", TitleView.class);
        // Found once as a plain View so the same object can be cast into the field, stored for
        // unbinding and given a listener.
        view = Utils.findRequiredView(source, R.id.mydeta_photo_layout, "field 'photoLayout' and method 'photoLayout'");
        target.photoLayout = Utils.castView(view, R.id.mydeta_photo_layout, "field 'photoLayout'", AutoRelativeLayout.class);
        photoLayoutView = view;
        // Butterknife's debouncing listener drops further clicks until the current one has been
        // handled and the main thread has run again, then calls the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.photoLayout();
            }
        });
        target.photoImg = Utils.findRequiredViewAsType(source, R.id.mydeta_photo_img, "field 'photoImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mydata_name_mdtv, "field 'nameMdtv' and method 'nameMdtv'");
        target.nameMdtv = Utils.castView(view, R.id.mydata_name_mdtv, "field 'nameMdtv'", MyDataTextView.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nameMdtv();
            }
        });
        // Sex and birthday rows are bound but get no click handler.
        target.sexMdtv = Utils.findRequiredViewAsType(source, R.id.mydata_sex_mdtv, "field 'sexMdtv'", MyDataTextView.class);
        target.birthdayMdtv = Utils.findRequiredViewAsType(source, R.id.mydata_birthday_mdtv, "field 'birthdayMdtv'", MyDataTextView.class);
        view = Utils.findRequiredView(source, R.id.mydata_individuality_mdtv, "field 'individualityMdtv' and method 'individualityMdtv'");
        target.individualityMdtv = Utils.castView(view, R.id.mydata_individuality_mdtv, "field 'individualityMdtv'", MyDataTextView.class);
        individualityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.individualityMdtv();
            }
        });
        // City, address, tag, height and weight follow the same find, cast, store and listen
        // sequence.
        view = Utils.findRequiredView(source, R.id.mydata_city_mdtv, "field 'cityMdtv' and method 'cityMdtv'");
        target.cityMdtv = Utils.castView(view, R.id.mydata_city_mdtv, "field 'cityMdtv'", MyDataTextView.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cityMdtv();
            }
        });
        view = Utils.findRequiredView(source, R.id.mydata_address_mdtv, "field 'addressMdtv' and method 'addressMdtv'");
        target.addressMdtv = Utils.castView(view, R.id.mydata_address_mdtv, "field 'addressMdtv'", MyDataTextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addressMdtv();
            }
        });
        // The flow layout is bound without a listener; LabelTagAdapter inflates chips against it.
        target.tagTfl = Utils.findRequiredViewAsType(source, R.id.mydata_tag_tfl, "field 'tagTfl'", TagFlowLayout.class);
        // The tag container, not the flow layout itself, carries the click that opens the tag
        // dialog through tagMdtv.
        view = Utils.findRequiredView(source, R.id.mydata_tag_layout, "field 'tagLayout' and method 'tagMdtv'");
        target.tagLayout = Utils.castView(view, R.id.mydata_tag_layout, "field 'tagLayout'", AutoLinearLayout.class);
        tagLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tagMdtv();
            }
        });
        // Height and weight handlers are public methods whose names differ from their fields; the
        // description strings record both.
        view = Utils.findRequiredView(source, R.id.mydata_height_mdtv, "field 'heightMdtv' and method 'onMydataHeightMdtvClicked'");
        target.heightMdtv = Utils.castView(view, R.id.mydata_height_mdtv, "field 'heightMdtv'", MyDataTextView.class);
        heightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMydataHeightMdtvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mydata_weight_mdtv, "field 'weightMdtv' and method 'onMydataWeightMdtvClicked'");
        target.weightMdtv = Utils.castView(view, R.id.mydata_weight_mdtv, "field 'weightMdtv'", MyDataTextView.class);
        weightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMydataWeightMdtvClicked();
            }
        });
    }

    /**
     * Clears the target reference first so a second call throws, then nulls every bound field and
     * detaches the stored click listeners so neither side keeps the other reachable.
     */
    @Override
    public void unbind() {
        MyDataActivity target = this.target;
        // Guards against a double unbind, which would otherwise fail on the already nulled view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.photoLayout = null;
        target.photoImg = null;
        target.nameMdtv = null;
        target.sexMdtv = null;
        target.birthdayMdtv = null;
        target.individualityMdtv = null;
        target.cityMdtv = null;
        target.addressMdtv = null;
        target.tagTfl = null;
        target.tagLayout = null;
        target.heightMdtv = null;
        target.weightMdtv = null;
        // Removing the listener drops the anonymous handler, which holds the activity, from the
        // view.
        photoLayoutView.setOnClickListener(null);
        photoLayoutView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        individualityView.setOnClickListener(null);
        individualityView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        tagLayoutView.setOnClickListener(null);
        tagLayoutView = null;
        heightView.setOnClickListener(null);
        heightView = null;
        weightView.setOnClickListener(null);
        weightView = null;
    }
}
