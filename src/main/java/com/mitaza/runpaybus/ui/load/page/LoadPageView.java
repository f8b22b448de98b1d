/*
 * View contract for the guide pager: adds showPages, which LoadPagePresenter calls on start.
 */
package com.mitaza.runpaybus.ui.load.page;

import com.mitaza.runpaybus.ui.base.BaseView;

public interface LoadPageView extends BaseView {
   void showPages();
}
