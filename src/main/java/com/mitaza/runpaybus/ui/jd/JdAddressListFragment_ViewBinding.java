/*
 * Butterknife binding for JdAddressListFragment: the constructor finds comment_list in the source
 * view and assigns it to commentList. unbind clears that field and the stored target, so a second
 * unbind throws.
 */
package com.mitaza.runpaybus.ui.jd;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class JdAddressListFragment_ViewBinding implements Unbinder {
    private JdAddressListFragment target;

    @UiThread
    public JdAddressListFragment_ViewBinding(JdAddressListFragment target, View source) {
        this.target = target;

        // Throws if the view is missing from the source or is not a ListView, so the layout must
        // contain this id.
        target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JdAddressListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail the null check above.
        this.target = null;

        target.commentList = null;
    }
}
