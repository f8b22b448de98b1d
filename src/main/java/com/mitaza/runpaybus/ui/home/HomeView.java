/*
 * Declares the two loads that HomePresenter triggers on the home view.
 */
package com.mitaza.runpaybus.ui.home;

import com.mitaza.runpaybus.ui.base.BaseView;

/** Home view interface.*/
public interface HomeView extends BaseView {

    void loadHomeData();

    void checkCertification();
}
