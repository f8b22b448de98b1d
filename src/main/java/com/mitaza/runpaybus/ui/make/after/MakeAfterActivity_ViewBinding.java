/*
 * Binder for MakeAfterActivity. It assigns the title bar, tab layout and pager found under the
 * source view; any missing id or wrong view class throws during construction. unbind nulls the
 * three fields and may run only once.
 */
package com.mitaza.runpaybus.ui.make.after;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.EnhanceTabLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

public class MakeAfterActivity_ViewBinding implements Unbinder {
    private MakeAfterActivity target;

    /**
     * Runs before initData uses these fields, so each lookup must succeed or the screen cannot be
     * built.
     */
    public MakeAfterActivity_ViewBinding(MakeAfterActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.comment_list_title, "field 'title'", TitleView.class);
        target.listTablayout = Utils.findRequiredViewAsType(source, R.id.comment_list_tablayout, "field 'listTablayout'", EnhanceTabLayout.class);
        target.listVp = Utils.findRequiredViewAsType(source, R.id.comment_list_vp, "field 'listVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MakeAfterActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // silently returning.
        if (target != null) {
            this.target = null;
            target.title = null;
            target.listTablayout = null;
            target.listVp = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
