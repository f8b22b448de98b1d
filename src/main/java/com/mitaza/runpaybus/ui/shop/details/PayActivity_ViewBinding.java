/*
 * Binds PayActivity's title view and amount field by id. Taps on the recharge button go to
 * registerCkche through ButterKnife's debouncing listener, which ignores further clicks until the
 * main thread has handled the previous one.
 */
package com.mitaza.runpaybus.ui.shop.details;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View rechargeButton;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.comment_title = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'comment_title'", TitleView.class);
    target.shop_comment_context = Utils.findRequiredViewAsType(source, R.id.shop_comment_context, "field 'shop_comment_context'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'registerCkche'");
    // Kept so that unbind can remove the click listener, which holds a reference to the activity.
    rechargeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.registerCkche(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_title = null;
    target.shop_comment_context = null;

    // Removing the listener ends the button's reference to the activity. A second unbind has
    // already thrown above, because target is null by then.
    rechargeButton.setOnClickListener(null);
    rechargeButton = null;
  }
}
