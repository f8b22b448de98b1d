/*
 * Assigns WebViewActivity's title bar and WebView fields from the source view, and nulls them on
 * unbind, which may run only once.
 */
package com.mitaza.runpaybus.ui.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TitleView.class);
        // The view is checked as a plain WebView, and findRequiredViewAsType throws if the id is
        // missing or the view is of another type.
        target.webWv = Utils.findRequiredViewAsType(source, R.id.web_wv, "field 'webWv'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webTitle = null;
        target.webWv = null;
    }
}
