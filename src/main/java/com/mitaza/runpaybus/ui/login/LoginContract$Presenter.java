/*
 * Abstract login presenter typed to LoginView, with its own phoneMode flag defaulting to true.
 */
package com.mitaza.runpaybus.ui.login;

import com.mitaza.runpaybus.ui.base.BasePresenter;

public abstract class LoginContract$Presenter extends BasePresenter<LoginView> {
    boolean phoneMode = true;
}
