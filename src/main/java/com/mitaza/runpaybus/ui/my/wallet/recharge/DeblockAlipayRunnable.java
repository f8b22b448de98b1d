/*
 * Runs an Alipay payV2 call with a server-issued order string off the UI thread, then hands the
 * result map to the activity's messageHandler as a message with what 1.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class DeblockAlipayRunnable implements Runnable {

    final DeblockActivity activity;
    final String sign;

    DeblockAlipayRunnable(DeblockActivity activity, String sign) {
        this.activity = activity;
        this.sign = sign;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity.getActivity());
        Map<String, String> result = alipay.payV2(sign, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.messageHandler.sendMessage(msg);
    }
}
