/*
 * ButterKnife binding for JXInitActivity. It fills the view fields, wires the send button to
 * onSendClicked, and unbind reverses both.
 */
package com.mitaza.runpaybus.ui.service.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

/**
 * Keeps the activity and the send button only until unbind.
 */
public class JXInitActivity_ViewBinding implements Unbinder {
  private JXInitActivity target;

  /**
   * Kept so that unbind can remove the click listener again.
   */
  private View view_send;

  public JXInitActivity_ViewBinding(final JXInitActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.jx_init_title, "field 'title'", TitleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.jx_init_refresh, "field 'refreshLayout'", BGARefreshLayout.class);
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.jx_init_rv, "field 'messageRv'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.jx_init_empty_tv, "field 'emptyTv'", TextView.class);
    target.unreadTv = Utils.findRequiredViewAsType(source, R.id.jx_init_unread_tv, "field 'unreadTv'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.jx_init_input_et, "field 'inputEt'", EditText.class);
    // The send button must exist. Its description names the bound method, so the exception raised
    // when it is missing points to it.
    view = Utils.findRequiredView(source, R.id.jx_init_send_btn, "method 'onSendClicked'");
    view_send = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // cannot send the same text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JXInitActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refreshLayout = null;
    target.messageRv = null;
    target.emptyTv = null;
    target.unreadTv = null;
    target.inputEt = null;

    // Removing the listener stops clicks from reaching an activity that is no longer bound.
    view_send.setOnClickListener(null);
    view_send = null;
  }
}
