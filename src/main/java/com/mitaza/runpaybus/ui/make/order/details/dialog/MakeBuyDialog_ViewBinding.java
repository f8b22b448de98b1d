/*
 * Binds the buy dialog's signup view to its onViewClicked() method through a debouncing listener
 * that suppresses rapid repeated clicks. unbind() removes that listener again.
 */
package com.mitaza.runpaybus.ui.make.order.details.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class MakeBuyDialog_ViewBinding implements Unbinder {
  private MakeBuyDialog target;

  private View signupView;

  public MakeBuyDialog_ViewBinding(final MakeBuyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.make_buy_signup, "method 'onViewClicked'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MakeBuyDialog target = this.target;
    // Nulling target before clearing makes a second unbind() call throw instead of clearing the
    // listener twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    signupView.setOnClickListener(null);
    signupView = null;
  }
}
