/*
 * Reacts to pay-state dialog buttons for the payment activity. Only retry does anything: it
 * reopens the activity's password dialog with the entered password cleared. Confirm and close do
 * nothing.
 */
package com.mitaza.runpaybus.ui.make.pay;

import com.mitaza.runpaybus.ui.dialog.PayStateDialog;

class MakePayLoadingCallback implements PayStateDialog.PayStateCallback {

    final  MakePayActivity payActivity;

    MakePayLoadingCallback(MakePayActivity activity){
        this.payActivity =activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onRetry() {
        // The dialog is shown before clearPassword() runs on it.
        payActivity.payPwdDialog.show();
        payActivity.payPwdDialog.clearPassword();
    }

    @Override
    public void close() {

    }
}
