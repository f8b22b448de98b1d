/*
 * Binds SetActivity's title field and attaches a debouncing click listener to each of six rows,
 * all forwarding to onViewClicked. Each row view is kept in a field so unbind can detach its
 * listener and drop the reference. Unbind clears target first, so a second call throws.
 */
package com.mitaza.runpaybus.ui.my.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; null afterwards marks the binding as released.
   */
  private SetActivity target;

  /**
   * Kept only so unbind can remove this row's listener; the other row fields below serve the same
   * purpose.
   */
  private View accountView;

  private View aboutView;

  private View messageView;

  private View updateAppView;

  private View ideaView;

  private View logoutView;

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // Reused for each row in turn, so the per-row field is what keeps each reference after view
    // moves on.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.my_set_title, "field 'title'", TitleView.class);
    // Throws when the layout lacks this id, and the message names onViewClicked as the binding
    // that needed it.
    view = Utils.findRequiredView(source, R.id.my_set_account_rtv, "method 'onViewClicked'");
    accountView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one's frame has
    // passed, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_set_about_rtv, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_set_message_rtv, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Binding order does not matter, because onViewClicked picks its case from the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.my_set_updata_app_rtv, "method 'onViewClicked'");
    updateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_set_idea_rtv, "method 'onViewClicked'");
    ideaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_outlogin_btn, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing the listeners stops later taps from reaching an activity that has already been
    // unbound.
    accountView.setOnClickListener(null);
    accountView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    updateAppView.setOnClickListener(null);
    updateAppView = null;
    ideaView.setOnClickListener(null);
    ideaView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
