/*
 * Declares the abstract presenter type that home presenters extend, bound to HomeView.
 */
package com.mitaza.runpaybus.ui.home;

import com.mitaza.runpaybus.ui.base.BasePresenter;

/** Home contract.*/
abstract class HomeContract {

    public abstract static class Presenter extends BasePresenter<HomeView> {

    }

}
