/*
 * Binds OutLoginActivity's title field and routes clicks on the my_outlogin_accunot_btn view to
 * onViewClicked. The button is kept in a field so that unbind can remove its listener as well as
 * clear title.
 */
package com.mitaza.runpaybus.ui.my.set.outlogin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class OutLoginActivity_ViewBinding implements Unbinder {
  private OutLoginActivity target;

  /**
   * Holds the button so that unbind can detach the click listener it installed.
   */
  private View logoutButton;

  public OutLoginActivity_ViewBinding(final OutLoginActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.my_set_accunot_logout_title, "field 'title'", TitleView.class);
    View view;
    // Throws at bind time if the layout has no view with this id, citing the onViewClicked method
    // in the message.
    view = Utils.findRequiredView(source, R.id.my_outlogin_accunot_btn, "method 'onViewClicked'");
    logoutButton = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap
    // from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OutLoginActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the released activity.
    logoutButton.setOnClickListener(null);
    logoutButton = null;
  }
}
