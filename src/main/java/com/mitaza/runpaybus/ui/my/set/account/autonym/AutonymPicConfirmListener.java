/*
 * When the autonym dialog's action fires, closes the picture activity first and then routes to the
 * pay-password SMS verification screen, which takes its place.
 */
package com.mitaza.runpaybus.ui.my.set.account.autonym;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.ui.dialog.AutonymDialog;

class AutonymPicConfirmListener implements AutonymDialog.ActionCallback {
    final AutonymPicActivity activity;

    AutonymPicConfirmListener(AutonymPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void action() {
        activity.finish();
        ARouter.getInstance().build("/my/setPayPwdVerificationActivity").navigation();
    }
}
