/*
 * Drives the withdrawal screen against the test store. Choosing a payout way and one of six amount
 * options, then tapping withdraw, opens a pay-password sheet. A correct password stores a
 * "cashouts" row and lowers the shown balance, and the free first withdrawal then drops out of the
 * options. WeChat payouts need the WeChat package and a sign-in code posted on RxBus as OPENID_GET
 * before the withdrawal is made. The second test covers the refusals: an amount above the balance,
 * an unticked agreement, and a merchant with no pay password.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.rx.RxBus;
import com.mitaza.runpaybus.ui.my.set.account.paypwd.PayPwdVerificationActivity;
import com.mitaza.runpaybus.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdraw with the pay-password sheet: rules, balance and pay-password checks, Alipay and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * The six amount option views in screen order; index 3 is the fourth option used for most
     * withdrawals.
     */
    private static final int[] OPTIONS = {R.id.recharge_checkout_1, R.id.recharge_checkout_2, R.id.recharge_checkout_3,
            R.id.recharge_checkout_4, R.id.recharge_checkout_5, R.id.recharge_checkout_6};

    /**
     * The newest cashout row; it assumes at least one exists, since get(-1) on an empty array
     * throws.
     */
    private JsonObject lastCashout() {
        JsonArray rows = app.store().list("cashouts");
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    @Test
    public void withdrawToAlipayAndToWeChat() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        DrawActivity draw = AppRule.open("/wallet/DrawActivity");
        assertEquals("1280.50", AppRule.text(draw, R.id.recharge_allmoney));
        View first = draw.findViewById(OPTIONS[0]);
        assertEquals("1元", AppRule.text(first, R.id.check_money));
        assertEquals("手续费0", AppRule.text(first, R.id.check_grant));
        // The first option is the free first withdrawal: 1 yuan with no fee and a "first" tag.
        assertEquals("首笔", AppRule.text(first, R.id.check_tab));
        assertEquals("手续费0.50", AppRule.text(draw.findViewById(OPTIONS[3]), R.id.check_grant));

        // Alipay: a wrong pay password gets the backend's message, the right one withdraws 50
        AppRule.click(draw.findViewById(R.id.recharge_alipay_pay_layout));
        // While the first-withdrawal option is present, the fourth option is 50, as the sheet's
        // content confirms below.
        AppRule.click(draw.findViewById(OPTIONS[3]).findViewById(R.id.check_layout));
        AppRule.click(draw.findViewById(R.id.recharge_btn));
        assertEquals("提现金额50元", AppRule.text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        AppRule.typePassword("654321");
        // A wrong password is checked by the backend; nothing is stored and the sheet has to be
        // opened again.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        AppRule.click(draw.findViewById(R.id.recharge_btn));
        AppRule.typePassword("123456");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("50.00", lastCashout().get("money").getAsString());
        assertEquals("zfb", lastCashout().get("payWay").getAsString());
        // The shown balance drops by exactly the amount: 1280.50 − 50 = 1230.50.
        assertEquals("1230.50", AppRule.text(draw, R.id.recharge_allmoney));
        // the free first withdrawal is gone: five amounts are left
        assertEquals("10元", AppRule.text(first, R.id.check_money));
        assertEquals(View.INVISIBLE, draw.findViewById(OPTIONS[5]).getVisibility());
        // 忘记密码？ closes the sheet and opens the pay-password check
        AppRule.click(draw.findViewById(R.id.recharge_btn));
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppRule.click(sheet, R.id.forget_pwd);
        assertFalse(sheet.isShowing());
        assertEquals(PayPwdVerificationActivity.class.getName(), AppRule.nextScreen());

        // WeChat: missing, then installed: the password, WeChat's sign-in (cancelled by the stand-in),
        // and with WeChat's code the openid and the withdrawal
        AppRule.click(draw.findViewById(R.id.recharge_wechar_pay_layout));
        AppRule.click(draw.findViewById(R.id.recharge_btn));
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Registering the com.tencent.mm package is what makes the screen treat WeChat as
        // installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        AppRule.click(draw.findViewById(R.id.recharge_btn));
        AppRule.typePassword("123456");
        // A correct password closes the sheet and starts WeChat sign-in instead of withdrawing at
        // once.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent signIn = shadowOf(draw).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), signIn.getComponent().getClassName());
        // The sign-in entry screen finishes right away; no cashout is made yet, so the count stays
        // at 1.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, signIn).setup().get().isFinishing());
        assertEquals(1, app.store().list("cashouts").size());

        // The sign-in code arrives as an RxBus OPENID_GET event; idle lets its handler exchange
        // the code and submit the withdrawal.
        RxBus.getDefault().post("OPENID_GET", "wx-code-1");
        AppRule.idle();
        assertEquals("wx", lastCashout().get("payWay").getAsString());
        // the checked fourth option now holds 100
        assertEquals("100.00", lastCashout().get("money").getAsString());
        // The stored third-party id is the value the store maps to wx-code-1, not the code itself.
        assertEquals(app.store().table("wxCodes").get("wx-code-1").getAsString(), lastCashout().get("thirdPartyId").getAsString());
        // 1230.50 − 100 = 1130.50.
        assertEquals("1130.50", AppRule.text(draw, R.id.recharge_allmoney));
        // A successful WeChat withdrawal ends with an alert dialog rather than a toast.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void withdrawRefusesTooLargeAmountsAndAsksForAPayPassword() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        // A 20.00 balance is lower than the fourth option, so the amount check refuses it.
        app.store().merchant("1001").addProperty("surplusMoney", "20.00");
        DrawActivity draw = AppRule.open("/wallet/DrawActivity");
        AppRule.click(draw.findViewById(OPTIONS[3]).findViewById(R.id.check_layout));
        AppRule.click(draw.findViewById(R.id.recharge_btn));
        assertEquals("提现金额不足", ShadowToast.getTextOfLatestToast());
        // The agreement starts ticked; this tap unticks it, so the next withdraw is refused for
        // the agreement.
        AppRule.click(draw.findViewById(R.id.meka_agreement_img));
        AppRule.click(draw.findViewById(R.id.recharge_btn));
        assertEquals("请同意支付协议", ShadowToast.getTextOfLatestToast());

        AppRule.loginAs("1002", "13800000002");
        draw = AppRule.open("/wallet/DrawActivity");
        // Merchant 1002 has no pay password, so withdraw asks for one even though no option was
        // chosen.
        AppRule.click(draw.findViewById(R.id.recharge_btn));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("支付密码未设置？", AppRule.text(ask, R.id.id_toastDialog_content));
        // Confirming closes the dialog and opens the pay-password check.
        AppRule.click(ask.findViewById(R.id.id_toastDialog_confirm));
        assertFalse(ask.isShowing());
        assertEquals(PayPwdVerificationActivity.class.getName(), AppRule.nextScreen());
    }
}
