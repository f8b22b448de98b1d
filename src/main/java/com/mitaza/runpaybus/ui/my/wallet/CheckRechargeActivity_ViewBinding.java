/*
 * ButterKnife binding for CheckRechargeActivity. The constructor finds the title and the two click
 * targets in the source view and sends their clicks to onViewClicked. It keeps both views so
 * unbind can detach their listeners and clear the activity's field.
 */
package com.mitaza.runpaybus.ui.my.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class CheckRechargeActivity_ViewBinding implements Unbinder {
  private CheckRechargeActivity target;

  private View deblockLayoutView;

  private View lockLayoutView;

  public CheckRechargeActivity_ViewBinding(final CheckRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.my_wallet_title, "field 'title'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.img_wallet_deblock_layout, "method 'onViewClicked'");
    deblockLayoutView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap opens the next screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wallet_lock_layout, "method 'onViewClicked'");
    lockLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckRechargeActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Detaching the listeners drops their reference to the activity.
    deblockLayoutView.setOnClickListener(null);
    deblockLayoutView = null;
    lockLayoutView.setOnClickListener(null);
    lockLayoutView = null;
  }
}
