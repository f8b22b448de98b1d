/*
 * Connects the individuality screen's three views to the activity's fields from a root view, and
 * unbind clears them again. The constructor resolves each id with findRequiredViewAsType. The
 * quoted field name appears in that call's error if a view is missing or has the wrong type.
 */
package com.mitaza.runpaybus.ui.my.data.individuality;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class EditIndivdualityActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks this binding as spent.
     */
    private EditIndivdualityActivity target;

    public EditIndivdualityActivity_ViewBinding(EditIndivdualityActivity target, View source) {
        this.target = target;

        target.indivdualityTitle = Utils.findRequiredViewAsType(source, R.id.edit_indivduality_title, "field 'indivdualityTitle'", TitleView.class);
        target.ndivdualityEd = Utils.findRequiredViewAsType(source, R.id.edit_indivduality_ed, "field 'ndivdualityEd'", EditText.class);
        target.indivdualityTv = Utils.findRequiredViewAsType(source, R.id.edit_indivduality_tv, "field 'indivdualityTv'", TextView.class);
    }

    @Override
    public void unbind() {
        EditIndivdualityActivity target = this.target;
        // A second unbind throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so even a partly cleared binding
        // counts as unbound.
        this.target = null;

        target.indivdualityTitle = null;
        target.ndivdualityEd = null;
        target.indivdualityTv = null;
    }
}
