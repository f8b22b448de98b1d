/*
 * Fills TaskActivity's six view fields from the given view tree by id and clears them again on
 * unbind. Each lookup is required, so the layout must contain every listed id with a view of the
 * matching type, or binding throws before initData uses the views.
 */
package com.mitaza.runpaybus.ui.my.task;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.progress.CircleProgress;
import com.mitaza.runpaybus.widget.custom.progress.DialProgress;
import com.mitaza.runpaybus.widget.group.TitleView;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType casts to the class given, throwing if, for example, exercise_title is
    // not a TitleView.
    target.title = Utils.findRequiredViewAsType(source, R.id.exercise_title, "field 'title'", TitleView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    // The two progress views are bound here even though the activity's shown methods do not use
    // them.
    target.circleProgressBar2 = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar2, "field 'circleProgressBar2'", CircleProgress.class);
    target.dialProgressBar = Utils.findRequiredViewAsType(source, R.id.dial_progress_bar, "field 'dialProgressBar'", DialProgress.class);
    target.exerciseStepList = Utils.findRequiredViewAsType(source, R.id.exercise_step_list, "field 'exerciseStepList'", ListView.class);
    target.taskNum = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'taskNum'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so the activity keeps
    // no view references after unbind.
    target.title = null;
    target.rlRefresh = null;
    target.circleProgressBar2 = null;
    target.dialProgressBar = null;
    target.exerciseStepList = null;
    target.taskNum = null;
  }
}
