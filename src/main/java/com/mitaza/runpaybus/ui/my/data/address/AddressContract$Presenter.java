/*
 * Abstract presenter base typed to AddressView, which AddressPresenter extends.
 */
package com.mitaza.runpaybus.ui.my.data.address;

import com.mitaza.runpaybus.ui.base.BasePresenter;

public abstract class AddressContract$Presenter extends BasePresenter<AddressView> {
}
