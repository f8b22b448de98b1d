/*
 * Runs the phone-and-code login screen: it checks input, asks the server for an SMS code, posts a
 * registration/login or a third-party sign-in, saves the returned token, business id and phone
 * through PrefsUtils.saveLogin, and tells the LoginView whether the account is new. The inherited
 * phoneMode flag works as the agreement switch; setAgreed writes it, and isAgreed and the login
 * check read it. onStart fills deviceInfo, which both login requests send, so a login started
 * before onStart sends an empty string. Each of the three requests shows loading first and calls
 * showContent before handling either the reply or the error.
 */
package com.mitaza.runpaybus.ui.login;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends LoginContract$Presenter {

    /**
     * JSON text describing the device (OS release, model, device, board, brand). It stays "" until
     * onStart runs.
     */
    String               deviceInfo = "";

    /**
     * Uses an inverted result: true means stop. An empty or null phone toasts the phone-missing
     * message. A present phone with phoneMode false toasts an agreement prompt. Only a filled
     * phone with the agreement on returns false.
     */
    private boolean validateLoginInput(String phone) {
        Context context = AppContext.getAppContext();
        if (TextUtils.isEmpty(phone)) {
            mView.toastShow(context.getString(R.string.txt_phone_null));
            return true;
        } else if (!phoneMode) {
            mView.toastShow("请同意协议");
            return true;
        }
        return false;
    }

    /**
     * Same true-means-stop convention, but it checks only the phone. Requesting an SMS code
     * therefore does not require the agreement to be accepted.
     */
    private boolean validatePhone(String phone) {
        Context context = AppContext.getAppContext();
        if (TextUtils.isEmpty(phone)) {
            mView.toastShow(context.getString(R.string.txt_phone_null));
            return true;
        }
        return false;
    }

    /**
     * Sends busAppRegLogin with the phone, the code typed by the user and deviceInfo. A reply with
     * code 200 is treated as success. Any other code shows the server message parsed by
     * ApiErrorParser, falling back to the network-error text. A thrown error always shows the
     * network-error text.
     */
    private void doLogin() {
        String username = mView.getPhone();
        String pwd = mView.getCode();
        if (validateLoginInput(username)) {
            return;
        }
        mView.loading();
        mRxManage.add(
                mNetWorkDP.request("https://api.service.example/api/", "busAppRegLogin", ApiParams.registerParams(username, pwd, deviceInfo)).subscribe(response -> {
                    ((LoginView) mView).showContent();
                    if (response.get("code").getAsInt() == 200) {
                        JsonObject data = response.getAsJsonObject("data");
                        String token = data.get("tokenCode").getAsString();
                        String userId = data.get("businessId").getAsString();
                        String phone = data.get("accPhone").getAsString();
                        // All three values are written before onNewUserChecked runs, so the view's
                        // handler can already read the new login from prefs.
                        PrefsUtils.saveLogin("LOGIN_TOKEN", token);
                        PrefsUtils.saveLogin("LOGIN_USERID", userId);
                        PrefsUtils.saveLogin("LOGIN_PHONE", phone);
                        int isNewUser = data.get("isNewUser").getAsInt();
                        ((LoginView) mView).onNewUserChecked(isNewUser);
                    }else{
                        ((LoginView) mView).showError(
                                ApiErrorParser.parseErrorMessage(response, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    ((LoginView) mView).showContent();
                    ((LoginView) mView).showError(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * Follows the same reply handling as doLogin, but sends the openId with deviceInfo through
     * qqLoginParams. It performs no phone or agreement check before loading starts.
     */
    void thirdPartyLogin(String openId) {
        mView.loading();
        mRxManage.add(
                mNetWorkDP.request("https://api.service.example/api/", "thirdPartyAuth", ApiParams.qqLoginParams(deviceInfo, openId)).subscribe(response -> {
                    ((LoginView) mView).showContent();
                    if (response.get("code").getAsInt() == 200) {
                        JsonObject data = response.getAsJsonObject("data");
                        PrefsUtils.saveLogin("LOGIN_TOKEN", data.get("tokenCode").getAsString());
                        PrefsUtils.saveLogin("LOGIN_USERID", data.get("businessId").getAsString());
                        PrefsUtils.saveLogin("LOGIN_PHONE", data.get("accPhone").getAsString());
                        ((LoginView) mView).onNewUserChecked(data.get("isNewUser").getAsInt());
                    } else {
                        ((LoginView) mView).showError(
                                ApiErrorParser.parseErrorMessage(response, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    ((LoginView) mView).showContent();
                    ((LoginView) mView).showError(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    boolean isAgreed() {
        return phoneMode;
    }

    /**
     * Needs only a non-empty phone. A 200 reply calls onSmsCodeSent and then startSmsCountdown, in
     * that order. Other replies and errors show a message and never start the countdown.
     */
    void sendSmsCode() {
        String username = mView.getPhone();
        if (validatePhone(username)) {
            return;
        }
        mView.loading();
        mRxManage.add(
                mNetWorkDP.request("https://api.service.example/api/", "sandSmsCode", ApiParams.loginCodeParams(username)).subscribe(response -> {
                    ((LoginView) mView).showContent();
                    if (response.get("code").getAsInt() == 200) {
                        ((LoginView) mView).onSmsCodeSent();
                        ((LoginView) mView).startSmsCountdown();
                    }else{
                        ((LoginView) mView).showError(
                                ApiErrorParser.parseErrorMessage(response, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    ((LoginView) mView).showContent();
                    ((LoginView) mView).showError(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * Delegates entirely to doLogin, so all validation happens there.
     */
    void submit() {
        doLogin();
    }

    void setAgreed(boolean mode) {
        phoneMode = mode;
    }

    /**
     * Builds deviceInfo once per start. fastjson serialises the map, so the key order follows
     * HashMap iteration, not insertion order.
     */
    @Override
    protected void onStart() {
        Map<String, String> params = new HashMap<>();
        params.put("versionCode", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("device", Build.DEVICE);
        params.put("board", Build.BOARD);
        params.put("brand", Build.BRAND);
        deviceInfo = JSON.toJSONString(params);
    }
}
