/*
 * Fills TaskManageActivity's title, taskManageList and rlRefresh fields from the given view tree
 * and nulls them on unbind. Each id must exist in the layout with a view of the stated type, or
 * binding throws.
 */
package com.mitaza.runpaybus.ui.my.task;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class TaskManageActivity_ViewBinding implements Unbinder {
  private TaskManageActivity target;

  public TaskManageActivity_ViewBinding(TaskManageActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.task_manage_title, "field 'title'", TitleView.class);
    target.taskManageList = Utils.findRequiredViewAsType(source, R.id.task_manage_list, "field 'taskManageList'", ListView.class);
    // rlRefresh must be bound before initData calls initRefresh, which registers the activity as
    // its delegate.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskManageActivity target = this.target;
    // Once target is null, the bindings count as cleared and a further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.taskManageList = null;
    target.rlRefresh = null;
  }
}
