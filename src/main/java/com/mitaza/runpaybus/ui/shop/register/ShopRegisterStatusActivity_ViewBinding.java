/*
 * Fills the five view fields of ShopRegisterStatusActivity from the layout and clears them again
 * in unbind. No click listeners are attached here; the back action and the retry button are wired
 * in the activity's initData. A second unbind throws IllegalStateException because target is
 * cleared on the first.
 */
package com.mitaza.runpaybus.ui.shop.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class ShopRegisterStatusActivity_ViewBinding implements Unbinder {
    private ShopRegisterStatusActivity target;

    public ShopRegisterStatusActivity_ViewBinding(ShopRegisterStatusActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type, so the layout must contain all five views.
        target.title = Utils.findRequiredViewAsType(source, R.id.stuts_title, "field 'title'", TitleView.class);
        target.stutsImg = Utils.findRequiredViewAsType(source, R.id.stuts_img, "field 'stutsImg'", ImageView.class);
        target.stutsTitleTv = Utils.findRequiredViewAsType(source, R.id.stuts_title_tv, "field 'stutsTitleTv'", TextView.class);
        target.stutsContextTv = Utils.findRequiredViewAsType(source, R.id.stuts_context_tv, "field 'stutsContextTv'", TextView.class);
        target.stutsBtn = Utils.findRequiredViewAsType(source, R.id.stuts_btn, "field 'stutsBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ShopRegisterStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.stutsImg = null;
        target.stutsTitleTv = null;
        target.stutsContextTv = null;
        target.stutsBtn = null;
    }
}
