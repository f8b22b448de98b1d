/*
 * Covers balance recharge (LockActivity) and bonus recharge (DeblockActivity), each paid through
 * Alipay and through WeChat, with both payment answers coming back cancelled. The screens' message
 * handlers are wrapped by AppRule.counted so that the Alipay answer, delivered from another
 * thread, can be awaited. Each payment leaves a "payOrders" row with its way, amount, kind and
 * "unpaid" state. The bonus test then marks the last order paid and checks that the first-recharge
 * grant gives way to the ordinary grant.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.RechargeCheck;
import com.mitaza.runpaybus.wxapi.WXPayEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Balance recharge and bonus recharge: both end unpaid through the Alipay and WeChat stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * The six amount option views in screen order.
     */
    private static final int[] OPTIONS = {R.id.recharge_checkout_1, R.id.recharge_checkout_2, R.id.recharge_checkout_3,
            R.id.recharge_checkout_4, R.id.recharge_checkout_5, R.id.recharge_checkout_6};

    /** The Alipay answers the screen's handler has been handed (see {@link AppRule#counted}). */
    private final int[] alipayAnswers = {0};

    /**
     * Clicks the option's inner check_layout, the part that takes the tap.
     */
    private static void pick(Activity a, int option) {
        AppRule.click(a.findViewById(OPTIONS[option]), R.id.check_layout);
    }

    /**
     * The newest payment order; there must be at least one.
     */
    private JsonObject lastOrder() {
        JsonArray orders = app.store().list("payOrders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /**
     * Pays with Alipay, whose stand-in answers "cancelled" on its own thread to the screen's handler: once the
     * answer is handled, the order is still unpaid and nothing says paid.
     */
    private void payUnpaidWithAlipay(Activity a) throws InterruptedException {
        // The count before paying lets the wait below tell this payment's answer apart from
        // earlier ones, and the following equality shows that exactly one answer arrived.
        int before = alipayAnswers[0];
        AppRule.click(a, R.id.recharge_alipay_pay_layout);
        AppRule.click(a, R.id.recharge_btn);
        AppRule.waitFor(() -> alipayAnswers[0] > before);
        assertEquals(before + 1, alipayAnswers[0]);
        assertEquals("zfb", lastOrder().get("payWay").getAsString());
        assertEquals("unpaid", lastOrder().get("state").getAsString());
        // No alert is shown because the payment was cancelled.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Pays with WeChat (installed): the pay request is answered "cancelled" at the app's pay entry screen. */
    private void payUnpaidWithWeChat(Activity a) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the com.tencent.mm package makes the screen treat WeChat as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        AppRule.click(a, R.id.recharge_wechar_pay_layout);
        AppRule.click(a, R.id.recharge_btn);
        assertEquals("wx", lastOrder().get("payWay").getAsString());
        // The pay request ends with WeChat answering through the app's pay entry screen; the order
        // row was already stored at this point.
        Intent answer = shadowOf(a).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Running the entry screen delivers the cancelled answer; idle lets the answer's handling
        // run before the checks.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        AppRule.idle();
        assertTrue(entry.isFinishing());
        assertEquals("unpaid", lastOrder().get("state").getAsString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void balanceRechargeEndsUnpaid() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        // Opens balance recharge through the router with 88 already filled in; openNext returns
        // the screen that was started.
        ARouter.getInstance().build("/wallet/LockActivity").withString("money", "88").navigation();
        LockActivity lock = AppRule.openNext();
        // Wraps the Alipay result handler so each answer it receives also raises alipayAnswers[0].
        lock.payHandler = AppRule.counted(lock.payHandler, alipayAnswers);
        assertEquals("88", AppRule.text(lock, R.id.recharge_money_et));

        pick(lock, 2);
        // Choosing the third option replaces the typed 88 with 200.00.
        assertEquals("200.00", AppRule.text(lock, R.id.recharge_money_et));
        for (int i = 0; i < OPTIONS.length; i++) {
            // Only the chosen option stays checked.
            assertEquals(i == 2, ((RechargeCheck) lock.findViewById(OPTIONS[i])).getCheck());
        }
        // The first tap unticks the agreement so that withdrawal is refused; the second tap at the
        // next step ticks it back before paying.
        AppRule.click(lock, R.id.meka_agreement_img);
        AppRule.click(lock, R.id.recharge_btn);
        assertEquals("请同意支付协议", ShadowToast.getTextOfLatestToast());
        AppRule.click(lock, R.id.meka_agreement_img);

        payUnpaidWithAlipay(lock);
        // The amount in the field is what gets ordered, and kind "surplus" marks a balance
        // recharge.
        assertEquals("200.00", lastOrder().get("money").getAsString());
        assertEquals("surplus", lastOrder().get("kind").getAsString());
        // The field still holds 200.00, so the WeChat order is for the same amount.
        payUnpaidWithWeChat(lock);

        lock.rechargeMoneyEt.setText("");
        AppRule.click(lock, R.id.recharge_btn);
        // An empty amount is refused before any order is made.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bonusRechargeOffersTheGrantsAndEndsUnpaid() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        DeblockActivity deblock = AppRule.open("/wallet/DeblockActivity");
        // The bonus screen's own handler is wrapped the same way.
        deblock.messageHandler = AppRule.counted(deblock.messageHandler, alipayAnswers);
        View option4 = deblock.findViewById(OPTIONS[3]);
        assertEquals("100元", AppRule.text(option4, R.id.check_money));
        // the first bonus recharge is granted its own amount, and the option says so
        assertEquals("送100元", AppRule.text(option4, R.id.check_grant));
        assertEquals(View.VISIBLE, option4.findViewById(R.id.check_tab).getVisibility());
        // The figure shown on the bonus screen starts at 0.00.
        assertEquals("0.00", AppRule.text(deblock, R.id.recharge_allmoney));

        AppRule.click(deblock, R.id.recharge_btn);
        // Recharging with no option chosen is refused.
        assertEquals("请选择充值金额！", ShadowToast.getTextOfLatestToast());
        pick(deblock, 3);
        payUnpaidWithWeChat(deblock);
        assertEquals("bonus", lastOrder().get("kind").getAsString());
        assertEquals("100.00", lastOrder().get("money").getAsString());
        payUnpaidWithAlipay(deblock);

        // once a bonus recharge is paid, the options carry the ordinary grants
        lastOrder().addProperty("state", "paid");
        deblock = AppRule.open("/wallet/DeblockActivity");
        option4 = deblock.findViewById(OPTIONS[3]);
        // For the same 100 option, the grant drops from the first-recharge 100 to 35, and the tag
        // is hidden.
        assertEquals("送35元", AppRule.text(option4, R.id.check_grant));
        assertEquals(View.GONE, option4.findViewById(R.id.check_tab).getVisibility());
        assertFalse(deblock.isFinishing());
    }
}
