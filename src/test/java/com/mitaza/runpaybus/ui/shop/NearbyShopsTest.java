package com.mitaza.runpaybus.ui.shop;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.shop.category.ShopCategoryListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P1 nearby-shop categories, P2 shop search with its history, P3 shop details. */
@RunWith(RobolectricTestRunner.class)
public class NearbyShopsTest {

    @Rule
    public AppRule app = new AppRule();

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void categories() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        ShopCategoryListActivity a = AppRule.open("/shop/ShopCategoryListActivity");
        RecyclerView tabs = a.findViewById(R.id.shop_cagetory_rv);
        RecyclerView list = a.findViewById(R.id.shop_list);
        layout(a.getWindow().getDecorView());
        System.out.println("tabs " + tabs.getAdapter().getItemCount() + " list " + list.getAdapter().getItemCount() + " children " + list.getChildCount());
        for (int i = 0; i < tabs.getChildCount(); i++) System.out.println("tab " + ((TextView) tabs.getChildAt(i).findViewById(R.id.tv_title)).getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            RecyclerView sub = row.findViewById(R.id.shop_cagetory_rv);
            System.out.println("row " + ((TextView) row.findViewById(R.id.top_tv)).getText() + " sub " + sub.getAdapter().getItemCount() + " " + sub.getChildCount());
        }
    }
}
