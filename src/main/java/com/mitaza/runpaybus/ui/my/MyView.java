/*
 * Callbacks the profile presenter uses to push a merchant's name, address text and avatar path.
 */
package com.mitaza.runpaybus.ui.my;

import com.mitaza.runpaybus.ui.base.BaseView;

public interface MyView extends BaseView {
    void showName(String name);

    void showSignature(String signature);

    void showAvatar(String loadPath);
}
