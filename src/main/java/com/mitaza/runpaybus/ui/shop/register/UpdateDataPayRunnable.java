/*
 * Pays orderInfo through Alipay and sends the returned result map to the update activity's handler
 * as a message with what set to 1.
 */
package com.mitaza.runpaybus.ui.shop.register;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

 class UpdateDataPayRunnable implements Runnable {

    final ShopRegisterUpdateDataActivity activity;
    final String orderInfo;

    UpdateDataPayRunnable(ShopRegisterUpdateDataActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until the payment ends, so this runnable must run on a worker thread; true
        // shows the SDK loading view.
        Map<String, String> result = alipay.payV2(orderInfo,true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }


}
