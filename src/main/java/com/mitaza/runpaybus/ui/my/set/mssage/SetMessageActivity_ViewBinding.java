/*
 * Connects SetMessageActivity's title field to the TitleView with id my_set_message_title in the
 * given view tree. The constructor fills the field, and unbind clears it again.
 */
package com.mitaza.runpaybus.ui.my.set.mssage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class SetMessageActivity_ViewBinding implements Unbinder {
  private SetMessageActivity target;

  public SetMessageActivity_ViewBinding(SetMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TitleView, naming
    // "field 'title'" in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.my_set_message_title, "field 'title'", TitleView.class);
  }

  @Override
  public void unbind() {
    SetMessageActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
