/*
 * Fills item_shop rows from a list of Shop entries for search results. Each row gets an icon URL
 * built by OssPaths.fullUrl, plus the shop's name, monthly sales, type, run minutes and distance
 * in kilometres. A tap hands the shop's business ID to the listener. The adapter keeps its own
 * reference to the list: appendShops adds to it and calls notifyDataSetChanged, while clearShops
 * only empties it, so any refresh has to come from the caller.
 */
package com.mitaza.runpaybus.ui.shop.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.entity.Shop;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.NumberFormatUtils;

import d.l.a.a.c_2;

import java.util.List;

public class ShopSearchAdapter extends d.l.a.a.a_2<Shop>{

    /**
     * The same list is passed to the superclass constructor, and both the mutation methods and the
     * last-row check read it.
     */
    List<Shop> shops;
    OnBusinessClickListener listener;

    public ShopSearchAdapter(Context context, List<Shop> shops, OnBusinessClickListener listener) {
        super(context, R.layout.item_shop, shops);
        this.shops = shops;
        this.listener = listener;
    }

    public void clearShops() {
        shops.clear();
    }

    @Override
    protected void b(c_2 holder, Shop shop, int position) {
        // Only the first row shows top_line, and top_tv is hidden on every row.
        if (position == 0) {
            holder.b(R.id.top_tv).setVisibility(View.GONE);
            holder.b(R.id.top_line).setVisibility(View.VISIBLE);
        } else {
            holder.b(R.id.top_tv).setVisibility(View.GONE);
            holder.b(R.id.top_line).setVisibility(View.GONE);
        }

        // With 5 shops, position 4 is the last row and is the only one that shows bottom_bg.
        if (position == shops.size() - 1) {
            holder.b(R.id.bottom_bg).setVisibility(View.VISIBLE);
        } else {
            holder.b(R.id.bottom_bg).setVisibility(View.GONE);
        }

        BitmapUtils.displayImage2(OssPaths.fullUrl(shop.getBusinessIcon()), (ImageView) holder.b(R.id.shop_icon));
        holder.f(R.id.shop_title, shop.getBusinessName());
        holder.f(R.id.shop_count, "月销" + shop.getOrderCount());
        holder.f(R.id.shop_type, shop.getBusinessType());
        holder.f(R.id.shop_run_time, "跑步" + shop.getRunTime() + "分钟");
        // getDis is divided by 1000.0 before formatting, so 2350 becomes 2.35, which is then shown
        // to one decimal with a km suffix.
        holder.f(R.id.shop_distance, NumberFormatUtils.formatOneDecimal(shop.getDis() / 1000.0) + "km");
        holder.e(R.id.shop_layout, view -> {
            // With a null listener, taps on the row do nothing.
            if (listener != null) {
                listener.onBusinessClick(shop.getBusinessId());
            }
        });
    }

    public void appendShops(List<Shop> list) {
        shops.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnBusinessClickListener {
        void onBusinessClick(String businessId);
    }
}
