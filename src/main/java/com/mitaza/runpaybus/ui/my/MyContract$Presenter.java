/*
 * Ties the profile screen's presenter base type to the MyView callbacks.
 */
package com.mitaza.runpaybus.ui.my;

import com.mitaza.runpaybus.ui.base.BasePresenter;

public abstract class MyContract$Presenter extends BasePresenter<MyView> {
}
