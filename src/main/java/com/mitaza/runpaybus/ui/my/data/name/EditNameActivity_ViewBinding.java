/*
 * Connects the name screen's title, edit field and clear image to the activity's fields from a
 * root view, and unbind clears them. Each lookup uses findRequiredViewAsType, with the field name
 * for its error message.
 */
package com.mitaza.runpaybus.ui.my.data.name;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class EditNameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so the binding can be cleared only once.
     */
    private EditNameActivity target;

    public EditNameActivity_ViewBinding(EditNameActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.edit_name_title, "field 'title'", TitleView.class);
        target.nameEd = Utils.findRequiredViewAsType(source, R.id.edit_name_ed, "field 'nameEd'", EditText.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.edit_name_close_img, "field 'closeImg'", ImageView.class);

    }

    @Override
    public void unbind() {
        EditNameActivity target = this.target;
        // A repeated unbind throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the three fields are cleared.
        this.target = null;
        target.title = null;
        target.nameEd = null;
        target.closeImg = null;
    }
}
