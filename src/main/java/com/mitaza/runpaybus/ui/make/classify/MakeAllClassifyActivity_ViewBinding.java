/*
 * Binds the two RecyclerViews of the category screen to MakeAllClassifyActivity and routes taps on
 * the back image to backBtn and taps on the search layout to searchBtn. The two click views are
 * kept so unbind can detach their listeners, and a second call to unbind throws
 * IllegalStateException.
 */
package com.mitaza.runpaybus.ui.make.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class MakeAllClassifyActivity_ViewBinding implements Unbinder {
    private MakeAllClassifyActivity target;

    /**
     * These views are bound only for clicks and have no matching activity field, so they are
     * tracked only here.
     */
    private View backView;
    private View searchView;

    public MakeAllClassifyActivity_ViewBinding(final MakeAllClassifyActivity target, View source) {
        this.target = target;

        View view;
        target.leftRecycler = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'leftRecycler'", RecyclerView.class);
        target.rightRecycler = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'rightRecycler'", RecyclerView.class);
        // A method-only binding is looked up as a plain View because nothing needs to be cast to a
        // field type.
        view = Utils.findRequiredView(source, R.id.shop_all_classify_back_img, "method 'backBtn'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_all_classify_search_layout, "method 'searchBtn'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchBtn();
            }
        });
    }

    @Override
    public void unbind() {
        MakeAllClassifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any repeat unbind call fail on the null check above.
        this.target = null;

        target.leftRecycler = null;
        target.rightRecycler = null;

        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
