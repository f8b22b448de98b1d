/*
 * Fetches the label list and the user record and sends single-field profile updates, all through
 * mNetWorkDP with subscriptions tracked in mRxManage. A successful update triggers loadUserInfo,
 * which saves the fetched user before calling back onUserInfoLoaded so the view redraws from
 * stored data. Each request shows loading first and calls showContent on both success and error.
 */
package com.mitaza.runpaybus.ui.my.data;

import com.alibaba.fastjson.JSON;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.entity.Label;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;

import java.util.List;

public class MyDataPresenter extends MyDataContract$Presenter {
    User getUser() {
        return UserStore.getUser();
    }

    void loadLabels() {
        mView.loading();
        mRxManage.add(mNetWorkDP.request("https://busapi.example/api/",
                "queryLabelList", ApiParams.clientLabelParams())
                .subscribe(obj -> {
                    mView.showContent();
                    // Only code 200 delivers labels; any other code leaves the view's list
                    // unchanged with no message.
                    if (obj.get("code").getAsInt() == 200) {
                        List<Label> infos = JSON.parseArray(obj.getAsJsonArray("data").toString(), Label.class);
                        mView.onLabelsLoaded(infos);
                    }
                }, throwable -> {
                    mView.showContent();
                    mView.toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    void loadUserInfo() {
        // The user id for each request is read from the LOGIN preferences.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        mView.loading();
        mRxManage.add(mNetWorkDP.request("https://busapi.example/api/",
                        "getBusCertInfo", ApiParams.clientBalanceParams(userId))
                .subscribe(obj -> {
                    mView.showContent();
                    if (obj.get("code").getAsInt() == 200) {
                        User user = JSON.parseObject(obj.getAsJsonObject("data").toString(), User.class);
                        // Saving before the callback matters: onUserInfoLoaded redraws by reading
                        // the stored user.
                        UserStore.saveUser(user);
                        mView.onUserInfoLoaded();
                    }
                }, throwable -> {
                    mView.onUserInfoError();
                    mView.showContent();
                }));
    }

    /**
     * Sends one column name and value, such as clientHeight with 170; a non-200 reply shows the
     * message parsed from it, with the network-error string as the fallback argument.
     */
    public void updateClientInfo(String columnName, String columnVal) {
        mView.loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://busapi.example/api/", "updateClient",
                ApiParams.clientExtraParams(userId, columnName, columnVal)).subscribe(obj -> {
            mView.showContent();
            if (obj.get("code").getAsInt() == 200) {
                loadUserInfo();
            } else {
                mView.toastShow(ApiErrorParser.parseErrorMessage(obj, AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, throwable -> {
            mView.showContent();
            mView.toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    /**
     * Labels are loaded when the presenter starts; here user info is refetched only after a
     * successful update.
     */
    @Override
    protected void onStart() {
        loadLabels();
    }
}
