/*
 * Connects ShopRegisterBasicActivity's annotated fields to views in the given source hierarchy,
 * and routes clicks on the next button to onViewClicked. Each lookup is a required one, and the
 * description string is used in the error if the id is missing. unbind clears every field and
 * detaches the click listener, and it can run only once per binding.
 */
package com.mitaza.runpaybus.ui.shop.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class ShopRegisterBasicActivity_ViewBinding implements Unbinder {
  private ShopRegisterBasicActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's own field has been cleared.
   */
  private View nextBtnView;

  public ShopRegisterBasicActivity_ViewBinding(final ShopRegisterBasicActivity target, View source
      ) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.shop_register_basic_title, "field 'title'", TitleView.class);
    target.shopRegisterShopNameEd = Utils.findRequiredViewAsType(source, R.id.shop_register_shop_name_ed, "field 'shopRegisterShopNameEd'", EditText.class);
    target.shopRegisterNameEd = Utils.findRequiredViewAsType(source, R.id.shop_register_name_ed, "field 'shopRegisterNameEd'", EditText.class);
    target.shopRegisterPhoneEd = Utils.findRequiredViewAsType(source, R.id.shop_register_phone_ed, "field 'shopRegisterPhoneEd'", EditText.class);
    // A single lookup serves both the nextBtn field and the click handler.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one quick double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopRegisterBasicActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shopRegisterShopNameEd = null;
    target.shopRegisterNameEd = null;
    target.shopRegisterPhoneEd = null;
    target.nextBtn = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
