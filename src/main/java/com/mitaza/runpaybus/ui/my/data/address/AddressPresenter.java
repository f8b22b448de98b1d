/*
 * Fetches the current user's delivery addresses, deletes them and sets the default, pushing
 * results to AddressView. Each call shows the loading dialog and adds its subscription to
 * mRxManage. Both the success and error handlers dismiss the dialog before doing anything else,
 * and every error path shows the network-error string. Delete and set-default chain into
 * loadAddresses on success, so the list is fetched again rather than edited locally.
 */
package com.mitaza.runpaybus.ui.my.data.address;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.entity.Address;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;

import java.util.List;

public class AddressPresenter extends AddressContract$Presenter {

    /**
     * Set in onStart; loadAddresses reads clientId from it.
     */
    User user;

    void deleteAddress(String addressId){
        mView.loading();
        mRxManage.add(mNetWorkDP.request("https://api.service.example/api/", "delClientAddress", ApiParams.addressIdParams(addressId))
                .subscribe(jsonObject -> {
                    // The response code is not checked here; any reply reloads the list.
                    mView.showContent();
                    loadAddresses();
                }, e -> {
                    mView.showContent();
                    mView.toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    void loadAddresses(){
        mView.loading();
        // clientId becomes a string by concatenation with "".
        mRxManage.add(mNetWorkDP.request("https://api.service.example/api/", "getclientAddress", ApiParams.clientTokenParams(user.clientId + ""))
                .subscribe(jsonObject -> {
                    mView.showContent();
                    // Any other code only dismisses the dialog, leaving the current list and
                    // showing no message.
                    if (jsonObject.get("code").getAsInt() == 200){
                        JsonArray data = jsonObject.getAsJsonArray("data");
                        // An empty data array, for example [], gives an empty list, which clears
                        // the rows on screen.
                        List<Address> addresses = JSON.parseArray(data.toString(), Address.class);
                        mView.showAddresses(addresses);
                    }
                }, e -> {
                    mView.showContent();
                    mView.toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    void setDefaultAddress(Address address){
        mView.loading();
        mRxManage.add(mNetWorkDP.request("https://api.service.example/api/", "addClientAddress", ApiParams.defaultAddressParams(address.getAddressId()))
                .subscribe(jsonObject -> {
                    mView.showContent();
                    if (jsonObject.get("code").getAsInt() == 200){
                        mView.toastShow("设置默认地址成功");
                        loadAddresses();
                    }else {
                        // The network-error text is the fallback handed to ApiErrorParser.
                        mView.toastShow(ApiErrorParser.parseErrorMessage(jsonObject,AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, e -> {
                    mView.showContent();
                    mView.toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    @Override
    protected void onStart() {
        user = UserStore.getUser();
        // Without a stored user, no request is made at start.
        if (user == null) {
            return;
        }
        loadAddresses();
    }
}
