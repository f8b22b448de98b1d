/*
 * Covers buying from order confirmation through balance payment to the task price-cut screen,
 * reading each result from the store that AppRule serves. Two helpers work on the goodsOrders
 * list: unpaidOrder appends an unpaid order stamped with the current time, and order fetches the
 * first row with a given id. Payment goes through a password entry and a result dialog whose
 * button decides the next screen. The timer test takes a TestScheduler from AppRule before
 * anything starts, so its countdown can be advanced by hand.
 */
package com.mitaza.runpaybus.ui.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.make.buy.MakeBuyActivity;
import com.mitaza.runpaybus.ui.make.pay.MakePayActivity;
import com.mitaza.runpaybus.ui.make.pay.MakeProgressActivity;
import com.mitaza.runpaybus.ui.my.data.address.AddressActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.schedulers.TestScheduler;

/** Confirm an order, pay it from the balance, the task price-cut progress. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns the first stored order with this id; an id with no row makes get(0) throw, which
     * fails the test.
     */
    private JsonObject order(String orderId) {
        return app.rows("goodsOrders", "orderId", orderId).get(0);
    }

    /** An unpaid order of goods 5001 (task T1), made now. */
    private void unpaidOrder(String orderId, String total) {
        // The JSON is built by string concatenation, so orderId and total must not contain quotes
        // or backslashes; price and totalPrice get the same value, freight is zero, and state
        // starts at 1, the value the order confirmation below also stores.
        JsonObject o = JsonParser.parseString("{\"orderId\":\"" + orderId + "\",\"orderNumber\":\"N" + orderId + "\",\"clientId\":\"1001\","
                + "\"goodsId\":\"5001\",\"goodsName\":\"运动蓝牙耳机\",\"price\":\"" + total + "\",\"freight\":\"0.00\",\"totalPrice\":\"" + total
                + "\",\"taskId\":\"T1\",\"receiptAddress\":\"A1\",\"state\":1}").getAsJsonObject();
        // createDate is now, so the payment window starts full; one tick later the minute field
        // reads 29.
        o.addProperty("createDate", System.currentTimeMillis());
        app.store().list("goodsOrders").add(o);
    }

    @Test
    public void confirmsAnOrderToAPickedAddressAndGoesToPay() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        AppRule.openMainTabs();
        // This adds a second, non-default address for the same client, and the picker lists it
        // first.
        app.store().list("addresses").add(JsonParser.parseString("{\"addressId\":\"A9\",\"clientId\":\"1001\",\"contacts\":\"李雷\","
                + "\"clientPhone\":\"13900000009\",\"clientAddress\":\"莫干山路 20 号\",\"isdefault\":0,\"createDate\":\"2024-01-01 00:00:00\"}"));
        // The buy screen takes the goods, the price summary and the chosen sale values as JSON
        // strings; the sale values are later stored joined by a comma, in this order.
        ARouter.getInstance().build("/make/MakeBuyActivity")
                .withString("makeDetails", "{\"id\":\"5001\",\"name\":\"运动蓝牙耳机\",\"price\":99.0,\"freight\":0.0,\"rotationImage\":\"goods/5001_1.jpg,goods/5001_2.jpg\","
                        + "\"taskId\":\"T1\",\"taskName\":\"跑步 3 公里降价\",\"taskTypeSub\":\"run\"}")
                .withString("makeBuy", "{\"goodsId\":\"5001\",\"goodsPrice\":99.0,\"freight\":0.0,\"total\":\"99.00\"}")
                .withString("makeSales", "[{\"saleName\":\"颜色\",\"chckoutValue\":\"黑色\"},{\"saleName\":\"款式\",\"chckoutValue\":\"运动版\"}]")
                .navigation();
        MakeBuyActivity buy = AppRule.openNext();
        assertEquals("张明", AppRule.text(buy, R.id.buy_user_name));
        assertEquals("跑步 3 公里降价", AppRule.text(buy, R.id.buy_exercise_run_title));
        assertEquals("￥99.00", AppRule.text(buy, R.id.buy_make_all_bottom_money));

        AppRule.click(buy, R.id.buy_user_layout);
        Intent pick = AppRule.nextStarted();
        assertTrue(pick.getBooleanExtra("address_flag", false));
        // The address screen is built from the captured intent so that it sees address_flag and
        // acts as a picker; a row click sets a result and finishes the screen.
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        AppRule.idle();
        RecyclerView list = addresses.findViewById(R.id.list_address_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        View lei = AppRule.row(list, 0);
        assertEquals("李雷", AppRule.text(lei, R.id.item_address_name));
        lei.findViewById(R.id.address_data_layout).performClick();
        assertTrue(addresses.isFinishing());
        // receiveResult delivers the picker's result code and intent to the buy screen, which then
        // shows the newly picked contact.
        shadowOf(buy).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("李雷", AppRule.text(buy, R.id.buy_user_name));

        ((EditText) buy.findViewById(R.id.buy_make_message)).setText("放门卫");
        // Submitting saves the order with the picked address id, the joined sale values and the
        // message, then starts payment with the new order's id and total.
        AppRule.click(buy, R.id.buy_make_submit);
        Intent pay = AppRule.nextStarted();
        String orderId = pay.getStringExtra("orderId");
        assertEquals("99.00", pay.getStringExtra("totalPrice"));
        JsonObject o = order(orderId);
        assertEquals("A9", o.get("receiptAddress").getAsString());
        assertEquals("黑色,运动版", o.get("saleValue").getAsString());
        assertEquals("放门卫", o.get("remark").getAsString());
        assertEquals(1, o.get("state").getAsInt());
    }

    @Test
    public void paysFromTheBalanceAfterAWrongPasswordThenShowsTheTask() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        unpaidOrder("G91", "99.00");
        ARouter.getInstance().build("/make/MakePayActivity").withString("orderId", "G91").withString("totalPrice", "99.00").navigation();
        MakePayActivity pay = AppRule.openNext();
        assertEquals("99.00", AppRule.text(pay, R.id.make_pay_money));

        // A wrong password yields a failure dialog; confirming it leaves a dialog showing for a
        // retry, and the right password then pays.
        AppRule.click(pay, R.id.make_buy_configrm_pay);
        AppRule.typePassword("654321");
        assertEquals("支付失败，支付密码错误", AppRule.text(ShadowDialog.getLatestDialog(), R.id.pay_sate_tv));
        AppRule.click(ShadowDialog.getLatestDialog(), R.id.pay_sate_yes);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppRule.typePassword("123456");
        assertEquals("支付成功", AppRule.text(ShadowDialog.getLatestDialog(), R.id.pay_sate_tv));
        // Payment moves the order to state 2 and takes the 99.00 total from the client's
        // surplusMoney, which the test expects to end at 1181.50.
        assertEquals(2, order("G91").get("state").getAsInt());
        assertEquals("1181.50", app.store().merchant("1001").get("surplusMoney").getAsString());
        // Confirming the success dialog opens the task progress screen for the same order.
        AppRule.click(ShadowDialog.getLatestDialog(), R.id.pay_sate_yes);
        Intent next = AppRule.nextStarted();
        assertEquals("G91", next.getStringExtra("orderId"));
        assertTrue(next.getComponent().getClassName().endsWith("MakeProgressActivity"));
    }

    @Test
    public void tooLittleBalanceLeadsToRechargeAndAnUnpaidOrderCancelsAfterThirtyMinutes() throws Exception {
        // The clock is taken before login and before the pay screen opens, so the countdown is
        // scheduled on it.
        TestScheduler clock = AppRule.clock();
        AppRule.loginAs("1001", "13800000001");
        unpaidOrder("G92", "5000.00");
        ARouter.getInstance().build("/make/MakePayActivity").withString("orderId", "G92").withString("totalPrice", "5000.00").navigation();
        MakePayActivity pay = AppRule.openNext();
        AppRule.tick(clock, 1);
        assertEquals("29", AppRule.text(pay, R.id.make_pay_minute));

        AppRule.click(pay, R.id.make_buy_configrm_pay);
        AppRule.typePassword("123456");
        // The balance does not cover 5000.00; confirming the dialog opens recharge with the order
        // total as the money extra.
        assertEquals("支付失败，余额不足", AppRule.text(ShadowDialog.getLatestDialog(), R.id.pay_sate_tv));
        AppRule.click(ShadowDialog.getLatestDialog(), R.id.pay_sate_yes);
        Intent recharge = AppRule.nextStarted();
        assertTrue(recharge.getComponent().getClassName().endsWith("LockActivity"));
        assertEquals("5000.00", recharge.getStringExtra("money"));

        // Advancing thirty minutes, counted in the same units as the earlier single tick, ends the
        // window: the order goes to state 7 and the pay screen finishes.
        AppRule.tick(clock, 30 * 60);
        assertEquals(7, order("G92").get("state").getAsInt());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void taskProgressShowsTheHelpersSharesAndPaysEarly() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        // Order G2 is seeded with task T1 in progress.
        ARouter.getInstance().build("/make/MakeProgressActivity").withString("orderId", "G2").navigation();
        MakeProgressActivity progress = AppRule.openNext();
        assertEquals("运动蓝牙耳机", AppRule.text(progress, R.id.make_order_title));
        assertEquals("跑步 3 公里降价", AppRule.text(progress, R.id.task_title));
        assertEquals("89.00元", AppRule.text(progress, R.id.make_original_now_cost));
        // The bar shows 2 of 4 steps, and the list below it holds two helpers.
        assertEquals(2, ((ProgressBar) progress.findViewById(R.id.make_progress_bar)).getProgress());
        assertEquals(4, ((ProgressBar) progress.findViewById(R.id.make_progress_bar)).getMax());
        ListView helpers = progress.findViewById(R.id.make_task_share_list);
        assertEquals(2, helpers.getAdapter().getCount());
        assertEquals("林记火锅", AppRule.text(AppRule.row(helpers, 0), R.id.user_name_tv));

        // Sharing to WeChat without the app installed only shows a toast.
        AppRule.click(progress, R.id.make_task_share);
        AppRule.click(ShadowDialog.getLatestDialog(), R.id.share_wc_layout);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Going to the task starts a screen with index 1 and taskId T1.
        AppRule.click(progress, R.id.to_tesk_pager);
        Intent run = AppRule.nextStarted();
        assertEquals(1, run.getIntExtra("index", -1));
        assertEquals("T1", run.getStringExtra("taskId"));

        // Paying early by password shows a toast, finishes the screen, moves G2 to state 3 and
        // leaves surplusMoney at 1290.50.
        AppRule.click(progress, R.id.make_ahead_buy);
        AppRule.typePassword("123456");
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(progress.isFinishing());
        assertEquals(3, order("G2").get("state").getAsInt());
        assertEquals("1290.50", app.store().merchant("1001").get("surplusMoney").getAsString());
    }
}
