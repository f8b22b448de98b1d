/*
 * Connects OutdoorRunFragment to its inflated view: the constructor stores the required MapView in
 * target.mv and routes debounced start-button clicks to startBrn, and unbind undoes both once.
 */
package com.mitaza.runpaybus.ui.map.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mitaza.runpaybus.R;

public class OutdoorRunFragment_ViewBinding implements Unbinder {
  private OutdoorRunFragment target;

  private View startBtn;

  public OutdoorRunFragment_ViewBinding(final OutdoorRunFragment target, View source) {
    this.target = target;

    View view;
    target.mv = Utils.findRequiredViewAsType(source, R.id.outdoor_run_mv, "field 'mv'", MapView.class);
    view = Utils.findRequiredView(source, R.id.outdoor_run_start_btn, "method 'startBrn'");
    startBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startBrn();
      }
    });
  }

  @Override
  public void unbind() {
    OutdoorRunFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mv = null;

    // Removing the listener drops the anonymous class that still holds the fragment.
    startBtn.setOnClickListener(null);
    startBtn = null;
  }
}
