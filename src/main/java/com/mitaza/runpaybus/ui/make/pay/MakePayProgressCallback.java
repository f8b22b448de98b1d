/*
 * Routes the user onward from a pay-state dialog: confirm opens the progress screen for the
 * activity's current order, close returns to the main screen, and retry does nothing.
 */
package com.mitaza.runpaybus.ui.make.pay;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.ui.dialog.PayStateDialog;

class MakePayProgressCallback implements PayStateDialog.PayStateCallback {

    final   MakePayActivity payActivity;
    MakePayProgressCallback(MakePayActivity activity){
        this.payActivity = activity;
    }

    @Override
    public void onConfirm() {
        ARouter.getInstance()
                .build("/make/MakeProgressActivity")
                .withString("orderId", payActivity.orderId)
                .navigation();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void close() {
        ARouter.getInstance()
                .build("/main/MainActivity")
                .navigation();
    }

}
