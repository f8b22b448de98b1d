package com.mitaza.runpaybus.ui.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.TestBackend;
import com.mitaza.runpaybus.ui.my.wallet.recharge.LockActivity;
import com.mitaza.runpaybus.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** A wallet top-up through Alipay or WeChat ends unpaid (billing stand-ins), on the screen's own failure paths. */
@RunWith(RobolectricTestRunner.class)
public class RechargeUnpaidTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void alipayAndWechatTopUpsEndUnpaid() throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("LOGIN", Context.MODE_PRIVATE).edit().putString("LOGIN_USERID", "1001").commit();
        ARouter.getInstance().build("/wallet/LockActivity").navigation();
        ActivityController<LockActivity> controller =
                Robolectric.buildActivity(LockActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        LockActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.recharge_money_et)).setText("50");

        // Alipay: the order is made, PayTask answers "cancelled" (6001), no success alert, the order stays unpaid.
        click(activity, R.id.recharge_alipay_pay_layout);
        click(activity, R.id.recharge_btn);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JsonArray orders = backend.store().list("payOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("zfb", order.get("payWay").getAsString());
        assertEquals("unpaid", order.get("state").getAsString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // WeChat: not installed, so the screen stops with its own toast and asks for no order.
        click(activity, R.id.recharge_wechar_pay_layout);
        click(activity, R.id.recharge_btn);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(orders.size(), backend.store().list("payOrders").size());

        // A WeChat pay request is answered "cancelled" at the app's pay entry screen, which posts no PAY_SUCCESS.
        PayReq req = new PayReq();
        req.prepayId = "wx1";
        WXAPIFactory.createWXAPI(activity, null).sendReq(req);
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(LockActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
