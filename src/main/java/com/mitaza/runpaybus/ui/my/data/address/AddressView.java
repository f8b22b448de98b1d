/*
 * View contract for the address list: AddressPresenter hands fetched addresses to showAddresses.
 */
package com.mitaza.runpaybus.ui.my.data.address;

import com.mitaza.runpaybus.entity.Address;
import com.mitaza.runpaybus.ui.base.BaseView;

import java.util.List;

public interface AddressView extends BaseView {

    void showAddresses(List<Address> list);

}
