/*
 * Connects MakeAfterDetailsActivity to its inflated layout. The constructor finds each annotated
 * view in the source view by id, casts it to the field's type and stores it on the activity. It
 * then attaches a debounced click listener to the service row that forwards to onViewClicked.
 * unbind reverses all of this once, clearing every field and the listener so the activity no
 * longer holds its views.
 */
package com.mitaza.runpaybus.ui.make.after.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class MakeAfterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the guard against a second call.
   */
  private MakeAfterDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View afterServicerLayoutView;

  /**
   * Every lookup is required. A view missing from the layout, or of the wrong class, throws an
   * IllegalStateException whose message uses the quoted field description. Layout ids and these
   * field types must therefore match the activity's declarations.
   */
  public MakeAfterDetailsActivity_ViewBinding(MakeAfterDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.makeCommentListTitle = Utils.findRequiredViewAsType(source, R.id.make_comment_list_title, "field 'makeCommentListTitle'", TitleView.class);
    target.afterState = Utils.findRequiredViewAsType(source, R.id.after_state, "field 'afterState'", TextView.class);
    target.stateCircle1 = Utils.findRequiredViewAsType(source, R.id.state_circle_1, "field 'stateCircle1'", SquareImageView.class);
    // The step connector lines are declared as plain View, so they need no cast.
    target.stateLine1 = Utils.findRequiredView(source, R.id.state_line_1, "field 'stateLine1'");
    target.stateCircle2 = Utils.findRequiredViewAsType(source, R.id.state_circle_2, "field 'stateCircle2'", SquareImageView.class);
    target.stateLine2 = Utils.findRequiredView(source, R.id.state_line_2, "field 'stateLine2'");
    target.stateCircle3 = Utils.findRequiredViewAsType(source, R.id.state_circle_3, "field 'stateCircle3'", SquareImageView.class);
    target.stateLine3 = Utils.findRequiredView(source, R.id.state_line_3, "field 'stateLine3'");
    target.stateCircle4 = Utils.findRequiredViewAsType(source, R.id.state_circle_4, "field 'stateCircle4'", SquareImageView.class);
    target.stateText1 = Utils.findRequiredViewAsType(source, R.id.state_text_1, "field 'stateText1'", TextView.class);
    target.stateText2 = Utils.findRequiredViewAsType(source, R.id.state_text_2, "field 'stateText2'", TextView.class);
    target.stateText3 = Utils.findRequiredViewAsType(source, R.id.state_text_3, "field 'stateText3'", TextView.class);
    target.afterStateContext = Utils.findRequiredViewAsType(source, R.id.after_state_context, "field 'afterStateContext'", TextView.class);
    target.afterStateTime = Utils.findRequiredViewAsType(source, R.id.after_state_time, "field 'afterStateTime'", TextView.class);
    target.afterStateTip = Utils.findRequiredViewAsType(source, R.id.after_state_tip, "field 'afterStateTip'", TextView.class);
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", ImageView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.orderPriceSymbol = Utils.findRequiredViewAsType(source, R.id.order_price_symbol, "field 'orderPriceSymbol'", TextView.class);
    target.orderStateText = Utils.findRequiredViewAsType(source, R.id.order_state_text, "field 'orderStateText'", TextView.class);
    target.orderStateContext = Utils.findRequiredViewAsType(source, R.id.order_state_context, "field 'orderStateContext'", TextView.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic_1, "field 'pic1'", SquareImageView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic_2, "field 'pic2'", SquareImageView.class);
    target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic_3, "field 'pic3'", SquareImageView.class);
    target.pic1Layout = Utils.findRequiredViewAsType(source, R.id.pic_1_layout, "field 'pic1Layout'", AutoLinearLayout.class);
    target.pic4 = Utils.findRequiredViewAsType(source, R.id.pic_4, "field 'pic4'", SquareImageView.class);
    target.pic5 = Utils.findRequiredViewAsType(source, R.id.pic_5, "field 'pic5'", SquareImageView.class);
    target.pic6 = Utils.findRequiredViewAsType(source, R.id.pic_6, "field 'pic6'", SquareImageView.class);
    target.pic2Layout = Utils.findRequiredViewAsType(source, R.id.pic_2_layout, "field 'pic2Layout'", AutoLinearLayout.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    // The service row has no field on the activity; it is looked up only to receive the click
    // handler.
    view = Utils.findRequiredView(source, R.id.after_servicer_layout, "method 'onViewClicked'");
    afterServicerLayoutView = view;
    // After one click, the debouncing listener drops further clicks until the main thread runs the
    // reset it posts. A fast double tap therefore cannot open the chat screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared first while the views are still reachable for
    // release.
    MakeAfterDetailsActivity target = this.target;
    // A second call throws here instead of failing later on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field set in the constructor keeps the activity from holding the old view
    // tree after unbinding.
    target.makeCommentListTitle = null;
    target.afterState = null;
    target.stateCircle1 = null;
    target.stateLine1 = null;
    target.stateCircle2 = null;
    target.stateLine2 = null;
    target.stateCircle3 = null;
    target.stateLine3 = null;
    target.stateCircle4 = null;
    target.stateText1 = null;
    target.stateText2 = null;
    target.stateText3 = null;
    target.afterStateContext = null;
    target.afterStateTime = null;
    target.afterStateTip = null;
    target.orderIcon = null;
    target.orderTitle = null;
    target.orderPriceSymbol = null;
    target.orderStateText = null;
    target.orderStateContext = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.pic1Layout = null;
    target.pic4 = null;
    target.pic5 = null;
    target.pic6 = null;
    target.pic2Layout = null;
    target.orderPrice = null;

    // The listener captures the target, so it is removed before the stored view reference is
    // dropped.
    afterServicerLayoutView.setOnClickListener(null);
    afterServicerLayoutView = null;
  }
}
