/*
 * Shows a mixed list built from RightRecyclerBean items: a row whose tag is 11 shows a title line,
 * and every other row holds a nested RecyclerView of category tiles. The item's tag serves
 * directly as the view type, so onCreateViewHolder picks the layout from it and onBindViewHolder
 * dispatches on the holder class. Category taps from all nested lists go to the one
 * CatClickListener passed in.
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
import com.mitaza.runpaybus.widget.custom.left2right.RightRecyclerBean;

import java.util.List;

public class RightGroupAdapter extends RecyclerView.Adapter {
    private AppCompatActivity context;
    private List<RightRecyclerBean> groups;
    private RightCatAdapter.CatClickListener listener;

    public RightGroupAdapter(AppCompatActivity context, List<RightRecyclerBean> groups,
            RightCatAdapter.CatClickListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 11 is the title item type
        if (i == 11) {
            return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_right_recycler_title, viewGroup, false));
        }
        //加载不同的布局
        return new SubListHolder(LayoutInflater.from(context).inflate(R.layout.item_right_recycler, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The two instanceof checks follow from the type chosen in onCreateViewHolder, so a holder
        // is exactly one of the two.
        if (viewHolder instanceof TitleHolder)
            ((TitleHolder) viewHolder).titleView.setText(groups.get(i).getName());
        if (viewHolder instanceof SubListHolder)
            bindSubList((SubListHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every tag other than 11, including 0, yields the sub-list layout. With a null list
        // getItemCount is 0, so this method is not reached.
        return groups.get(position).getTag();
    }

    private void bindSubList(SubListHolder holder, int index) {
        // A new RightCatAdapter is built on every bind, so a recycled sub-list holder always shows
        // the mail list of the group at index, for example group 3's getMailList.
        RightCatAdapter adapter = new RightCatAdapter(context, groups.get(index).getMailList(), listener);
        holder.list.setAdapter(adapter);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        ImageView iconView;
        TextView moneyText;

        public TitleHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.make_order_title);
            moneyText = view.findViewById(R.id.make_order_money_tv);
            iconView = view.findViewById(R.id.make_icon_img);
            view.setTag(true);
        }
    }

    static class SubListHolder extends RecyclerView.ViewHolder {
        RecyclerView list;

        public SubListHolder(View view) {
            super(view);
            list = view.findViewById(R.id.item_recycler);
            view.setTag(false);
        }
    }

}
