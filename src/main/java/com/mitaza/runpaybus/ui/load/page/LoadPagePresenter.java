/*
 * On start, asks the attached LoadPageView to build its pages, so mView must already be set when
 * onStart runs.
 */
package com.mitaza.runpaybus.ui.load.page;

public class LoadPagePresenter extends LoadPageContract$Presenter {

    void loadPages() {
        mView.showPages();
    }

    @Override
    protected void onStart() {
        loadPages();
    }
}
