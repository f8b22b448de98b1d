/*
 * Adapter over CollectMake entries that fills each row's image, title and price and forwards taps
 * to a MakeActionListener. The list given to the constructor is the same object held in items and
 * passed to the superclass, so clearItems and addItems change the caller's list in place. Only
 * addItems requests a redraw afterwards.
 */
package com.mitaza.runpaybus.ui.my.collect.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.entity.CollectMake;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.zhy.autolayout.f.b_2;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class CollectMakeAdapter extends a_2<CollectMake> {
    List<CollectMake> items;
    MakeActionListener listener;

    public CollectMakeAdapter(Context context, List<CollectMake> items, MakeActionListener listener) {
        super(context, R.layout.item_my_collect_make, items);
        this.items = items;
        this.listener = listener;
    }

    /**
     * Empties the shared list but requests no redraw; a following addItems call, which does
     * notify, redraws the rows.
     */
    public void clearItems() {
        items.clear();
    }

    @Override
    protected void b(c_2 holder, CollectMake make, int position) {
        BitmapUtils.displayImage2(ImageUrls.buildUrl(make.getPictureUrl(), b_2.i(248), b_2.i(248)),
                (ImageView) holder.b(R.id.make_icon_img));
        holder.f(R.id.make_order_title, make.getGoodsName());
        holder.f(R.id.make_order_money_tv, String.valueOf(make.getPrice()));
        // Delete reports the entry's own id, while a tap on the row reports its goods id.
        holder.e(R.id.item_address_delete, view -> {
            listener.onDeleteClick(make.getId());
        });
        holder.e(R.id.make_layout, view -> {
            listener.onItemClick(make.getGoodsId());
        });
    }

    public interface MakeActionListener {
        void onItemClick(String goodsId);

        void onDeleteClick(String id);
    }

    public void addItems(List<CollectMake> resultList) {
        items.addAll(resultList);
        notifyDataSetChanged();
    }
}
