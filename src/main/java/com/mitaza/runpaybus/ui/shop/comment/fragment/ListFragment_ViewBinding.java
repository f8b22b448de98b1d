/*
 * Binds ListFragment's empty-state layout, list view and refresh layout from a root view by id.
 * unbind later nulls those fields so the fragment no longer holds the views.
 */
package com.mitaza.runpaybus.ui.shop.comment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  /**
   * An id missing from source, or an id bound to a view of another class, throws
   * IllegalStateException naming the field.
   */
  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", ListView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    ListFragment target = this.target;
    // A second unbind throws here, because target was set to null before the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmpty = null;
    target.commentList = null;
    target.rlRefresh = null;
  }
}
