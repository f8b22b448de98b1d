/*
 * Feeds a banner carousel from a list of strings: onCreateHolder builds one full-size,
 * center-cropped ImageView per page, and onBindView passes that page's string to
 * BitmapUtils.displayImage2 to fill the view.
 */
package com.mitaza.runpaybus.ui.make.order.details.j;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<String, ImageBannerAdapter.ImageHolder> {

    public ImageBannerAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The ImageView is the holder's whole item view, so no layout is inflated; MATCH_PARENT on
        // both sides makes each image fill the banner page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        BitmapUtils.displayImage2(data, holder.imageView);
    }

    /**
     * Holds the same ImageView that onCreateHolder passed in, so onBindView can reach it without a
     * lookup.
     */
    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
