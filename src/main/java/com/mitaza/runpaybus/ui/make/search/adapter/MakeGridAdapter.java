/*
 * Lays out a list of makes two per row: getCount reports half the list rounded up, and row n shows
 * the makes at indexes 2n and 2n+1, each as a square image of side scaledSize with its name and
 * price. A tap on either half passes that make's id to the Callback given at construction, when
 * one was given. addMakes appends to the list held in makes and refreshes the view, while clear
 * only empties that list.
 */
package com.mitaza.runpaybus.ui.make.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.entity.Make;
import com.mitaza.runpaybus.ui.make.callback.Callback;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.zhy.autolayout.f.b_2;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class MakeGridAdapter extends a_2<Make> {
    List<Make> makes;
    Callback clickListener;
    int scaledSize = 0;
    int imageSize = 0;
    public MakeGridAdapter(Context context, List<Make> datas, Callback clickListener) {
        super(context, R.layout.item_make, datas);
        makes = datas;
        this.clickListener = clickListener;
        scaledSize = b_2.i(481);
        imageSize = (int)(0.7*imageSize);
    }

    public void clear(){
        makes.clear();
    }

    public void addMakes(List<Make> makes){
        this.makes.addAll(makes);
        notifyDataSetChanged();
    }

    // Each row shows two items: position*2 and position*2+1
    @Override
    protected void b(c_2 holder, Make data, int position) {
        // The data argument is replaced by the left-hand make of the row: row position 2 reads
        // makes index 4, and its partner is index 5.
        data = makes.get(position*2);
        // Copied into a new local because data is reassigned above, so the click lambda cannot
        // capture data itself.
        Make makeOne = data;
        ImageView makeOneImg = (ImageView) holder.b(R.id.make_item_1_img);
        ViewGroup.LayoutParams lp = makeOneImg.getLayoutParams();
        lp.height = scaledSize;
        lp.width = scaledSize;
        makeOneImg.setLayoutParams(lp);
        BitmapUtils.displayImage2(ImageUrls.buildUrl(data.getImagePath(), scaledSize, scaledSize), makeOneImg);
        holder.f(R.id.make_item_1_tv, data.getName());
        holder.f(R.id.make_item_1_money, String.valueOf(data.getPrice()));
        holder.e(R.id.make_item_1_layout, v -> {
            if (clickListener!=null) {
                clickListener.onResult(makeOne.getId());
            }
        });
        // A right-hand make exists only when the list is longer than 2n+1; with 5 makes, row 2
        // shows index 4 and hides the right card. Visibility is set here on every full row, so a
        // card hidden by the else branch does not stay hidden if these views are bound again for a
        // full pair.
        if (makes.size()>(position*2+1)){
            holder.b(R.id.make_item_2_card).setVisibility(View.VISIBLE);
            holder.b(R.id.make_item_2_layout).setVisibility(View.VISIBLE);
            Make makeTwo = makes.get(position*2+1);
            ImageView makeTwoImg = (ImageView) holder.b(R.id.make_item_2_img);
            lp = makeOneImg.getLayoutParams();
            lp.height = scaledSize;
            lp.width = scaledSize;
            makeTwoImg.setLayoutParams(lp);
            BitmapUtils.displayImage2(ImageUrls.buildUrl(makeTwo.getImagePath(), scaledSize, scaledSize), makeTwoImg);
            holder.f(R.id.make_item_2_tv, makeTwo.getName());
            holder.f(R.id.make_item_2_money, String.valueOf(makeTwo.getPrice()));
            holder.e(R.id.make_item_2_layout, v -> {
                if (clickListener!=null) {
                    clickListener.onResult(makeTwo.getId());
                }
            });
        } else {
            // INVISIBLE, not GONE, keeps the empty slot's space in the row layout.
            holder.b(R.id.make_item_2_card).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getCount() {
        // Ceiling of size/2: 4 makes give 2 rows, 5 give 3, and an empty list gives 0.
        return makes.size()/2 + (makes.size()%2==0?0:1);
    }

}
