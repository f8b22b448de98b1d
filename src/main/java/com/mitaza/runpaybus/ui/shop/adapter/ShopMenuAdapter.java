/*
 * Grid adapter for sub-category cells. Each cell gets a picture from the URL built by
 * OssPaths.fullUrl and the category name. A tap on the cell reports that name to the
 * OnMenuClickListener.
 */
package com.mitaza.runpaybus.ui.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Category;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.utils.general.BitmapUtils;

import d.l.a.b.a_2;
import d.l.a.b.c.c_2;

import java.util.List;

public class ShopMenuAdapter extends a_2<Category> {
    OnMenuClickListener listener;

    public ShopMenuAdapter(Context context, List<Category> list, OnMenuClickListener listener) {
        super(context, R.layout.item_shop_type, list);
        this.listener = listener;
    }


    @Override
    protected void i(c_2 holder, Category category, int position) {
        ImageView picture = holder.c(R.id.shop_menu_img);
        BitmapUtils.displayImage2(OssPaths.fullUrl(category.getPictureUrl()), picture);
        holder.g(R.id.shop_menu_tv, category.getName());
        // With a null listener, taps do nothing.
        holder.f(R.id.shop_menu_layout, v -> {
            if (listener != null) listener.onMenuItemClick(category.getName());
        });
    }

    public interface OnMenuClickListener {
        /**
         * Receives the category name, not its id.
         */
        void onMenuItemClick(String type);
    }
}
