/*
 * Links SetPushActivity's title field to the my_set_message_title TitleView in the given view
 * tree. unbind sets the field to null and detaches the target, so the binding can be cleared once.
 */
package com.mitaza.runpaybus.ui.my.set.mssage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class SetPushActivity_ViewBinding implements Unbinder {
  private SetPushActivity target;

  public SetPushActivity_ViewBinding(SetPushActivity target, View source) {
    this.target = target;

    // The lookup throws at bind time if the layout lacks that id or the view is not a TitleView.
    target.title = Utils.findRequiredViewAsType(source, R.id.my_set_message_title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    SetPushActivity target = this.target;
    // After the first unbind the target is null, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
