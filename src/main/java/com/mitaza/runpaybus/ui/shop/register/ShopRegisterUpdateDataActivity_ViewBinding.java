/*
 * Binds the views of ShopRegisterUpdateDataActivity to its fields and routes clicks on six of them
 * to the activity's handler methods. unbind later undoes both and may run only once. Each lookup
 * requires its view to exist in source, and Butterknife throws when an id is missing or has the
 * wrong class.
 */
package com.mitaza.runpaybus.ui.shop.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;

/**
 * The target is held only between binding and unbind; a null target marks the bindings as cleared.
 */
public class ShopRegisterUpdateDataActivity_ViewBinding implements Unbinder {
  private ShopRegisterUpdateDataActivity target;

  /**
   * These View fields each keep a clickable view, so unbind can remove its listener after the
   * target's own fields have been nulled.
   */
  private View shopIconLayoutView;

  private View shopTypeTvView;

  private View shopAddressTvView;

  private View shopRegisterMvView;

  private View shopRegisterCkcheView;

  private View submitBtnView;

  /**
   * A view with a click handler is looked up once, cast into the target's field, remembered here
   * and given a listener. Plain fields go straight through findRequiredViewAsType. The quoted
   * descriptions appear only in the error thrown for a missing or wrong-typed view.
   */
  public ShopRegisterUpdateDataActivity_ViewBinding(final ShopRegisterUpdateDataActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.shop_register_data_title, "field 'title'", TitleView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", SquareImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_icon_layout, "field 'shopIconLayout' and method 'iconLayout'");
    target.shopIconLayout = Utils.castView(view, R.id.shop_icon_layout, "field 'shopIconLayout'", RelativeLayout.class);
    shopIconLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap calls iconLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconLayout();
      }
    });
    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shopNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_type_tv, "field 'shopTypeTv' and method 'typeTv'");
    target.shopTypeTv = Utils.castView(view, R.id.shop_type_tv, "field 'shopTypeTv'", TextView.class);
    shopTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_address_tv, "field 'shopAddressTv' and method 'addressTv'");
    target.shopAddressTv = Utils.castView(view, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
    shopAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressTv();
      }
    });
    target.shopLocationTv = Utils.findRequiredViewAsType(source, R.id.shop_location_tv, "field 'shopLocationTv'", TextView.class);
    // The MapView itself gets a click listener, so a tap on the map calls registerMv.
    view = Utils.findRequiredView(source, R.id.shop_register_mv, "field 'shopRegisterMv' and method 'registerMv'");
    target.shopRegisterMv = Utils.castView(view, R.id.shop_register_mv, "field 'shopRegisterMv'", MapView.class);
    shopRegisterMvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerMv();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_register_ckche, "field 'shopRegisterCkche' and method 'registerCkche'");
    target.shopRegisterCkche = Utils.castView(view, R.id.shop_register_ckche, "field 'shopRegisterCkche'", SquareImageView.class);
    shopRegisterCkcheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerCkche();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_location_submit_btn, "field 'submitBtn' and method 'submitBtn'");
    target.submitBtn = Utils.castView(view, R.id.map_location_submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtn();
      }
    });
  }

  @Override
  public void unbind() {
    ShopRegisterUpdateDataActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views of the torn-down layout.
    target.title = null;
    target.shopIcon = null;
    target.shopIconLayout = null;
    target.shopNameEt = null;
    target.shopTypeTv = null;
    target.shopAddressTv = null;
    target.shopLocationTv = null;
    target.shopRegisterMv = null;
    target.shopRegisterCkche = null;
    target.submitBtn = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    shopIconLayoutView.setOnClickListener(null);
    shopIconLayoutView = null;
    shopTypeTvView.setOnClickListener(null);
    shopTypeTvView = null;
    shopAddressTvView.setOnClickListener(null);
    shopAddressTvView = null;
    shopRegisterMvView.setOnClickListener(null);
    shopRegisterMvView = null;
    shopRegisterCkcheView.setOnClickListener(null);
    shopRegisterCkcheView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
