/*
 * Butter Knife view binder for ExerciseActivity: it fills each of the fourteen @BindView fields
 * from a root view and clears them again on unbind. The constructor uses findRequiredViewAsType,
 * which throws when an id is absent or the view has another type, so the layout must contain all
 * fourteen ids with matching view classes. unbind nulls the stored target before clearing the
 * fields, so a second call throws IllegalStateException instead of running again.
 */
package com.mitaza.runpaybus.ui.my.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.progress.SmallCircleProgress;
import com.mitaza.runpaybus.widget.group.TitleView;

public class ExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. It is null once unbind has run.
   */
  private ExerciseActivity target;

  public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message if the lookup fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.exercise_title, "field 'title'", TitleView.class);
    target.exerciseCountTimeScp = Utils.findRequiredViewAsType(source, R.id.exercise_count_time_scp, "field 'exerciseCountTimeScp'", SmallCircleProgress.class);
    target.exerciseCountTimeTv = Utils.findRequiredViewAsType(source, R.id.exercise_count_time_tv, "field 'exerciseCountTimeTv'", TextView.class);
    target.exerciseTodayTitle = Utils.findRequiredViewAsType(source, R.id.exercise_today_title, "field 'exerciseTodayTitle'", TextView.class);
    target.exerciseTodayKmImg = Utils.findRequiredViewAsType(source, R.id.exercise_today_km_img, "field 'exerciseTodayKmImg'", ImageView.class);
    target.exerciseTodayKmTv = Utils.findRequiredViewAsType(source, R.id.exercise_today_km_tv, "field 'exerciseTodayKmTv'", TextView.class);
    target.exerciseTodayKmLabel = Utils.findRequiredViewAsType(source, R.id.exercise_today_km_label, "field 'exerciseTodayKmLabel'", TextView.class);
    target.exerciseTodayStepLabel = Utils.findRequiredViewAsType(source, R.id.exercise_today_step_label, "field 'exerciseTodayStepLabel'", TextView.class);
    target.exerciseTodayStepTv = Utils.findRequiredViewAsType(source, R.id.exercise_today_step_tv, "field 'exerciseTodayStepTv'", TextView.class);
    target.exerciseTodayStepImg = Utils.findRequiredViewAsType(source, R.id.exercise_today_step_img, "field 'exerciseTodayStepImg'", ImageView.class);
    target.exerciseRunList = Utils.findRequiredViewAsType(source, R.id.exercise_run_list, "field 'exerciseRunList'", ListView.class);
    target.exerciseStepList = Utils.findRequiredViewAsType(source, R.id.exercise_step_list, "field 'exerciseStepList'", ListView.class);
    target.exerciseRunLayout = Utils.findRequiredViewAsType(source, R.id.exercise_run_layout, "field 'exerciseRunLayout'", LinearLayout.class);
    target.exerciseStepLayout = Utils.findRequiredViewAsType(source, R.id.exercise_step_layout, "field 'exerciseStepLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExerciseActivity target = this.target;
    // This guard is what makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the activity no longer keeps the views after unbind.
    target.title = null;
    target.exerciseCountTimeScp = null;
    target.exerciseCountTimeTv = null;
    target.exerciseTodayTitle = null;
    target.exerciseTodayKmImg = null;
    target.exerciseTodayKmTv = null;
    target.exerciseTodayKmLabel = null;
    target.exerciseTodayStepLabel = null;
    target.exerciseTodayStepTv = null;
    target.exerciseTodayStepImg = null;
    target.exerciseRunList = null;
    target.exerciseStepList = null;
    target.exerciseRunLayout = null;
    target.exerciseStepLayout = null;
  }
}
