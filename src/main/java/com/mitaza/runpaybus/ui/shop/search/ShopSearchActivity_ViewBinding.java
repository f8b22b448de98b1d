/*
 * Binds ShopSearchActivity's eleven view fields from the inflated layout and sends clicks on the
 * close image to onViewClicked; unbind clears the fields and that listener. shopSearchClose is the
 * only view given a listener here, so it is the only view also kept in a field of this class.
 */
package com.mitaza.runpaybus.ui.shop.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings have been cleared.
   */
  private ShopSearchActivity target;

  private View shopSearchCloseView;

  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.imgMakeSearchImg = Utils.findRequiredViewAsType(source, R.id.img_make_search_img, "field 'imgMakeSearchImg'", ImageView.class);
    target.shopSearchTextEd = Utils.findRequiredViewAsType(source, R.id.shop_search_text_ed, "field 'shopSearchTextEd'", EditText.class);
    target.shopSearchTextTv = Utils.findRequiredViewAsType(source, R.id.shop_search_text_tv, "field 'shopSearchTextTv'", TextView.class);
    target.shopSearchTextLayout = Utils.findRequiredViewAsType(source, R.id.shop_search_text_layout, "field 'shopSearchTextLayout'", AutoLinearLayout.class);
    target.shopSearchHistoryTfl = Utils.findRequiredViewAsType(source, R.id.shop_search_history_tfl, "field 'shopSearchHistoryTfl'", TagFlowLayout.class);
    target.shopSearchHotTfl = Utils.findRequiredViewAsType(source, R.id.shop_search_hot_tfl, "field 'shopSearchHotTfl'", TagFlowLayout.class);
    target.shopSearchLayout = Utils.findRequiredViewAsType(source, R.id.shop_search_layout, "field 'shopSearchLayout'", AutoLinearLayout.class);
    target.shopSearchList = Utils.findRequiredViewAsType(source, R.id.shop_search_list, "field 'shopSearchList'", ListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_search_close, "field 'shopSearchClose' and method 'onViewClicked'");
    target.shopSearchClose = Utils.castView(view, R.id.shop_search_close, "field 'shopSearchClose'", SquareImageView.class);
    shopSearchCloseView = view;
    // Clicks are debounced, and onViewClicked goes through onBackPressed, so the close image
    // either leaves search mode or closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    // Calling unbind a second time throws rather than succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMakeSearchImg = null;
    target.shopSearchTextEd = null;
    target.shopSearchTextTv = null;
    target.shopSearchTextLayout = null;
    target.shopSearchHistoryTfl = null;
    target.shopSearchHotTfl = null;
    target.shopSearchLayout = null;
    target.shopSearchList = null;
    target.llEmpty = null;
    target.shopSearchClose = null;
    target.rlRefresh = null;

    // Removing the listener stops the close view from holding a listener that captures the
    // activity.
    shopSearchCloseView.setOnClickListener(null);
    shopSearchCloseView = null;
  }
}
