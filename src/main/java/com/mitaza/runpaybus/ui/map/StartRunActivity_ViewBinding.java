/*
 * ButterKnife binding for StartRunActivity. The constructor fills each annotated view field from
 * the given root, and unbind clears them again.
 */
package com.mitaza.runpaybus.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SlideButton;
import com.mitaza.runpaybus.widget.group.TitleView;

/**
 * Holds the activity only until unbind, which drops the reference.
 */
public class StartRunActivity_ViewBinding implements Unbinder {
  private StartRunActivity target;

  public StartRunActivity_ViewBinding(StartRunActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type. If it is missing or of
    // another type, the lookup throws and names the field in its message.
    target.title = Utils.findRequiredViewAsType(source, R.id.start_run_title, "field 'title'", TitleView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.start_run_data_tv, "field 'dataTv'", TextView.class);
    target.dataLabel = Utils.findRequiredViewAsType(source, R.id.start_run_data_label, "field 'dataLabel'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.start_run_speed_tv, "field 'speedTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.start_run_time_tv, "field 'timeTv'", TextView.class);
    target.energyTv = Utils.findRequiredViewAsType(source, R.id.start_run_energy_tv, "field 'energyTv'", TextView.class);
    target.slideButton = Utils.findRequiredViewAsType(source, R.id.start_run_slide, "field 'slideButton'", SlideButton.class);
  }

  @Override
  public void unbind() {
    StartRunActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dataTv = null;
    target.dataLabel = null;
    target.speedTv = null;
    target.timeTv = null;
    target.energyTv = null;
    target.slideButton = null;
  }
}
