/*
 * Binds the search screen's views into MakeSearchActivity's fields by id and wires the close
 * button to its no-argument onViewClicked. unbind nulls those fields and detaches the listener,
 * and it may run only once.
 */
package com.mitaza.runpaybus.ui.make.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class MakeSearchActivity_ViewBinding implements Unbinder {
  private MakeSearchActivity target;

  /**
   * Kept so unbind can detach the listener after the target's makeSearchClose field has been
   * nulled.
   */
  private View viewMakeSearchClose;

  public MakeSearchActivity_ViewBinding(final MakeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.imgMakeSearchImg = Utils.findRequiredViewAsType(source, R.id.img_make_search_img, "field 'imgMakeSearchImg'", ImageView.class);
    target.makeSearchTextEd = Utils.findRequiredViewAsType(source, R.id.make_search_text_ed, "field 'makeSearchTextEd'", EditText.class);
    target.makeSearchTextTv = Utils.findRequiredViewAsType(source, R.id.make_search_text_tv, "field 'makeSearchTextTv'", TextView.class);
    target.makeSearchTextLayout = Utils.findRequiredViewAsType(source, R.id.make_search_text_layout, "field 'makeSearchTextLayout'", AutoLinearLayout.class);
    target.makeSearchList = Utils.findRequiredViewAsType(source, R.id.make_search_list, "field 'makeSearchList'", ListView.class);
    // The close button is both a field and a click source, so it is found once as a View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.make_search_close, "field 'makeSearchClose' and method 'onViewClicked'");
    target.makeSearchClose = Utils.castView(view, R.id.make_search_close, "field 'makeSearchClose'", SquareImageView.class);
    viewMakeSearchClose = view;
    // Debouncing ignores repeat taps until the listener re-enables on the main thread, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // rlRefresh is bound last, so a missing id throws during construction after the earlier fields
    // are already set.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MakeSearchActivity target = this.target;
    // A null target means unbind already ran, and throwing keeps a second call from touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMakeSearchImg = null;
    target.makeSearchTextEd = null;
    target.makeSearchTextTv = null;
    target.makeSearchTextLayout = null;
    target.makeSearchList = null;
    target.makeSearchClose = null;
    target.rlRefresh = null;

    viewMakeSearchClose.setOnClickListener(null);
    viewMakeSearchClose = null;
  }
}
