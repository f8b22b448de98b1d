/*
 * Adapter for make-order rows, used by the after-sale list in two modes. Binding a row fills its
 * status, image, title, price, total and a chip for each comma-separated sale value. It then shows
 * one of two action buttons depending on mode. Button and row taps are passed to
 * OrderActionListener with a type code and an id. Items are added or cleared through the same list
 * reference that the caller passed in. In this code only appendItemsWithMode changes mode.
 */
package com.mitaza.runpaybus.ui.make.after.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MakeOrder;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.zhy.view.flowlayout.FlowLayout;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class MakeOrderAdapter extends a_2<MakeOrder> {
    OrderActionListener listener;
    /**
     * The same list object the caller passed to the constructor, so clearing or appending here
     * changes the caller's list too.
     */
    List<MakeOrder> items;
    /**
     * Starts at 0. A value of 1 switches rows to the apply-after-sale button and to order-id row
     * clicks.
     */
    int mode;

    public MakeOrderAdapter(Context context, List<MakeOrder> items, OrderActionListener listener) {
        super(context, R.layout.item_make_order_list, items);
        this.items = items;
        this.listener = listener;
    }

    /**
     * Does not call notifyDataSetChanged. The next append refreshes the list.
     */
    public void clearItems() {
        //从头开始查询的时候调用
        this.items.clear();
    }

    @Override
    protected void b(c_2 holder, final MakeOrder livingBean, int position) {
        holder.f(R.id.make_start_tv,livingBean.getStateMsg());

        TextView order9Btn = (TextView) holder.b(R.id.make_order_9_btn);
        TextView order6Btn = (TextView) holder.b(R.id.make_order_6_btn);

        // In mode 1 only the 6 button shows, and it reports type 0. In any other mode only the 9
        // button shows, and it reports type 1. Setting the listener on each bind replaces the one
        // left from an earlier item.
        if(mode == 1){
            order9Btn.setVisibility(View.GONE);
            order6Btn.setVisibility(View.VISIBLE);
            order6Btn.setText("申请售后");

            order6Btn.setOnClickListener(v -> {
                listener.onAfterSaleAction(0,livingBean);
            });
        }else {
            order6Btn.setVisibility(View.GONE);
            order9Btn.setVisibility(View.VISIBLE);
            order9Btn.setText("售后详情");

            order9Btn.setOnClickListener(v -> {
                listener.onAfterSaleAction(1,livingBean);
            });
        }

        try {
            if(!TextUtils.isEmpty(livingBean.getLabelImagePath()))
                BitmapUtils.displayImage2(ImageUrls.buildUrl(livingBean.getLabelImagePath(),
                        com.zhy.autolayout.f.b_2.i(248),com.zhy.autolayout.f.b_2.i(248)),
                        (ImageView) holder.b(R.id.make_icon_img));
            if(!TextUtils.isEmpty(livingBean.getGoodsName()))
                holder.f(R.id.make_order_title,livingBean.getGoodsName());

            // A separate try block means a missing sale value only skips the chips. The price and
            // total below are still filled in.
            try {
                String[] values = livingBean.getSaleValue().split(",");
                FlowLayout layout = (FlowLayout) holder.b(R.id.make_order_sela_fl);
                // Clears chips left from an earlier bind of the same row view before adding this
                // item's chips.
                layout.removeAllViews();

                // For example, a sale value of "Red,XL" gives two chips, "Red" and "XL".
                for (String savevalue : values){
                    TextView textView = new TextView(a);
                    textView.setText(savevalue);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,com.zhy.autolayout.f.b_2.i(28));
                    textView.setTextColor(a.getResources().getColor(R.color.color_999999));
                    textView.setBackgroundResource(R.drawable.draw_4_round_f5f5f5_6_p0);
                    textView.setPadding(10,6,10,6);

                    layout.addView(textView);
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }

            holder.f(R.id.make_order_money_tv,String.valueOf(livingBean.getPrice()));
            holder.f(R.id.make_order_all_money,String.valueOf(livingBean.getTotalPrice()));

        }catch (Exception e){
            e.printStackTrace();
        }

        holder.e(R.id.item_make_order_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 reports the item's order id. Other modes report the item's own id. The
                // mode is passed along as the type.
                if(mode == 1){
                    listener.onItemClick(mode,livingBean.getOrderId());
                }else {
                    listener.onItemClick(mode,livingBean.getId());
                }


            }
        });
    }

    public void appendItems(List<MakeOrder> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The mode applies to every row, including rows added earlier, because notifyDataSetChanged
     * rebinds them.
     */
    public void appendItemsWithMode(List<MakeOrder> items,int mode) {
        this.items.addAll(items);
        this.mode = mode;
        notifyDataSetChanged();
    }

    public interface OrderActionListener {
        void onAfterSaleAction(int type, MakeOrder livingBean);
        void onItemClick(int type, String id);
    }
}
