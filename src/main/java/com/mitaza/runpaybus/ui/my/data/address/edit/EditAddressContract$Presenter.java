/*
 * Abstract presenter base typed to EditAddressView, for the edit-address screen.
 */
package com.mitaza.runpaybus.ui.my.data.address.edit;

import com.mitaza.runpaybus.ui.base.BasePresenter;

public abstract class EditAddressContract$Presenter extends BasePresenter<EditAddressView> {
}
