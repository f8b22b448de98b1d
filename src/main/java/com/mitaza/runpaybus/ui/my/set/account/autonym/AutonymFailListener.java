/*
 * Keeps the picture activity it is given while serving as the failure callback of the autonym
 * dialog.
 */
package com.mitaza.runpaybus.ui.my.set.account.autonym;

import com.mitaza.runpaybus.ui.dialog.AutonymFailDialog;

class AutonymFailListener implements AutonymFailDialog.FailCallback {
    final AutonymPicActivity activity;

    AutonymFailListener(AutonymPicActivity activity) {
        this.activity = activity;
    }
}
