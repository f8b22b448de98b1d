/*
 * Binds CollectAllActivity's title bar, tab layout and pager fields to the views with matching
 * ids, and sets them to null in unbind. It sets no click listeners, because the activity attaches
 * its own title listener.
 */
package com.mitaza.runpaybus.ui.my.collect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.EnhanceTabLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

public class CollectAllActivity_ViewBinding implements Unbinder {
    private CollectAllActivity target;

    public CollectAllActivity_ViewBinding(CollectAllActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class.
        target.title = Utils.findRequiredViewAsType(source, R.id.make_list_title, "field 'title'", TitleView.class);
        target.listTablayout = Utils.findRequiredViewAsType(source, R.id.make_list_tablayout, "field 'listTablayout'", EnhanceTabLayout.class);
        target.listVp = Utils.findRequiredViewAsType(source, R.id.make_list_vp, "field 'listVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CollectAllActivity target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.listTablayout = null;
        target.listVp = null;
    }
}
