/*
 * Shows categories as image-and-name tiles, loading each picture from the URL that
 * OssPaths.fullUrl builds from the category's picture path. A tap on a tile passes that tile's
 * MakeCat to the CatClickListener given at construction. RightGroupAdapter creates one of these
 * for each group row.
 */
package com.mitaza.runpaybus.ui.make.classify.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.entity.MakeCat;
import com.mitaza.runpaybus.utils.general.BitmapUtils;

import java.util.List;

public class RightCatAdapter extends RecyclerView.Adapter<RightCatAdapter.RightCatHolder> {

    private AppCompatActivity context;
    private List<MakeCat> cats;
    /**
     * Required: onBindViewHolder calls it on every tap without a null check.
     */
    private CatClickListener listener;//点击监听

    public RightCatAdapter(AppCompatActivity context, List<MakeCat> cats, CatClickListener listener) {
        this.context = context;
        this.cats = cats;
        this.listener = listener;
    }

    @Override
    public RightCatHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.sub_item_recycler_right, viewGroup, false);

        return new RightCatHolder(view);
    }

    @Override
    public void onBindViewHolder(RightCatHolder holder, int i) {

        final MakeCat cat = cats.get(i);
        BitmapUtils.displayImage2(OssPaths.fullUrl(cat.getPictureUrl()), holder.icon);
        holder.name.setText(cat.getName());

        // The lambda captures the MakeCat bound here, so a recycled holder gets a new listener on
        // each bind and always reports the item it currently shows.
        holder.itemView.setOnClickListener((v) -> {
            listener.onCatSelected(cat);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles.
        return cats == null ? 0 : cats.size();
    }

    static class RightCatHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public RightCatHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.right_itme_1_img);
            name = itemView.findViewById(R.id.right_itme_1_txt);
        }
    }

    public interface CatClickListener {
        void onCatSelected(MakeCat cat);
    }
}
