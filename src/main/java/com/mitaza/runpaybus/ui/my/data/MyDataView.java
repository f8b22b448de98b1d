/*
 * Callbacks MyDataPresenter makes on its view: user data reloaded or failed, and label list
 * fetched.
 */
package com.mitaza.runpaybus.ui.my.data;

import com.mitaza.runpaybus.entity.Label;
import com.mitaza.runpaybus.ui.base.BaseView;

import java.util.List;

public interface MyDataView extends BaseView {
    void onUserInfoError();

    void onUserInfoLoaded();

    void onLabelsLoaded(List<Label> labels);
}
