/*
 * Adapter over Shop entries that fills each row with icon, name, monthly sales, type, running
 * minutes and distance, and forwards row and delete taps to a ShopActionListener by business id.
 * Like the make adapter, it edits the list given to its constructor in place, and only addItems
 * requests a redraw.
 */
package com.mitaza.runpaybus.ui.my.collect.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.entity.Shop;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.NumberFormatUtils;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class CollectShopAdapter extends a_2<Shop> {
    List<Shop> items;
    ShopActionListener listener;

    public CollectShopAdapter(Context context, List<Shop> items, ShopActionListener listener) {
        super(context, R.layout.item_my_collect_shop, items);
        this.items = items;
        this.listener = listener;
    }

    public void clearItems() {
        items.clear();
    }

    @Override
    protected void b(c_2 holder, Shop shop, int position) {
        // Visibility is set on every bind, not only for the last row, so no row keeps a stale
        // state; with 3 shops only position 2 shows the bottom background.
        if (position == items.size() - 1) {
            holder.b(R.id.bottom_bg).setVisibility(View.VISIBLE);
        } else {
            holder.b(R.id.bottom_bg).setVisibility(View.GONE);
        }

        BitmapUtils.displayImage2(OssPaths.fullUrl(shop.getBusinessIcon()),
                (ImageView) holder.b(R.id.shop_icon));
        holder.f(R.id.shop_title, shop.getBusinessName());
        holder.f(R.id.shop_count, "月销" + shop.getOrderCount());
        holder.f(R.id.shop_type, shop.getBusinessType());
        holder.f(R.id.shop_run_time, "跑步" + shop.getRunTime() + "分钟");
        holder.f(R.id.shop_distance, NumberFormatUtils.formatOneDecimal(shop.getDis()/1000) + "km");

        holder.e(R.id.shop_layout, view -> {
            // A row tap is skipped when the adapter was built with a null listener.
            if (listener != null) {
                listener.onShopClick(shop.getBusinessId());
            }
        });

        holder.e(R.id.item_address_delete, view -> {
            listener.onDeleteClick(shop.getBusinessId());
        });
    }

    public interface ShopActionListener {
        void onShopClick(String businessId);

        void onDeleteClick(String id);
    }

    /**
     * Appends a page of results after the existing rows and asks for a full redraw.
     */
    public void addItems(List<Shop> resultList) {
        items.addAll(resultList);
        notifyDataSetChanged();
    }
}
