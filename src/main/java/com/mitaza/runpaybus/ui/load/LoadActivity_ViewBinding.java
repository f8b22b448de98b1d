/*
 * Connects LoadActivity's annotated fields to views in the given source view and routes taps on
 * close_ll to LoadActivity.onClick. unbind reverses this and may run only once; a second call
 * throws.
 */
package com.mitaza.runpaybus.ui.load;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class LoadActivity_ViewBinding implements Unbinder {
  private LoadActivity target;

  private View closeLlView;

  public LoadActivity_ViewBinding(final LoadActivity target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.id_load_img, "field 'img'", ImageView.class);
    // close_ll is both a field and a click target, so it is looked up once, cast, and kept in
    // closeLlView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.close_ll, "field 'closeLl' and method 'onClick'");
    target.closeLl = Utils.castView(view, R.id.close_ll, "field 'closeLl'", LinearLayout.class);
    closeLlView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so this call can still clear
    // its fields while any later call throws.
    LoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.img = null;
    target.closeLl = null;

    closeLlView.setOnClickListener(null);
    closeLlView = null;
  }
}
