/*
 * Connects MakeAfterListFragment to its layout. The constructor finds the list and refresh views
 * in the given root and writes them into the fragment's fields. unbind sets them back to null.
 */
package com.mitaza.runpaybus.ui.make.after.list;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;

public class MakeAfterListFragment_ViewBinding implements Unbinder {
  private MakeAfterListFragment target;

  public MakeAfterListFragment_ViewBinding(MakeAfterListFragment target, View source) {
    this.target = target;

    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", ListView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MakeAfterListFragment target = this.target;
    // A second unbind call fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentList = null;
    target.rlRefresh = null;
  }
}
