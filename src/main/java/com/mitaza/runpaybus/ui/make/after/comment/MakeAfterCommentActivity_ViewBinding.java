/*
 * Wires a MakeAfterCommentActivity to its layout with ButterKnife. The constructor finds each
 * required view by id and stores it in the activity's fields. Each of the five shop-star images
 * also gets a debounced click listener that forwards to the activity's onViewClicked. unbind
 * reverses this and may run only once: it clears the activity's view fields, then removes the star
 * listeners through the view references kept in this object.
 */
package com.mitaza.runpaybus.ui.make.after.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class MakeAfterCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MakeAfterCommentActivity target;

  /**
   * Each starNView field keeps the star view itself, so unbind can still detach its listener after
   * the activity's matching field has been nulled.
   */
  private View shopStar1View;

  private View shopStar2View;

  private View shopStar3View;

  private View shopStar4View;

  private View shopStar5View;

  public MakeAfterCommentActivity_ViewBinding(final MakeAfterCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'title'", TitleView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", SquareImageView.class);
    // Star views are first looked up untyped because the same instance both fills shopStar1 and
    // receives the listener; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.shop_star_1, "field 'shopStar1' and method 'onViewClicked'");
    target.shopStar1 = Utils.castView(view, R.id.shop_star_1, "field 'shopStar1'", ImageView.class);
    shopStar1View = view;
    // All five stars share onViewClicked, which must tell them apart by the clicked view's id; the
    // debounced listener ignores further clicks until the reset posted by the first click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_star_2, "field 'shopStar2' and method 'onViewClicked'");
    target.shopStar2 = Utils.castView(view, R.id.shop_star_2, "field 'shopStar2'", ImageView.class);
    shopStar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_star_3, "field 'shopStar3' and method 'onViewClicked'");
    target.shopStar3 = Utils.castView(view, R.id.shop_star_3, "field 'shopStar3'", ImageView.class);
    shopStar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_star_4, "field 'shopStar4' and method 'onViewClicked'");
    target.shopStar4 = Utils.castView(view, R.id.shop_star_4, "field 'shopStar4'", ImageView.class);
    shopStar4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_star_5, "field 'shopStar5' and method 'onViewClicked'");
    target.shopStar5 = Utils.castView(view, R.id.shop_star_5, "field 'shopStar5'", ImageView.class);
    shopStar5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views get no listener, so unbind only needs to null their fields.
    target.shopStarText = Utils.findRequiredViewAsType(source, R.id.shop_star_text, "field 'shopStarText'", TextView.class);
    target.itemLandscapeLine2 = Utils.findRequiredViewAsType(source, R.id.item_landscape_line_2, "field 'itemLandscapeLine2'", AutoLinearLayout.class);
    target.shopCommentContext = Utils.findRequiredViewAsType(source, R.id.shop_comment_context, "field 'shopCommentContext'", EditText.class);
  }

  @Override
  public void unbind() {
    MakeAfterCommentActivity target = this.target;
    // A second unbind fails here rather than dereferencing the star views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shopIcon = null;
    target.shopStar1 = null;
    target.shopStar2 = null;
    target.shopStar3 = null;
    target.shopStar4 = null;
    target.shopStar5 = null;
    target.shopStarText = null;
    target.itemLandscapeLine2 = null;
    target.shopCommentContext = null;

    // Each anonymous listener captures target, so detaching it stops a view that outlives the
    // activity from keeping the activity reachable.
    shopStar1View.setOnClickListener(null);
    shopStar1View = null;
    shopStar2View.setOnClickListener(null);
    shopStar2View = null;
    shopStar3View.setOnClickListener(null);
    shopStar3View = null;
    shopStar4View.setOnClickListener(null);
    shopStar4View = null;
    shopStar5View.setOnClickListener(null);
    shopStar5View = null;
  }
}
