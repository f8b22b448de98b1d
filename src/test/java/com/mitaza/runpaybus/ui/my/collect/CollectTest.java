/*
 * Robolectric test of the favourites screen. It seeds the app's JSON store with one goods
 * favourite and two shop favourites for the logged-in user, then opens the screen and works
 * through both tabs. It checks each list, the goods click-through, and that deleting a row removes
 * it from both the store and the adapter.
 */
package com.mitaza.runpaybus.ui.my.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonParser;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites: goods and shops tabs. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void goodsAndShopsTabsOpenAndRemoveTheirFavourites() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        // With C7 added, the goods tab lists two rows, and C7 comes first.
        app.store().list("goodsCollects").add(JsonParser.parseString("{\"id\":\"C7\",\"clientId\":\"1001\",\"goodsId\":\"5001\",\"goodsName\":\"运动蓝牙耳机\","
                + "\"price\":\"99.00\",\"pictureUrl\":\"goods/5001_1.jpg\",\"createDate\":\"2024-05-01 10:00:00\"}"));
        for (String shop : new String[]{"1101", "1102"}) {
            // The createDate values differ only in their last digit, 1 for shop 1101 and 2 for
            // 1102; shop 1102 is the one listed first.
            app.store().list("shopCollects").add(JsonParser.parseString("{\"clientId\":\"1001\",\"businessId\":\"" + shop + "\",\"createDate\":171452880000" + shop.charAt(3) + "}"));
        }
        CollectAllActivity collects = AppRule.open("/my/CollectAllActivity");

        ListView goods = AppRule.tabList(collects, 0);
        assertEquals(2, goods.getAdapter().getCount());
        assertEquals("运动蓝牙耳机", AppRule.text(AppRule.row(goods, 0), R.id.make_order_title));
        AppRule.row(goods, 0).findViewById(R.id.make_layout).performClick();
        // Tapping the goods row starts the goods screen with the stored goodsId as makeId.
        assertEquals("5001", AppRule.nextStarted().getStringExtra("makeId"));
        AppRule.row(goods, 0).findViewById(R.id.item_address_delete).performClick();
        // Idling lets the delete finish before the store and the list are read.
        AppRule.idle();
        assertTrue(app.rows("goodsCollects", "id", "C7").isEmpty());
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals("每日坚果 30 袋", AppRule.text(AppRule.row(goods, 0), R.id.make_order_title));

        ListView shops = AppRule.tabList(collects, 1);
        assertEquals(2, shops.getAdapter().getCount());
        assertEquals("街角咖啡", AppRule.text(AppRule.row(shops, 0), R.id.shop_title));
        assertTrue(AppRule.text(AppRule.row(shops, 0), R.id.shop_distance).endsWith("km"));
        AppRule.row(shops, 0).findViewById(R.id.item_address_delete).performClick();
        AppRule.idle();
        // Only the favourite of this user for shop 1102 is removed; the one for 1101 stays.
        assertTrue(app.rows("shopCollects", "clientId", "1001", "businessId", "1102").isEmpty());
        assertEquals(1, app.rows("shopCollects", "clientId", "1001", "businessId", "1101").size());
        assertEquals(1, shops.getAdapter().getCount());
        assertEquals("快跑健身房", AppRule.text(AppRule.row(shops, 0), R.id.shop_title));
    }
}
