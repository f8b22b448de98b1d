/*
 * Binds MainActivity's annotated fields and click handlers to the views found under a root view,
 * and later releases them. The constructor looks up each required view and attaches click
 * listeners to the three tab layouts, keeping those layouts. It also resolves the two tab colours
 * from the root view's context. unbind undoes this by clearing the activity's view fields and
 * detaching the listeners. A second call to unbind throws.
 */
package com.mitaza.runpaybus.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.NoScrollViewPager;
import com.zhy.autolayout.AutoRelativeLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already released.
   */
  private MainActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached to this layout.
   */
  private View homeLayoutView;

  private View productLayoutView;

  private View userLayoutView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type. A layout change therefore shows up when the screen opens, not later as a
    // null.
    target.vp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'vp'", NoScrollViewPager.class);
    target.homeImg = Utils.findRequiredViewAsType(source, R.id.id_mainActivity_home_img, "field 'homeImg'", ImageView.class);
    target.homeTxt = Utils.findRequiredViewAsType(source, R.id.id_mainActivity_home_txt, "field 'homeTxt'", TextView.class);
    // One view is both the homeLayout field and the click source. It is found once, cast to
    // AutoRelativeLayout and then given the listener.
    view = Utils.findRequiredView(source, R.id.id_mainActivity_home_layout, "field 'homeLayout' and method 'onIdMainActivityHomeLayoutClicked'");
    target.homeLayout = Utils.castView(view, R.id.id_mainActivity_home_layout, "field 'homeLayout'", AutoRelativeLayout.class);
    homeLayoutView = view;
    // The debouncing listener passes a tap on to the activity's handler and merges taps that
    // arrive in quick succession into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdMainActivityHomeLayoutClicked();
      }
    });
    target.proImg = Utils.findRequiredViewAsType(source, R.id.id_mainActivity_pro_img, "field 'proImg'", ImageView.class);
    target.proTxt = Utils.findRequiredViewAsType(source, R.id.id_mainActivity_pro_txt, "field 'proTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_mainActivity_product_layout, "field 'proLayout' and method 'onIdMainActivityProLayoutClicked'");
    target.proLayout = Utils.castView(view, R.id.id_mainActivity_product_layout, "field 'proLayout'", AutoRelativeLayout.class);
    productLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdMainActivityProLayoutClicked();
      }
    });
    target.userImg = Utils.findRequiredViewAsType(source, R.id.id_mainActivity_user_img, "field 'userImg'", ImageView.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.id_mainActivity_user_txt, "field 'userTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_mainActivity_user_layout, "field 'userLayout' and method 'onIdMainActivityUserLayoutClicked'");
    target.userLayout = Utils.castView(view, R.id.id_mainActivity_user_layout, "field 'userLayout'", AutoRelativeLayout.class);
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdMainActivityUserLayoutClicked();
      }
    });

    // The colours are read from the root view's context, which is the same context its views use.
    Context context = source.getContext();
    target.selectColor = ContextCompat.getColor(context, R.color.color_FF6010);
    target.normalColor = ContextCompat.getColor(context, R.color.color_d8d8d8);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the listener views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.homeImg = null;
    target.homeTxt = null;
    target.homeLayout = null;
    target.proImg = null;
    target.proTxt = null;
    target.proLayout = null;
    target.userImg = null;
    target.userTxt = null;
    target.userLayout = null;

    // Detaching the listeners removes the views' references back to this binding and to the
    // activity, so no tap reaches a handler after unbind.
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    productLayoutView.setOnClickListener(null);
    productLayoutView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
  }
}
