/*
 * Assigns WebActivity's title bar and web view fields from the inflated source view, and nulls
 * them again on unbind.
 */
package com.mitaza.runpaybus.ui.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.OrdinaryWebView;
import com.mitaza.runpaybus.widget.group.TitleView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or if the view is not of the given
        // class.
        target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TitleView.class);
        target.webWv = Utils.findRequiredViewAsType(source, R.id.web_wv, "field 'webWv'", OrdinaryWebView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable after the field is nulled, which the lines
        // below need in order to clear its fields.
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webTitle = null;
        target.webWv = null;
    }
}
