package com.mitaza.runpaybus.ui.my.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Y15 favourites: goods and shops tabs. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Rule
    public AppRule app = new AppRule();

    private static ListView page(CollectAllActivity screen, int index) {
        return screen.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.comment_list);
    }

    private static View row(ListView list, int at) {
        return list.getAdapter().getView(at, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Rows of the table whose fields have the given values (key, value, key, value...). */
    private int count(String table, String... match) {
        int n = 0;
        for (JsonElement e : app.store().list(table)) {
            boolean all = true;
            for (int i = 0; i < match.length; i += 2) {
                all &= e.getAsJsonObject().has(match[i]) && match[i + 1].equals(e.getAsJsonObject().get(match[i]).getAsString());
            }
            n += all ? 1 : 0;
        }
        return n;
    }

    @Test
    public void goodsAndShopsTabsOpenAndRemoveTheirFavourites() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        app.store().list("goodsCollects").add(JsonParser.parseString("{\"id\":\"C7\",\"clientId\":\"1001\",\"goodsId\":\"5001\",\"goodsName\":\"运动蓝牙耳机\","
                + "\"price\":\"99.00\",\"pictureUrl\":\"goods/5001_1.jpg\",\"createDate\":\"2024-05-01 10:00:00\"}"));
        for (String shop : new String[]{"1101", "1102"}) {
            app.store().list("shopCollects").add(JsonParser.parseString("{\"clientId\":\"1001\",\"businessId\":\"" + shop + "\",\"createDate\":171452880000" + shop.charAt(3) + "}"));
        }
        CollectAllActivity collects = AppRule.open("/my/CollectAllActivity");

        ListView goods = page(collects, 0);
        assertEquals(2, goods.getAdapter().getCount());
        assertEquals("运动蓝牙耳机", text(row(goods, 0), R.id.make_order_title));
        row(goods, 0).findViewById(R.id.make_layout).performClick();
        assertEquals("5001", AppRule.nextStarted().getStringExtra("makeId"));
        row(goods, 0).findViewById(R.id.item_address_delete).performClick();
        AppRule.idle();
        assertEquals(0, count("goodsCollects", "id", "C7"));
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals("每日坚果 30 袋", text(row(goods, 0), R.id.make_order_title));

        ListView shops = page(collects, 1);
        assertEquals(2, shops.getAdapter().getCount());
        assertEquals("街角咖啡", text(row(shops, 0), R.id.shop_title));
        assertTrue(text(row(shops, 0), R.id.shop_distance).endsWith("km"));
        row(shops, 0).findViewById(R.id.item_address_delete).performClick();
        AppRule.idle();
        assertEquals(0, count("shopCollects", "clientId", "1001", "businessId", "1102"));
        assertEquals(1, count("shopCollects", "clientId", "1001", "businessId", "1101"));
        assertEquals(1, shops.getAdapter().getCount());
        assertEquals("快跑健身房", text(row(shops, 0), R.id.shop_title));
    }
}
