package com.mitaza.runpaybus.ui.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.ui.make.after.comment.MakeAfterCommentActivity;
import com.mitaza.runpaybus.ui.make.flow.MakeFlowActivity;
import com.mitaza.runpaybus.ui.make.order.MakeAllOrderActivity;
import com.mitaza.runpaybus.ui.make.order.list.details.MakeBuyDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** K9 orders in six tabs, K10 order details per state, K11 logistics, K12 review a received order. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Rule
    public AppRule app = new AppRule();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private JsonObject order(String orderId) {
        for (JsonElement e : app.store().list("goodsOrders")) {
            if (orderId.equals(e.getAsJsonObject().get("orderId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void unpaidOrder(String orderId, long createDate) {
        JsonObject o = JsonParser.parseString("{\"orderId\":\"" + orderId + "\",\"orderNumber\":\"N" + orderId + "\",\"clientId\":\"1001\","
                + "\"goodsId\":\"5003\",\"goodsName\":\"加厚瑜伽垫\",\"saleValue\":\"紫色\",\"price\":\"39.90\",\"freight\":\"6.00\",\"totalPrice\":\"45.90\","
                + "\"taskId\":\"\",\"receiptAddress\":\"A1\",\"address\":\"文三路 100 号\",\"contacts\":\"张明\",\"clientPhone\":\"13800000001\",\"state\":1}").getAsJsonObject();
        o.addProperty("createDate", createDate);
        app.store().list("goodsOrders").add(o);
    }

    private static ListView page(FragmentActivity screen, int index) {
        Fragment f = screen.getSupportFragmentManager().getFragments().get(index);
        return f.getView().findViewById(R.id.comment_list);
    }

    private static View row(ListView list, int at) {
        return list.getAdapter().getView(at, null, list);
    }

    @Test
    public void ordersShowInTheirTabsAndTheirActionsChangeTheState() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        unpaidOrder("G95", System.currentTimeMillis());
        MakeAllOrderActivity orders = AppRule.open("/make/MakeAllOrderActivity");
        ListView all = page(orders, 0);
        assertEquals(4, all.getAdapter().getCount());
        assertEquals("待支付", text(row(all, 0), R.id.make_start_tv));
        assertEquals(1, page(orders, 1).getAdapter().getCount());
        assertEquals(1, page(orders, 2).getAdapter().getCount());
        ListView toReceive = page(orders, 3);
        assertEquals("快干跑步 T 恤", text(row(toReceive, 0), R.id.make_order_title));
        assertEquals(0, page(orders, 4).getAdapter().getCount());
        assertEquals(1, page(orders, 5).getAdapter().getCount());

        row(toReceive, 0).findViewById(R.id.make_order_9_btn).performClick();
        AppRule.idle();
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals(5, order("G1").get("state").getAsInt());
        assertEquals(0, page(orders, 3).getAdapter().getCount());
        assertEquals("评价", text(row(page(orders, 4), 0), R.id.make_order_6_btn));

        row(page(orders, 1), 0).findViewById(R.id.make_order_9_btn).performClick();
        AppRule.idle();
        assertEquals(7, order("G95").get("state").getAsInt());
        assertEquals(0, page(orders, 1).getAdapter().getCount());

        row(page(orders, 4), 0).findViewById(R.id.make_order_6_btn).performClick();
        Intent review = AppRule.nextStarted();
        assertEquals("G1", review.getStringExtra("goodsOrderId"));
        assertEquals("5002", review.getStringExtra("goodsId"));
        row(page(orders, 2), 0).findViewById(R.id.make_order_6_btn).performClick();
        assertTrue(AppRule.nextStarted().getComponent().getClassName().endsWith("MakeProgressActivity"));
        orders.findViewById(R.id.widget_title_submit).performClick();
        assertTrue(AppRule.nextStarted().getComponent().getClassName().endsWith("MakeAfterActivity"));
    }

    @Test
    public void detailsOfAnUnpaidOrderCountDownAndCancelAtTheEnd() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        AppRule.loginAs("1001", "13800000001");
        unpaidOrder("G96", System.currentTimeMillis() - 28 * 60 * 1000L - 30 * 1000L);
        ARouter.getInstance().build("/make/MakeBuyDetailsActivity").withString("orderId", "G96").navigation();
        MakeBuyDetailsActivity details = AppRule.openNext();
        clock.advanceTimeBy(0, TimeUnit.SECONDS);
        AppRule.idle();
        assertEquals("待支付", text(details, R.id.make_start_tv));
        assertEquals("加厚瑜伽垫", text(details, R.id.buy_make_title));
        assertEquals("张明", text(details, R.id.buy_user_name));
        assertTrue(text(details, R.id.id_state_tip).matches("你的订单已提交，请在0时1分[0-9]+秒内完成支付，超时订单自动取消"));
        details.findViewById(R.id.make_order_6_btn).performClick();
        Intent pay = AppRule.nextStarted();
        assertEquals("G96", pay.getStringExtra("orderId"));
        assertEquals("45.90", pay.getStringExtra("totalPrice"));

        for (int i = 0; i < 120; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            AppRule.idle();
        }
        assertEquals(7, order("G96").get("state").getAsInt());
        assertTrue(details.isFinishing());
    }

    @Test
    public void detailsOfAShippedOrderConfirmReceiptAndOpenTheLogistics() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        ARouter.getInstance().build("/make/MakeBuyDetailsActivity").withString("orderId", "G1").navigation();
        MakeBuyDetailsActivity details = AppRule.openNext();
        assertEquals("待收货", text(details, R.id.make_start_tv));
        assertEquals("202404251000001", text(details, R.id.order_num_tv));
        assertEquals("余额", text(details, R.id.order_pay_type_tv));
        details.findViewById(R.id.make_order_6_btn).performClick();
        Intent flow = AppRule.nextStarted();
        assertEquals("202404251000001", flow.getStringExtra("orderNumber"));

        details.findViewById(R.id.make_order_9_btn).performClick();
        AppRule.idle();
        assertEquals(5, order("G1").get("state").getAsInt());
        assertEquals("待评价", text(details, R.id.make_start_tv));
        assertEquals(View.VISIBLE, details.findViewById(R.id.order_clinch_layout).getVisibility());

        details.findViewById(R.id.make_order_6_btn).performClick();
        assertEquals("G1", AppRule.nextStarted().getStringExtra("goodsOrderId"));
    }

    @Test
    public void logisticsListTheTrackNewestFirst() throws Exception {
        ARouter.getInstance().build("/make/MakeFlowActivity").withString("orderId", "G1").withString("orderNumber", "202404251000001").navigation();
        MakeFlowActivity flow = AppRule.openNext();
        assertEquals("SF1000001", text(flow, R.id.make_flow_num_tv));
        ListView track = flow.findViewById(R.id.make_flow_list);
        assertEquals(3, track.getAdapter().getCount());
        assertEquals("商家已发货，运单号 SF1000001", text(row(track, 0), R.id.make_flow_context));
        assertEquals("您提交了订单", text(row(track, 2), R.id.make_flow_context));

        flow.findViewById(R.id.img_copy).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("202404251000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void reviewOfAReceivedOrderUploadsThePhotosAndPublishes() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        User user = new User();
        user.companyPhone = "057188880001";
        user.businessName = "林记火锅";
        UserStore.saveUser(user);
        order("G1").addProperty("state", 5);
        ARouter.getInstance().build("/make/MakeAfterCommentActivity").withString("goodsOrderId", "G1").withString("goodsId", "5002")
                .withString("shopUrl", "goods/5002_1.jpg").navigation();
        MakeAfterCommentActivity review = AppRule.openNext();

        review.findViewById(R.id.shop_star_4).performClick();
        AppRule.idle();
        ((EditText) review.findViewById(R.id.shop_comment_context)).setText("很透气");
        for (int i = 0; i < 2; i++) {
            review.findViewById(R.id.item_landscape_img_1).performClick();
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tee" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            media.setRealPath(photo.getPath());
            PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        }
        assertEquals(View.VISIBLE, review.findViewById(R.id.item_close_img_2).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.item_landscape_img_3).getVisibility());

        review.findViewById(R.id.widget_title_submit).performClick();
        AppRule.waitFor(review::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6, order("G1").get("state").getAsInt());
        JsonArray all = app.store().list("goodsEvaluates");
        JsonObject e = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("4", e.get("score").getAsString());
        assertEquals("很透气", e.get("content").getAsString());
        assertEquals("comment/057188880001/tee0.png,comment/057188880001/tee1.png", e.get("ossKey").getAsString());
        HttpURLConnection get = (HttpURLConnection) new URL(System.getProperty("runpaybus.host") + "/comment/057188880001/tee1.png").openConnection();
        assertEquals(200, get.getResponseCode());
    }
}
