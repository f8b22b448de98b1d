/*
 * Connects AddressActivity's three annotated fields to views in the inflated layout and sends
 * add-button clicks to its addBtn method; unbind undoes both.
 */
package com.mitaza.runpaybus.ui.my.data.address;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SlideRecyclerView;
import com.mitaza.runpaybus.widget.group.TitleView;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Holds the add button so unbind can detach its click listener.
   */
  private View view2131296802;

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description when the id is missing or the view
    // has another type.
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.list_address_title, "field 'addressTitle'", TitleView.class);
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.list_address_rv, "field 'addressRv'", SlideRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.list_address_add_btn, "field 'addBtn' and method 'addBtn'");
    target.addBtn = Utils.castView(view, R.id.list_address_add_btn, "field 'addBtn'", Button.class);
    view2131296802 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before they reach addBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBtn();
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTitle = null;
    target.addressRv = null;
    target.addBtn = null;

    view2131296802.setOnClickListener(null);
    view2131296802 = null;
  }
}
