/*
 * RecyclerView adapter for a small image picker. Each entry of imagePaths is either a local file
 * path, shown as a thumbnail with a close button, or an empty string, shown as the add-image tile.
 * Taps on the add tile and on a close button go to the OnImageActionListener. The adapter never
 * edits the list itself, so the caller's list, held by reference, is where entries are added or
 * removed.
 */
package com.mitaza.runpaybus.ui.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.Toaster;

import java.util.ArrayList;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> imagePaths;
    /**
     * Set through setListener after construction; while it is null, a close tap only refreshes.
     */
    private OnImageActionListener listener;

    /**
     * Keeps the caller's list itself, so the caller's edits show up after the next notify.
     */
    public ImagePickerAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.imagePaths = paths;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        String imagePath = imagePaths.get(position);

        // An empty path marks the "add image" placeholder
        if (TextUtils.isEmpty(imagePath)) {
            holder.closeImage.setVisibility(View.GONE);
            holder.landscapeImage2.setVisibility(View.VISIBLE);
            holder.landscapeImage1.setVisibility(View.GONE);
        } else {
            holder.landscapeImage2.setVisibility(View.GONE);
            holder.landscapeImage1.setVisibility(View.VISIBLE);
            holder.closeImage.setVisibility(View.VISIBLE);
            BitmapUtils.loadImageSync2("file://" + imagePath, holder.landscapeImage1);
        }

        // The listener is attached on every row, but landscapeImage2 is visible only on the
        // placeholder row.
        holder.landscapeImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three images plus the placeholder
                if (imagePaths.size() == 4) {
                    // Example: [a, b, c, ""] has size 4, so another pick is refused; with [a, ""]
                    // the listener is asked to add one.
                    Toaster.instance.showShortToast(context, "最多可以选择三张!");
                } else {
                    listener.onAddImageClick();
                }

            }

        });



        // imagePath is captured from this bind. The refresh that follows redraws all rows, and the
        // row disappears only if the listener removed that path from the shared list.
        holder.closeImage.setOnClickListener((v) -> {
            if (listener != null) {

                listener.onImageSelected(imagePath);
            }
            notifyDataSetChanged();
        });
    }

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        // Only swaps the reference; no refresh happens here.
        this.imagePaths = imagePaths;
    }

    /**
     * Holds item_image's thumbnail, add tile and close button.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView landscapeImage1;
        ImageView landscapeImage2;
        ImageView closeImage;

        ImageViewHolder(View itemView) {
            super(itemView);
            landscapeImage1 = itemView.findViewById(R.id.item_landscape_img_1);
            closeImage = itemView.findViewById(R.id.item_close_img_1);
            landscapeImage2 = itemView.findViewById(R.id.item_landscape_img_2);

        }
    }

    public interface OnImageActionListener {
        void onAddImageClick();

        /**
         * Receives the path whose close button was tapped.
         */
        void onImageSelected(String path);
    }
}
