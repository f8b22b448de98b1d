/*
 * Binds AddInviteActivity's three view fields from the inflated layout and sets them back to null
 * on unbind.
 */
package com.mitaza.runpaybus.ui.my.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class AddInviteActivity_ViewBinding implements Unbinder {
  private AddInviteActivity target;

  public AddInviteActivity_ViewBinding(AddInviteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.edit_name_title, "field 'title'", TitleView.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.edit_name_ed, "field 'nameEd'", EditText.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.edit_name_close_img, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddInviteActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nameEd = null;
    target.closeImg = null;
  }
}
