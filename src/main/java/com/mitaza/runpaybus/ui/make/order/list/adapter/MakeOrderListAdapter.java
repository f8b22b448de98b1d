/*
 * Binds one MakeOrder to one row of the make-order list. The order's state picks a text for
 * make_start_tv and decides which of the two buttons show, with what label and what action code.
 * The row then gets its image, its title, one tag per comma-separated sale value, and its price
 * and total. Click handlers made here act on nothing themselves; each one forwards to the
 * OrderActionListener given at construction, either with the order id or with an action code and
 * the order.
 */
package com.mitaza.runpaybus.ui.make.order.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.entity.MakeOrder;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.zhy.autolayout.f.b_2;
import com.zhy.view.flowlayout.FlowLayout;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class MakeOrderListAdapter extends a_2<MakeOrder> {

    /**
     * This is the caller's list object, not a copy, so clearOrders and appendOrders change the
     * caller's list in place.
     */
    List<MakeOrder> orders;
    /**
     * It is called with no null check, so it must be non-null before any click arrives.
     */
    OrderActionListener listener;

    public MakeOrderListAdapter(Context context, List<MakeOrder> datas, OrderActionListener listener) {
        super(context, R.layout.item_make_order_list, datas);
        orders = datas;
        this.listener = listener;
    }

    /**
     * This only empties the list and requests no refresh, so the rows on screen stay until
     * something calls notifyDataSetChanged, as appendOrders does.
     */
    public void clearOrders() {
        orders.clear();
    }

    @Override
    protected void b(final c_2 holder, final MakeOrder order, int position) {
        // Action codes depend on the state. Code 0 is the make_order_9_btn in states 1, 3 and 4
        // but the make_order_6_btn in state 2, and code 1 is the make_order_6_btn in states 1, 3,
        // 4 and 5. The listener must therefore read order.getState() to tell the codes apart.
        // States 6 and 7 show neither button.
        switch (order.getState()) {
            case 1:
                holder.f(R.id.make_start_tv, "待支付");
                TextView textView6 = holder.b(R.id.make_order_9_btn);
                TextView textView7 = holder.b(R.id.make_order_6_btn);
                textView6.setVisibility(View.VISIBLE);
                textView7.setVisibility(View.VISIBLE);
                textView6.setText("取消订单");
                textView6.setOnClickListener(v -> {
                    listener.onActionClick(0, order);
                });
                textView7.setText("前往支付");
                textView7.setOnClickListener(v -> {
                    listener.onActionClick(1, order);
                });
                break;
            case 2:
                holder.f(R.id.make_start_tv, "待完成");
                TextView textView4 = holder.b(R.id.make_order_9_btn);
                TextView textView5 = holder.b(R.id.make_order_6_btn);
                textView4.setVisibility(View.GONE);
                textView5.setVisibility(View.VISIBLE);
                textView5.setText("查看任务");
                textView5.setOnClickListener(v -> {
                    listener.onActionClick(0, order);
                });
                break;
            case 3:
            case 4:
                holder.f(R.id.make_start_tv, "待收货");
                TextView textView2 = holder.b(R.id.make_order_9_btn);
                TextView textView3 = holder.b(R.id.make_order_6_btn);
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.VISIBLE);
                textView2.setText("确定收货");
                textView3.setText("查看物流");

                textView2.setOnClickListener(v -> {
                    listener.onActionClick(0, order);
                });
                textView3.setOnClickListener(v -> {
                    listener.onActionClick(1, order);
                });

                break;
            case 5:
                holder.f(R.id.make_start_tv, "待评价");
                TextView textView0 = holder.b(R.id.make_order_9_btn);
                TextView textView1 = holder.b(R.id.make_order_6_btn);
                textView0.setVisibility(View.GONE);
                textView1.setVisibility(View.VISIBLE);
                textView1.setText("评价");
                textView1.setOnClickListener(v -> {
                    listener.onActionClick(1, order);
                });
                break;
            case 6:
                holder.f(R.id.make_start_tv, "已评价");
                TextView textView8 = holder.b(R.id.make_order_9_btn);
                TextView textView9 = holder.b(R.id.make_order_6_btn);
                // INVISIBLE keeps the space of both buttons, while states 2 and 5 use GONE to
                // collapse the make_order_9_btn.
                textView8.setVisibility(View.INVISIBLE);
                textView9.setVisibility(View.INVISIBLE);

                break;
            case 7:
                holder.f(R.id.make_start_tv, "取消订单");
                TextView textView20 = holder.b(R.id.make_order_9_btn);
                TextView textView21 = holder.b(R.id.make_order_6_btn);
                textView20.setVisibility(View.INVISIBLE);
                textView21.setVisibility(View.INVISIBLE);

                break;
        }


        // Both sides of the requested image pass through b_2.i(248).
        BitmapUtils.displayImage2(ImageUrls.buildUrl(order.getLabelImagePath(), b_2.i(248), b_2.i(248)), (ImageView) holder.b(R.id.make_icon_img));


        // A null or empty name clears the title.
        if (!TextUtils.isEmpty(order.getGoodsName())) {
            holder.f(R.id.make_order_title, order.getGoodsName());
        } else {
            holder.f(R.id.make_order_title, "");
        }

        // Each comma-separated part becomes one tag. For example, "red,XL" gives two tags, a
        // trailing comma adds none because String.split drops trailing empty strings, and an empty
        // string still gives one empty tag.
        String saleValue = order.getSaleValue();
        String[] saleVs = saleValue.split(",");
        FlowLayout layout = holder.b(R.id.make_order_sela_fl);
        // Old tags are removed first so a rebound row does not keep the previous order's tags next
        // to the new ones.
        layout.removeAllViews();
        for (String s : saleVs) {
            TextView textView = new TextView(a);
            textView.setText(s);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, b_2.i(28));
            textView.setTextColor(a.getResources().getColor(R.color.color_999999));
            textView.setBackgroundResource(R.drawable.draw_4_round_f5f5f5_6_p0);
            // Padding is in raw pixels, while the text size above goes through b_2.i.
            textView.setPadding(10, 6, 10, 6);
            layout.addView(textView);
        }
        holder.f(R.id.make_order_money_tv, order.getPrice() + "");
        holder.f(R.id.make_order_all_money, order.getTotalPrice() + "");

        // This handler reports only the order id, with no action code, unlike the state buttons.
        holder.e(R.id.item_make_order_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOrderIdClick(order.getOrderId());
            }
        });
    }

    /**
     * The parameter shadows the field, so this.orders is the kept list and orders is the new
     * batch; the new items go on the end, then the whole list is redrawn.
     */
    public void appendOrders(List<MakeOrder> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * onOrderIdClick gets row taps; onActionClick gets state-button taps, with the code chosen in
     * the switch of the binding method.
     */
    public interface OrderActionListener {
        void onOrderIdClick(String orderId);

        void onActionClick(int action, MakeOrder order);
    }
}
