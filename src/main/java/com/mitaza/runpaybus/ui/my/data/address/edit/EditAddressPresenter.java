/*
 * Presenter for the add/edit address screen: saveAddress reads every form field from mView, stops
 * at the first failing check in validateForm, then shows loading and sends either an add or an
 * update request through mNetWorkDP. The request is registered with mRxManage. Both callbacks call
 * showContent before anything else, so the loading state always ends. A response code of 200
 * toasts and closes the screen. Any other code or a thrown error leaves the screen open with a
 * toast, so the user can correct the form and retry.
 */
package com.mitaza.runpaybus.ui.my.data.address.edit;

import android.text.TextUtils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.PhoneUtils;

public class EditAddressPresenter extends EditAddressContract$Presenter {
    /**
     * Filled from UserStore each time onStart runs.
     */
    User user;
    @Override
    protected void onStart() {
        // Re-read on every start so the field reflects whatever user is stored at that moment; it
        // stays null when none is stored.
        user = UserStore.getUser();
        if (user == null) {
            return;
        }
    }

    /**
     * Returns true when the form is invalid, and a toast has already been shown. Checks run in
     * order: contact name, phone, region, detail address. Only the first failure is reported, so
     * an empty name with a bad phone shows just the name message.
     */
    private boolean validateForm(String detailAddress, String phone, String contactName, String region) {
        if (TextUtils.isEmpty(contactName)) {
            mView.toastShow("\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba");
            return true;
        }

        // Phone validity is decided entirely by PhoneUtils.isPhoneNumber, not by an emptiness
        // check like the other fields.
        if (!PhoneUtils.isPhoneNumber(phone)) {
            mView.toastShow("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7\u7801");
            return true;
        }

        if (TextUtils.isEmpty(region)) {
            mView.toastShow("\u8bf7\u9009\u62e9\u6240\u5728\u5730\u533a");
            return true;
        }

        if (TextUtils.isEmpty(detailAddress)) {
            mView.toastShow("\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740");
            return true;
        }

        // Reached only when all four checks pass.
        return false;
    }


    /**
     * 新增和编辑地址是同一个activity
     * 所以在提交数据的时候用两种方式向后台发数据
     * 修改则要传递地址id过去
     *
     * @param s 为"保存"时新增地址，否则修改地址
     */
    void saveAddress(String s) {
        // The logged-in client id from preferences; both the add and the update requests send it.
        String clientId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        String address = mView.getDetailAddress();
        // Only the update branch uses the address id.
        String id = mView.getId();
        // The value from getCity fills the province slot of both parameter builders.
        String province = mView.getCity();
        String tel = mView.getPhone();
        String contactName = mView.getName();
        String postCode = mView.getZipCode();
        String label = mView.getTag();
        String region = mView.getRegion();

        // validate form
        if (validateForm(address, tel, contactName, region)) {
            return;
        }

        mView.loading();
        // Calling equals on the literal makes a null s safe. Only an exact match adds a new
        // address; any other value, null included, takes the update branch.
        if ("\u4fdd\u5b58".equals(s)) {
            mRxManage.add(mNetWorkDP.request("https://backend.example/api/", "addClientAddress",
                    ApiParams.clientAddressParams(clientId, address, province, tel, contactName,
                            postCode, label, region))
                    .subscribe(jsonObject -> {
                        mView.showContent();
                        // The outcome depends on the numeric code field of the JSON body, not on
                        // transport success.
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 200) {
                            mView.toastShow("\u6dfb\u52a0\u6210\u529f");
                            mView.close();
                        } else {
                            // Non-200 codes show the parsed server message, with the network-error
                            // text as a fallback; the screen stays open.
                            mView.toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
                        }
                    }, throwable -> {
                        // Transport or parsing failures show only the generic network-error text.
                        mView.showContent();
                        mView.toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                    }));

        } else {  // 修改地址
            // The update sends the same fields as the add, with the address id in first position.
            mRxManage.add(mNetWorkDP.request("https://backend.example/api/", "updateClientAddress",
                    ApiParams.updateAddressParams(id, clientId, address, province, tel, contactName,
                            postCode, label, region))
                    .subscribe(jsonObject -> {
                        mView.showContent();
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 200) {
                            mView.toastShow("\u4fee\u6539\u6210\u529f");
                            mView.close();
                        } else {
                            mView.toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
                        }
                    }, throwable -> {
                        mView.showContent();
                        mView.toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                    }));
        }

    }
}
