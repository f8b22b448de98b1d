/*
 * Starts the home screen: loads dashboard data, then checks certification status.
 */
package com.mitaza.runpaybus.ui.home;

/** Home presenter.*/

public class HomePresenter extends HomeContract.Presenter {

    @Override
    protected void onStart() {
        mView.loadHomeData();
        mView.checkCertification();
    }

}
