/*
 * Renders each MakeSale group as a titled row whose option values become tappable chips in a
 * FlowLayout, with the group's checked value deciding which chip is highlighted. Tapping a chip
 * stores its value on the MakeSale, reports the first goodJson entry's price through
 * OnSaleSelectListener, and calls notifyDataSetChanged so every row is rebuilt with the new
 * highlight.
 */
package com.mitaza.runpaybus.ui.make.order.details.j;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MakeSale;
import com.mitaza.runpaybus.entity.Sku;
import com.zhy.view.flowlayout.FlowLayout;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class SaleAttrAdapter extends a_2<MakeSale> {

    public interface OnSaleSelectListener {
        void onSaleSelected(Double price);
    }

    /**
     * Receives the price on each chip tap; the tap handler calls it without a null check, so the
     * constructor must be given a listener.
     */
    OnSaleSelectListener listener;

    public SaleAttrAdapter(Context context, List<MakeSale> data, OnSaleSelectListener listener) {
        super(context, R.layout.item_make_details_buy_sela, data);
        com.zhy.autolayout.f.b_2.i(1080);
        this.listener = listener;
    }

    @Override
    protected void b(c_2 holder, MakeSale makeSale, int i) {
        // Anything thrown while building the row is printed and swallowed, leaving the row with
        // whatever chips were added before the failure.
        try {
            holder.f(R.id.make_buy_title_tv, makeSale.getSaleName());
            ((FlowLayout) holder.b(R.id.make_buy_sela_fl)).removeAllViews();
            // The FlowLayout is emptied first because rows are rebound after every selection;
            // without that, each rebind would append a second set of chips.
            for (Sku sku : makeSale.getSaleAttrList()) {

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Margins and padding are raw pixel values, while the text size goes through the
                // scaling helper.
                layoutParams.setMargins(5, 0, 5, 0);


                TextView txt = new TextView(a);
                txt.setText(sku.getSaleValue());
                txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.zhy.autolayout.f.b_2.i(35));
                txt.setOnClickListener(view -> {
                    makeSale.setChckoutValue(sku.getSaleValue());
                    // Only the first goodJson entry of the tapped value sets the reported price.
                    listener.onSaleSelected(sku.getGoodJson().get(0).getPrice());
                    notifyDataSetChanged();
                });
                // A chip is highlighted only when its value equals the group's checked value;
                // while nothing is checked yet, every chip takes the grey unselected style.
                if (!sku.getSaleValue().equals(makeSale.getChckoutValue())) {
                    txt.setTextColor(a.getResources().getColor(R.color.color_333333));
                    txt.setBackgroundResource(R.drawable.draw_4_round_f5f5f5_p0);
                    txt.setPadding(35, 16, 35, 16);
                } else {
                    txt.setTextColor(a.getResources().getColor(R.color.color_FFFFFF));
                    txt.setBackgroundResource(R.drawable.draw_4_round_ff6010_0_edge);
                    txt.setPadding(35, 16, 35, 16);

                }
                txt.setLayoutParams(layoutParams);

                ((FlowLayout) holder.b(R.id.make_buy_sela_fl)).addView(txt, layoutParams);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
