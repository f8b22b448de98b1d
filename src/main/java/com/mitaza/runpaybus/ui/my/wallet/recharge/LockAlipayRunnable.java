/*
 * Carries out the Alipay payment for LockActivity on the thread that aliPay starts. payV2 blocks
 * until the payment flow ends, then its result map is posted to payHandler as a message with what
 * 1.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class LockAlipayRunnable implements Runnable {

    final LockActivity activity;
    final String sign;

    LockAlipayRunnable(LockActivity activity, String sign) {
        this.activity = activity;
        this.sign = sign;
    }

    @Override
    public void run() {
        // The activity itself serves as the Activity that PayTask needs.
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(sign, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.payHandler.sendMessage(msg);
    }
}
