/*
 * Sends the user from a pay-state dialog to the wallet lock screen, passing the activity's total
 * price as the amount. Confirm and retry navigate there in the same way, and close does nothing.
 */
package com.mitaza.runpaybus.ui.make.pay;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.ui.dialog.PayStateDialog;

class MakePayWalletCallback implements PayStateDialog.PayStateCallback {

    final  MakePayActivity payActivity;


    MakePayWalletCallback(MakePayActivity payActivity){
        this.payActivity = payActivity;
    }

    @Override
    public void onConfirm() {
        ARouter.getInstance()
                .build("/wallet/LockActivity")
                .withString("money",payActivity.totalPrice)
                .navigation();
    }

    @Override
    public void onRetry() {
        ARouter.getInstance()
                .build("/wallet/LockActivity")
                .withString("money",payActivity.totalPrice)
                .navigation();
    }

    @Override
    public void close() {

    }
}
