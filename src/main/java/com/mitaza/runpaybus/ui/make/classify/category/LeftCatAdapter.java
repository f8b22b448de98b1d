/*
 * Shows a vertical list of category names in which the row at selectedPosition is drawn in a
 * highlight color and every other row in a second color. The hosting screen moves the highlight by
 * calling setSelectedPosition, which rebinds all rows. It reacts to taps through the
 * LeftItemListener given to setItemClickListener, and click handlers are attached only to rows
 * bound after a listener is set.
 */
package com.mitaza.runpaybus.ui.make.classify.category;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MakeCat;

import java.util.List;

public class LeftCatAdapter extends RecyclerView.Adapter<LeftCatAdapter.LeftCatHolder> {
    private Activity activity;
    private List<MakeCat> cats;
    // 记录当前选中的item
    private int selectedPosition = 0;
    //左边item的点击事件监听
    private LeftItemListener listener;

    public LeftCatAdapter(Activity activity, List<MakeCat> cats) {
        this.activity = activity;
        this.cats = cats;
    }

    @Override
    public LeftCatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeftCatHolder(LayoutInflater.from(activity).inflate(R.layout.item_left_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(final LeftCatHolder holder, int position) {
        holder.name.setText(cats.get(position).getName());
        // The color is set on every bind either way, because a recycled holder keeps the color of
        // the row it showed before.
        if (position == selectedPosition) {
            holder.name.setTextColor(Color.parseColor("#FF6010"));
        } else {
            holder.name.setTextColor(Color.parseColor("#999999"));
        }
        // With no listener set, rows bound now get no click handlers, and rows bound earlier keep
        // whatever handlers they had.
        if (null != listener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at click time rather than the bind-time
                    // position, which can be stale after rows shift.
                    int position = holder.getLayoutPosition();
                    //设置控件点击事件
                    listener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    listener.onItemLongClick(holder.itemView, position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; otherwise this equals cats.size().
        return cats != null && cats.size() > 0 ? cats.size() : 0;
    }

    static class LeftCatHolder extends RecyclerView.ViewHolder {
        TextView name;

        public LeftCatHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_left_recycler_tv);
        }
    }

    //设置左侧所有item的点击事件
    public void setItemClickListener(LeftItemListener listener) {
        this.listener = listener;
    }

    //通过此方法改变选中的item、刷新状态  当选中的position为当前位置时、邦定holder的时候执行颜色更改
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinding every row is what moves the highlight: onBindViewHolder returns the old row to
        // the second color and gives the new row the highlight.
        notifyDataSetChanged();
    }

    //定义左侧item点击事件回调接口
    public interface LeftItemListener {
        void onItemClick(View item, int position);

        void onItemLongClick(View item, int position);
    }
}
