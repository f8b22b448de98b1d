/*
 * Wires a MakeAfterDataActivity to its layout with ButterKnife. The constructor finds each
 * required view by id and stores it in the activity's fields. The three choice rows also get
 * debounced click listeners that call onViewClicked. unbind may run only once: it nulls those
 * fields and detaches the row listeners through the view references held here.
 */
package com.mitaza.runpaybus.ui.make.after.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class MakeAfterDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private MakeAfterDataActivity target;

  /**
   * The three row views are kept here because unbind nulls the activity's fields before it removes
   * their listeners.
   */
  private View afterDataMaintainView;

  private View afterDataBarterView;

  private View afterDataReturnView;

  public MakeAfterDataActivity_ViewBinding(final MakeAfterDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // message names the field; the layout must therefore contain all eight ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.make_after_data_title, "field 'title'", TitleView.class);
    target.makeOrderImg = Utils.findRequiredViewAsType(source, R.id.make_order_img, "field 'makeOrderImg'", SquareImageView.class);
    target.makeOrderTitle = Utils.findRequiredViewAsType(source, R.id.make_order_title, "field 'makeOrderTitle'", TextView.class);
    target.makeOrderMoneyLabel = Utils.findRequiredViewAsType(source, R.id.make_order_money_label, "field 'makeOrderMoneyLabel'", TextView.class);
    target.makeOrderMoney = Utils.findRequiredViewAsType(source, R.id.make_order_money, "field 'makeOrderMoney'", TextView.class);
    // Row views are found untyped and cast to AutoLinearLayout for the field, and that same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.after_data_maintain, "field 'afterDataMaintain' and method 'onViewClicked'");
    target.afterDataMaintain = Utils.castView(view, R.id.after_data_maintain, "field 'afterDataMaintain'", AutoLinearLayout.class);
    afterDataMaintainView = view;
    // Because the activity's method switches on the view id, one shared handler serves all three
    // rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_data_barter, "field 'afterDataBarter' and method 'onViewClicked'");
    target.afterDataBarter = Utils.castView(view, R.id.after_data_barter, "field 'afterDataBarter'", AutoLinearLayout.class);
    afterDataBarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_data_return, "field 'afterDataReturn' and method 'onViewClicked'");
    target.afterDataReturn = Utils.castView(view, R.id.after_data_return, "field 'afterDataReturn'", AutoLinearLayout.class);
    afterDataReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MakeAfterDataActivity target = this.target;
    // A second call throws here instead of failing on the row views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.makeOrderImg = null;
    target.makeOrderTitle = null;
    target.makeOrderMoneyLabel = null;
    target.makeOrderMoney = null;
    target.afterDataMaintain = null;
    target.afterDataBarter = null;
    target.afterDataReturn = null;

    // Removing the listeners drops each anonymous listener's reference to target, so the views no
    // longer keep the activity reachable.
    afterDataMaintainView.setOnClickListener(null);
    afterDataMaintainView = null;
    afterDataBarterView.setOnClickListener(null);
    afterDataBarterView = null;
    afterDataReturnView.setOnClickListener(null);
    afterDataReturnView = null;
  }
}
