/*
 * Abstract presenter for the guide pager, typed to LoadPageView; LoadPagePresenter extends it.
 */
package com.mitaza.runpaybus.ui.load.page;

import com.mitaza.runpaybus.ui.base.BasePresenter;

public abstract class LoadPageContract$Presenter extends BasePresenter<LoadPageView> {
}
