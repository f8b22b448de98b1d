/*
 * Wires the comment list screen's views into a CommentListActivity and later detaches them. The
 * constructor looks up each view by id under the given root and assigns it to the matching
 * activity field, and unbind sets those fields back to null. unbind may run only once, because a
 * second call throws.
 */
package com.mitaza.runpaybus.ui.shop.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  /**
   * Each lookup throws IllegalStateException, naming the field in its message, if the id is
   * missing from source or the view is not of the requested class. A layout that lacks any of
   * these eleven views therefore fails here, not later with a null field.
   */
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.shopStar1 = Utils.findRequiredViewAsType(source, R.id.shop_star_1, "field 'shopStar1'", ImageView.class);
    target.shopStar2 = Utils.findRequiredViewAsType(source, R.id.shop_star_2, "field 'shopStar2'", ImageView.class);
    target.shopStar3 = Utils.findRequiredViewAsType(source, R.id.shop_star_3, "field 'shopStar3'", ImageView.class);
    target.shopStar4 = Utils.findRequiredViewAsType(source, R.id.shop_star_4, "field 'shopStar4'", ImageView.class);
    target.shopStar5 = Utils.findRequiredViewAsType(source, R.id.shop_star_5, "field 'shopStar5'", ImageView.class);
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'commentTitle'", TitleView.class);
    target.bussinessNameTv = Utils.findRequiredViewAsType(source, R.id.bussiness_name_tv, "field 'bussinessNameTv'", TextView.class);
    target.shopStarTv = Utils.findRequiredViewAsType(source, R.id.shop_star_text, "field 'shopStarTv'", TextView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", ImageView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", ListView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a second unbind reaches the null check above
    // and throws, instead of silently repeating the work.
    this.target = null;

    target.shopStar1 = null;
    target.shopStar2 = null;
    target.shopStar3 = null;
    target.shopStar4 = null;
    target.shopStar5 = null;
    target.commentTitle = null;
    target.bussinessNameTv = null;
    target.shopStarTv = null;
    target.shopIcon = null;
    target.commentList = null;
    target.rlRefresh = null;
  }
}
