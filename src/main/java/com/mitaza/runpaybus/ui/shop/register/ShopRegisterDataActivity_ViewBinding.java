/*
 * Connects ShopRegisterDataActivity's fields to views in a source hierarchy and wires its click
 * handlers. Twelve fields are filled by required lookups, which fail with the quoted description
 * if an id is absent from the layout. Six of those views also get a debouncing click listener that
 * calls the matching activity method: iconLayout, typeTv, addressTv, registerMv, registerCkche or
 * submitBtn. A reference to each clickable view is kept in this binding, so unbind can clear the
 * activity's fields first and still detach all six listeners. The target is nulled at the start of
 * unbind, which makes a second call throw.
 */
package com.mitaza.runpaybus.ui.shop.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;

public class ShopRegisterDataActivity_ViewBinding implements Unbinder {
  private ShopRegisterDataActivity target;

  /**
   * These six fields hold the clickable views only for unbind, because the activity's copies are
   * nulled before the listeners are removed.
   */
  private View iconLayoutView;

  private View shopTypeTvView;

  private View shopAddressTvView;

  private View shopRegisterMvView;

  private View shopRegisterCkcheView;

  private View submitBtnView;

  public ShopRegisterDataActivity_ViewBinding(final ShopRegisterDataActivity target, View source
      ) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.shop_register_data_title, "field 'title'", TitleView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", SquareImageView.class);
    // For clickable views, findRequiredView and castView are separate steps so the untyped View
    // can be kept and given a listener, while the field still gets its concrete type.
    view = Utils.findRequiredView(source, R.id.shop_icon_layout, "field 'shopIconLayout' and method 'iconLayout'");
    target.shopIconLayout = Utils.castView(view, R.id.shop_icon_layout, "field 'shopIconLayout'", RelativeLayout.class);
    iconLayoutView = view;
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
    // Even the map view is made clickable and forwards taps to registerMv.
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
    // The layout id map_location_submit_btn is bound to the submitBtn field and the submitBtn
    // method, so renaming either side means changing the binding and the layout together.
    view = Utils.findRequiredView(source, R.id.map_location_submit_btn, "field 'submitBtn' and method 'submitBtn'");
    target.submitBtn = Utils.castView(view, R.id.map_location_submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtn();
      }
    });
    // camrea and rv_image are bound without listeners and are only cleared in unbind.
    target.camrea = Utils.findRequiredViewAsType(source, R.id.camrea, "field 'camrea'", SquareImageView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopRegisterDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind fails at the check above rather than touching
    // fields that are already cleared.
    this.target = null;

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
    target.camrea = null;
    target.rv_image = null;

    // Each listener is removed before its reference is dropped, so no view keeps a listener that
    // points back at the finished activity.
    iconLayoutView.setOnClickListener(null);
    iconLayoutView = null;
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
