/*
 * Ties MakeDetailsActivity to its layout. The constructor looks up four views by id into the
 * activity's fields and wires the pay button to onPayClicked. unbind undoes this, clearing the
 * fields and the button's listener; a second unbind throws.
 */
package com.mitaza.runpaybus.ui.shop.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class MakeDetailsActivity_ViewBinding implements Unbinder {
  private MakeDetailsActivity target;

  private View payButton;

  public MakeDetailsActivity_ViewBinding(final MakeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'title'", TitleView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", ImageView.class);
    target.bussinessNameTv = Utils.findRequiredViewAsType(source, R.id.bussiness_name_tv, "field 'bussinessNameTv'", TextView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.shop_details_pay_btn, "method 'onPayClicked'");
    // Kept so unbind can take its listener off again.
    payButton = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls onPayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MakeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shopIcon = null;
    target.bussinessNameTv = null;
    target.commentList = null;

    payButton.setOnClickListener(null);
    payButton = null;
  }
}
