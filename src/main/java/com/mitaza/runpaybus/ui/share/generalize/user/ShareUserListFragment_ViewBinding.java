/*
 * Binds the fragment's list field to share_user_list and fails if that view is missing; unbind
 * clears it once, and a second unbind throws IllegalStateException.
 */
package com.mitaza.runpaybus.ui.share.generalize.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class ShareUserListFragment_ViewBinding implements Unbinder {
    private ShareUserListFragment target;

    public ShareUserListFragment_ViewBinding(ShareUserListFragment target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.share_user_list, "field 'list'", ListView.class);
    }

    @Override
    public void unbind() {
        ShareUserListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field lets the ListView be released along with the fragment's view.
        target.list = null;
    }
}
