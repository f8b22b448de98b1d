/*
 * Abstract presenter base fixing BasePresenter's view type to MyDataView.
 */
package com.mitaza.runpaybus.ui.my.data;

import com.mitaza.runpaybus.ui.base.BasePresenter;

public abstract class MyDataContract$Presenter extends BasePresenter<MyDataView> {
}
