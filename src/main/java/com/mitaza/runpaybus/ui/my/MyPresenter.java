/*
 * Loads the signed-in merchant's certificate info from the server and saves it to the user store.
 * It then pushes the address, company name and icon to MyView. onStart triggers the first load,
 * and MyFragment.onResume repeats it.
 */
package com.mitaza.runpaybus.ui.my;

import com.alibaba.fastjson.JSON;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;

public class MyPresenter extends MyContract$Presenter {
    @Override
    protected void onStart() {
        UserStore.getUser();
        loadBusInfo();
    }

    void loadBusInfo() {
        String businessId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        // The subscription is added to mRxManage so it is tracked with the presenter. The business
        // id is the stored login user id.
        this.mRxManage.add(this.mNetWorkDP.request("https://busapi.shop-portal.example/api/", "getBusCertInfo", ApiParams.businessShopParams(businessId)).subscribe(response -> {
            // Only code 200 stores the merchant's row and updates the view. Other codes and errors leave both unchanged.
            if (response.get("code").getAsInt() == 200) {
                // The data object is turned back into text so fastjson can map it to User.
                User user = (User) JSON.parseObject(response.getAsJsonObject("data").toString(), User.class);
                UserStore.saveUser(user);
                ((MyView) this.mView).showSignature(user.getClientAddress());
                ((MyView) this.mView).showName(user.getCompanyName());
                ((MyView) this.mView).showAvatar(user.getBusinessIcon());
            }

        }, error -> {

        }));
    }
}
