/*
 * Connects EditAddressActivity's eleven annotated fields to views in the inflated layout and sends
 * clicks on five of them to the matching handler methods. The constructor looks up each view by id
 * and casts it to the field's type. For each clickable view, it also stores the view in a field
 * and attaches a debouncing listener. unbind nulls the activity's fields, then detaches and drops
 * those five listeners.
 */
package com.mitaza.runpaybus.ui.my.data.address.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private EditAddressActivity target;

  /**
   * This field and the four below hold the five clickable views so unbind can remove their
   * listeners. Each is assigned right after its view is found.
   */
  private View view2131296517;

  private View view2131296519;

  private View view2131296521;

  private View view2131296523;

  private View view2131296526;

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is absent from
    // source or the view has another type.
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.edit_address_title, "field 'addressTitle'", TitleView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.edit_address_name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.edit_address_phone_et, "field 'phoneEt'", EditText.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.edit_address_city_tv, "field 'cityTv'", TextView.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.edit_address_address_et, "field 'addressEt'", EditText.class);
    // The save button is bound to addBtn, and its clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.edit_address_add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.edit_address_add_btn, "field 'addBtn'", Button.class);
    view2131296517 = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked, which
    // starts a save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The region row opens the picker through the cityLayout method.
    view = Utils.findRequiredView(source, R.id.edit_address_city_layout, "field 'cityLayout' and method 'cityLayout'");
    target.cityLayout = Utils.castView(view, R.id.edit_address_city_layout, "field 'cityLayout'", AutoLinearLayout.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityLayout();
      }
    });
    // The three label chips each call their own select handler. Which field keeps each chip
    // matters only to unbind, which clears all five.
    view = Utils.findRequiredView(source, R.id.edit_address_home_select, "field 'homeSelect' and method 'onEditAddressHomeSelectClicked'");
    target.homeSelect = Utils.castView(view, R.id.edit_address_home_select, "field 'homeSelect'", TextView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditAddressHomeSelectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_address_company_select, "field 'companySelect' and method 'onEditAddressCompanySelectClicked'");
    target.companySelect = Utils.castView(view, R.id.edit_address_company_select, "field 'companySelect'", TextView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditAddressCompanySelectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_address_schoool_select, "field 'schooolSelect' and method 'onEditAddressSchooolSelectClicked'");
    target.schooolSelect = Utils.castView(view, R.id.edit_address_schoool_select, "field 'schooolSelect'", TextView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditAddressSchooolSelectClicked();
      }
    });
    // The default switch gets no click listener here; getZipCode reads its state.
    target.defaultSw = Utils.findRequiredViewAsType(source, R.id.edit_address_default_sw, "field 'defaultSw'", SwitchView.class);
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTitle = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.cityTv = null;
    target.addressEt = null;
    target.addBtn = null;
    target.cityLayout = null;
    target.homeSelect = null;
    target.companySelect = null;
    target.schooolSelect = null;
    target.defaultSw = null;

    // Listeners are detached so these views no longer call into the released activity.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
