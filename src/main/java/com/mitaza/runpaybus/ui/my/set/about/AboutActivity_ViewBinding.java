/*
 * Connects AboutActivity to its layout: the constructor looks up the required title view and
 * writes it into the activity's field, and unbind clears that field once, so a second unbind
 * throws IllegalStateException because target is already null.
 */
package com.mitaza.runpaybus.ui.my.set.about;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.my_about_title, "field 'title'", TitleView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
