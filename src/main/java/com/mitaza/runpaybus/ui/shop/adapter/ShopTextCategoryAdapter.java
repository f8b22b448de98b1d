/*
 * Adapter for a strip of text tabs, one per top-level category. Tapping a tab reports that row's
 * position rather than its category, so the host must keep another list in the same order to use
 * it as an index.
 */
package com.mitaza.runpaybus.ui.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.rx.RxManager;
import com.mitaza.runpaybus.entity.Category;

import d.l.a.b.a_2;
import d.l.a.b.c.c_2;

import java.util.List;

public class ShopTextCategoryAdapter extends a_2<Category> {
    RxManager mRxManage = new RxManager();

    List<Category> categories;
    OnTextCategoryClickListener listener;

    public ShopTextCategoryAdapter(Context context, List<Category> categories, OnTextCategoryClickListener listener) {
        super(context, R.layout.item_text_category, categories);
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    protected void i(c_2 holder, Category category, int position) {
        TextView tvTitle = holder.c(R.id.tv_title);
        tvTitle.setText(category.getName());
        // Reports the position captured when this row was bound.
        holder.c(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTextCategoryClick(position);
            }
        });

    }

    /**
     * Appends to the existing list instead of replacing it, so a second call adds duplicate
     * entries.
     */
    public void setData(List<Category> list) {
        categories.addAll(list);
        notifyDataSetChanged();
    }


    public interface OnTextCategoryClickListener {
        void onTextCategoryClick(int position);
    }
}
