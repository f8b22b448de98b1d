/*
 * Getters expose each address form field as a String to the presenter, and close ends the screen
 * after a successful save.
 */
package com.mitaza.runpaybus.ui.my.data.address.edit;

import com.mitaza.runpaybus.ui.base.BaseView;

public interface EditAddressView extends BaseView {
    String getTag();

    String getRegion();

    String getDetailAddress();

    String getCity();

    String getZipCode();

    String getName();

    String getPhone();

    String getId();

    void close();
}
