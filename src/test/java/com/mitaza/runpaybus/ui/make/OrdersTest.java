/*
 * Exercises the order list, order details, logistics and review screens against the store that
 * AppRule seeds for client 1001. The list screen has six tabs indexed 0 to 5. Actions on rows
 * write the order state back to the store and refresh the tabs, so later assertions read both the
 * store and the tabs. Unpaid orders added with unpaidOrder carry a chosen createDate, which sets
 * how much of the payment window is left, and the countdown tests take a TestScheduler from
 * AppRule before the screen opens. These tests move orders from state 1 (unpaid) to 5 on receipt,
 * to 6 after a review, and to 7 on cancellation.
 */
package com.mitaza.runpaybus.ui.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.make.after.MakeAfterActivity;
import com.mitaza.runpaybus.ui.make.after.comment.MakeAfterCommentActivity;
import com.mitaza.runpaybus.ui.make.flow.MakeFlowActivity;
import com.mitaza.runpaybus.ui.make.order.MakeAllOrderActivity;
import com.mitaza.runpaybus.ui.make.order.list.details.MakeBuyDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import rx.schedulers.TestScheduler;

/** Orders in six tabs, order details per state, logistics, review a received order. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns the first stored order with the id; the row is the store's own object, since
     * changing it in the review test changes what the screen later loads.
     */
    private JsonObject order(String orderId) {
        return app.rows("goodsOrders", "orderId", orderId).get(0);
    }

    /**
     * Appends an unpaid order for goods 5003 at 39.90 plus 6.00 freight, totalling 45.90, with an
     * empty taskId and the given createDate.
     */
    private void unpaidOrder(String orderId, long createDate) {
        JsonObject o = JsonParser.parseString("{\"orderId\":\"" + orderId + "\",\"orderNumber\":\"N" + orderId + "\",\"clientId\":\"1001\","
                + "\"goodsId\":\"5003\",\"goodsName\":\"加厚瑜伽垫\",\"saleValue\":\"紫色\",\"price\":\"39.90\",\"freight\":\"6.00\",\"totalPrice\":\"45.90\","
                + "\"taskId\":\"\",\"receiptAddress\":\"A1\",\"address\":\"文三路 100 号\",\"contacts\":\"张明\",\"clientPhone\":\"13800000001\",\"state\":1}").getAsJsonObject();
        o.addProperty("createDate", createDate);
        app.store().list("goodsOrders").add(o);
    }

    @Test
    public void ordersShowInTheirTabsAndTheirActionsChangeTheState() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        // Adding G95 gives four orders on tab 0, with the new unpaid one first.
        unpaidOrder("G95", System.currentTimeMillis());
        MakeAllOrderActivity orders = AppRule.open("/make/MakeAllOrderActivity");
        ListView all = AppRule.tabList(orders, 0);
        assertEquals(4, all.getAdapter().getCount());
        assertEquals("待支付", AppRule.text(AppRule.row(all, 0), R.id.make_start_tv));
        // Tab 1 holds the unpaid order, tab 2 the order in a task, tab 3 the one awaiting receipt,
        // tab 4 those awaiting review (empty for now) and tab 5 one more seeded order.
        assertEquals(1, AppRule.tabList(orders, 1).getAdapter().getCount());
        assertEquals(1, AppRule.tabList(orders, 2).getAdapter().getCount());
        ListView toReceive = AppRule.tabList(orders, 3);
        assertEquals("快干跑步 T 恤", AppRule.text(AppRule.row(toReceive, 0), R.id.make_order_title));
        assertEquals(0, AppRule.tabList(orders, 4).getAdapter().getCount());
        assertEquals(1, AppRule.tabList(orders, 5).getAdapter().getCount());

        // On a to-receive row, button 6 opens logistics by order number and button 9 confirms
        // receipt.
        AppRule.row(toReceive, 0).findViewById(R.id.make_order_6_btn).performClick();
        assertEquals("202404251000001", AppRule.nextStarted().getStringExtra("orderNumber"));
        AppRule.row(toReceive, 0).findViewById(R.id.make_order_9_btn).performClick();
        AppRule.idle();
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        // Receipt sets G1 to state 5, which moves it from tab 3 to tab 4, where its button 6
        // becomes the review button.
        assertEquals(5, order("G1").get("state").getAsInt());
        assertEquals(0, AppRule.tabList(orders, 3).getAdapter().getCount());
        assertEquals("评价", AppRule.text(AppRule.row(AppRule.tabList(orders, 4), 0), R.id.make_order_6_btn));

        // Button 9 on the unpaid row cancels G95: its state becomes 7 and tab 1 empties.
        AppRule.row(AppRule.tabList(orders, 1), 0).findViewById(R.id.make_order_9_btn).performClick();
        AppRule.idle();
        assertEquals(7, order("G95").get("state").getAsInt());
        assertEquals(0, AppRule.tabList(orders, 1).getAdapter().getCount());

        // The review intent carries both the order id and the goods id; button 6 on the task row
        // opens the progress screen, and the title bar's submit opens the after-sale centre.
        AppRule.row(AppRule.tabList(orders, 4), 0).findViewById(R.id.make_order_6_btn).performClick();
        Intent review = AppRule.nextStarted();
        assertEquals("G1", review.getStringExtra("goodsOrderId"));
        assertEquals("5002", review.getStringExtra("goodsId"));
        AppRule.row(AppRule.tabList(orders, 2), 0).findViewById(R.id.make_order_6_btn).performClick();
        assertTrue(AppRule.nextScreen().endsWith("MakeProgressActivity"));
        orders.findViewById(R.id.widget_title_submit).performClick();
        assertTrue(AppRule.nextScreen().endsWith("MakeAfterActivity"));
    }

    @Test
    public void orderAndAfterSaleTabsKeepTheirListsWhenTheSystemRecreatesTheScreen() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        // recreate() destroys and rebuilds the screen as a configuration change would, so the tabs
        // must reload their lists afterwards; without G95, tab 0 has the three seeded orders.
        MakeAllOrderActivity orders = Robolectric.buildActivity(MakeAllOrderActivity.class).setup().recreate().get();
        AppRule.idle();
        assertEquals(3, AppRule.tabList(orders, 0).getAdapter().getCount());
        ListView toReceive = AppRule.tabList(orders, 3);
        assertEquals(1, toReceive.getAdapter().getCount());
        assertEquals("快干跑步 T 恤", AppRule.text(AppRule.row(toReceive, 0), R.id.make_order_title));
        MakeAfterActivity centre = Robolectric.buildActivity(MakeAfterActivity.class).setup().recreate().get();
        AppRule.idle();
        assertEquals(3, AppRule.tabList(centre, 0).getAdapter().getCount());
        assertEquals("已换货", AppRule.text(AppRule.row(AppRule.tabList(centre, 2), 0), R.id.make_start_tv));
    }

    @Test
    public void detailsOfAnUnpaidOrderCountDownAndCancelAtTheEnd() throws Exception {
        TestScheduler clock = AppRule.clock();
        AppRule.loginAs("1001", "13800000001");
        // The order was created 28 min 30 s ago in a 30-minute window, so about 1 min 30 s remains
        // and the tip reads 0 h 1 min and some seconds.
        unpaidOrder("G96", System.currentTimeMillis() - 28 * 60 * 1000L - 30 * 1000L);
        ARouter.getInstance().build("/make/MakeBuyDetailsActivity").withString("orderId", "G96").navigation();
        MakeBuyDetailsActivity details = AppRule.openNext();
        // triggerActions runs the countdown actions that are due at the scheduler's current time,
        // so the tip is filled in before it is read.
        clock.triggerActions();
        AppRule.idle();
        assertEquals("待支付", AppRule.text(details, R.id.make_start_tv));
        assertEquals("加厚瑜伽垫", AppRule.text(details, R.id.buy_make_title));
        assertEquals("张明", AppRule.text(details, R.id.buy_user_name));
        assertTrue(AppRule.text(details, R.id.id_state_tip).matches("你的订单已提交，请在0时1分[0-9]+秒内完成支付，超时订单自动取消"));
        // Button 6 on unpaid details opens payment with the order id and its 45.90 total.
        details.findViewById(R.id.make_order_6_btn).performClick();
        Intent pay = AppRule.nextStarted();
        assertEquals("G96", pay.getStringExtra("orderId"));
        assertEquals("45.90", pay.getStringExtra("totalPrice"));

        // Two more minutes pass the end of the window: the order is cancelled to state 7 and the
        // details screen closes.
        AppRule.tick(clock, 120);
        assertEquals(7, order("G96").get("state").getAsInt());
        assertTrue(details.isFinishing());
    }

    @Test
    public void anUnpaidOrderCancelledOnItsDetailsStopsCountingDown() throws Exception {
        TestScheduler clock = AppRule.clock();
        AppRule.loginAs("1001", "13800000001");
        // Created 29 minutes ago, so one minute is left when the cancel button is pressed.
        unpaidOrder("G97", System.currentTimeMillis() - 29 * 60 * 1000L);
        ARouter.getInstance().build("/make/MakeBuyDetailsActivity").withString("orderId", "G97").navigation();
        MakeBuyDetailsActivity details = AppRule.openNext();
        clock.triggerActions();
        AppRule.idle();
        AppRule.click(details, R.id.make_order_9_btn);
        assertEquals(7, order("G97").get("state").getAsInt());
        assertEquals("你的订单已取消", AppRule.text(details, R.id.id_state_tip));

        // Ticking past the old deadline changes neither the cancelled tip nor the screen, which
        // shows the countdown stopped on cancel.
        AppRule.tick(clock, 120);
        assertEquals("你的订单已取消", AppRule.text(details, R.id.id_state_tip));
        assertFalse(details.isFinishing());
    }

    @Test
    public void detailsOfAShippedOrderConfirmReceiptAndOpenTheLogistics() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        // G1 is the seeded shipped order, paid from the balance.
        ARouter.getInstance().build("/make/MakeBuyDetailsActivity").withString("orderId", "G1").navigation();
        MakeBuyDetailsActivity details = AppRule.openNext();
        assertEquals("待收货", AppRule.text(details, R.id.make_start_tv));
        assertEquals("202404251000001", AppRule.text(details, R.id.order_num_tv));
        assertEquals("余额", AppRule.text(details, R.id.order_pay_type_tv));
        details.findViewById(R.id.make_order_6_btn).performClick();
        Intent flow = AppRule.nextStarted();
        assertEquals("202404251000001", flow.getStringExtra("orderNumber"));

        // Confirming receipt on the details screen writes state 5 and rebinds the screen to the
        // awaiting-review state, with order_clinch_layout shown.
        AppRule.click(details, R.id.make_order_9_btn);
        assertEquals(5, order("G1").get("state").getAsInt());
        assertEquals("待评价", AppRule.text(details, R.id.make_start_tv));
        // the rebound details show the sale values once: 黑色 and L
        assertEquals(2, ((ViewGroup) details.findViewById(R.id.buy_make_sela_fl)).getChildCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.order_clinch_layout).getVisibility());

        // In that state button 6 opens the review for G1.
        details.findViewById(R.id.make_order_6_btn).performClick();
        assertEquals("G1", AppRule.nextStarted().getStringExtra("goodsOrderId"));
    }

    @Test
    public void logisticsListTheTrackNewestFirst() throws Exception {
        // Logistics takes both the order id and the order number; the copy button puts the order
        // number on the clipboard.
        ARouter.getInstance().build("/make/MakeFlowActivity").withString("orderId", "G1").withString("orderNumber", "202404251000001").navigation();
        MakeFlowActivity flow = AppRule.openNext();
        assertEquals("SF1000001", AppRule.text(flow, R.id.make_flow_num_tv));
        ListView track = flow.findViewById(R.id.make_flow_list);
        // There are three track entries, newest first: the shipping entry at row 0 and the order
        // submission at row 2.
        assertEquals(3, track.getAdapter().getCount());
        assertEquals("商家已发货，运单号 SF1000001", AppRule.text(AppRule.row(track, 0), R.id.make_flow_context));
        assertEquals("您提交了订单", AppRule.text(AppRule.row(track, 2), R.id.make_flow_context));

        flow.findViewById(R.id.img_copy).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("202404251000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void reviewOfAReceivedOrderUploadsThePhotosAndPublishes() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        AppRule.openMainTabs();
        // G1 is set to state 5 on the stored row, so the order starts as received.
        order("G1").addProperty("state", 5);
        ARouter.getInstance().build("/make/MakeAfterCommentActivity").withString("goodsOrderId", "G1").withString("goodsId", "5002")
                .withString("shopUrl", "goods/5002_1.jpg").navigation();
        MakeAfterCommentActivity review = AppRule.openNext();

        // The fourth star gives a score of "4".
        AppRule.click(review, R.id.shop_star_4);
        ((EditText) review.findViewById(R.id.shop_comment_context)).setText("很透气");
        // Each pick fills the next image slot; after two picks, slot 2's close button and slot 3
        // are both visible.
        for (String name : new String[]{"tee0.png", "tee1.png"}) {
            review.findViewById(R.id.item_landscape_img_1).performClick();
            AppRule.pickImages(name);
        }
        assertEquals(View.VISIBLE, review.findViewById(R.id.item_close_img_2).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.item_landscape_img_3).getVisibility());

        // Submitting uploads the photos, saves the review, moves the order to state 6 and
        // finishes, so the wait comes before the store is read.
        review.findViewById(R.id.widget_title_submit).performClick();
        AppRule.waitFor(review::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6, order("G1").get("state").getAsInt());
        JsonArray all = app.store().list("goodsEvaluates");
        JsonObject e = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("4", e.get("score").getAsString());
        assertEquals("很透气", e.get("content").getAsString());
        // ossKey joins the uploaded keys with commas in the order they were picked, each under the
        // same comment/ folder.
        assertEquals("comment/057188880001/tee0.png,comment/057188880001/tee1.png", e.get("ossKey").getAsString());
        // A GET on the host for the second photo returns 200, so the file reached the server.
        HttpURLConnection get = (HttpURLConnection) new URL(System.getProperty("runpaybus.host") + "/comment/057188880001/tee1.png").openConnection();
        assertEquals(200, get.getResponseCode());
    }
}
