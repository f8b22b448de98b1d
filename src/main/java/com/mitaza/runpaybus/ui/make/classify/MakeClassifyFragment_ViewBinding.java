/*
 * Binds the fragment's one RecyclerView by id with a required lookup and clears it in unbind.
 * unbind can run only once, because the target is nulled first and a second call throws
 * IllegalStateException.
 */
package com.mitaza.runpaybus.ui.make.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class MakeClassifyFragment_ViewBinding implements Unbinder {
    private MakeClassifyFragment target;

    public MakeClassifyFragment_ViewBinding(MakeClassifyFragment target, View source) {
        this.target = target;

        target.shopClassifyRv = Utils.findRequiredViewAsType(source, R.id.shop_classify_rv, "field 'shopClassifyRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MakeClassifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopClassifyRv = null;
    }
}
