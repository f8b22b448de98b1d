/*
 * Lets the login presenter read the phone and code fields and report SMS, login-result and error
 * outcomes back to the screen.
 */
package com.mitaza.runpaybus.ui.login;

import com.mitaza.runpaybus.ui.base.BaseView;

public interface LoginView extends BaseView {
    String getPhone();

    String getCode();

    void onSmsCodeSent();

    void startSmsCountdown();

    void onNewUserChecked(int isNewUser);

    void showError(String message);

    void showDialogMessage(String diagMess);
}
