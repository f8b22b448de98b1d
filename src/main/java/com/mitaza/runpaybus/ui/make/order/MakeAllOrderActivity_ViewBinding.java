/*
 * Fills MakeAllOrderActivity's three view fields from the inflated layout and clears them again on
 * unbind. findRequiredViewAsType throws if an id is missing or the view has another type, so a
 * layout without one of these ids fails at bind time. unbind works once: it sets target to null,
 * so a second call throws IllegalStateException.
 */
package com.mitaza.runpaybus.ui.make.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.EnhanceTabLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

public class MakeAllOrderActivity_ViewBinding implements Unbinder {
    private MakeAllOrderActivity target;

    public MakeAllOrderActivity_ViewBinding(MakeAllOrderActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.make_list_title, "field 'title'", TitleView.class);
        target.listTablayout = Utils.findRequiredViewAsType(source, R.id.make_list_tablayout, "field 'listTablayout'", EnhanceTabLayout.class);
        target.listVp = Utils.findRequiredViewAsType(source, R.id.make_list_vp, "field 'listVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MakeAllOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.listTablayout = null;
        target.listVp = null;
    }
}
