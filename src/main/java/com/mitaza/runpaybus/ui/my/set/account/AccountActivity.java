/*
 * Account settings screen that requests the user's security summary once on start and turns the
 * response into tips on three rows: a day count on the outlogin row, whether a payment password
 * exists, and the bound phone number. Row clicks go through the router, either to the
 * payment-password verification screen or to a web page passed as the "url" extra. A loading
 * dialog is shown before the request and dismissed in both the success and the error callback.
 */
package com.mitaza.runpaybus.ui.my.set.account;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.MyDataTextView;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/my/setAccunotActivity")
public class AccountActivity extends BaseActivity {

    @BindView(R.id.my_set_accunot_title)
    TitleView title;
    @BindView(R.id.my_set_accunot_exchange_phone)
    MyDataTextView mySetAccunotExchangePhone;
    @BindView(R.id.my_set_accunot_exchange_pay_pwd)
    MyDataTextView mySetAccunotExchangePayPwd;
    @BindView(R.id.my_set_accunot_outlogin)
    MyDataTextView mySetAccunotOutlogin;



    /**
     * Set from the response's payPass value; only the exact string "1" counts as set, so null or
     * any other value makes the row offer to create a password.
     */
    boolean payPwdSet;
    /**
     * Starts empty so that, when the response carries a null accPhone, the phone row falls back to
     * the number saved at login.
     */
    String accPhone = "";
    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        loadSecurityInfo();

    }

    /**
     * Show and dismiss use the same key, the activity's local class name, so showContent closes
     * the dialog this screen opened.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());

    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());

    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_accunot;
    }



    @OnClick({R.id.my_set_accunot_exchange_phone, R.id.my_set_accunot_exchange_pay_pwd, R.id.my_set_accunot_outlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_set_accunot_exchange_phone:
                break;
            case R.id.my_set_accunot_exchange_pay_pwd:
                // Changing and creating the payment password both start at this one verification
                // route, whichever tip payPwdSet produced.
                ARouter.getInstance().build("/my/setPayPwdVerificationActivity").navigation();
                break;
            case R.id.my_set_accunot_outlogin:
                ARouter.getInstance().build("/web/WebActivity")
                        .withString("url", "https://www.merchant.example/webMApp/#/closeMerchant")
                        .navigation();

                break;
        }
    }

    /**
     * Requests the security data with the user id stored under the LOGIN prefs; the fields are
     * applied only when code is 200, and any other code shows the server's message via
     * ApiErrorParser, falling back to the generic network-error text.
     */
    void loadSecurityInfo() {
        loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        mNetWorkDP.request("https://busapi.merchant.example/api/", "getAccountsSecurity",
                ApiParams.businessWalletParams(userId))
                .subscribe(jsonObject -> {
                    showContent();
                    if (jsonObject.get("code").getAsInt() == 200) {
                        JsonObject object = jsonObject.getAsJsonObject("data");
                        // A null days value becomes an empty string, so the outlogin tip still
                        // renders, just without a number.
                        String days = object.get("days").isJsonNull() ? "" : object.get("days").getAsString();
                        String bnkAvail = object.get("payPass").isJsonNull() ? "" : object.get("payPass").getAsString();
                        if (!object.get("accPhone").isJsonNull()) {
                            accPhone = object.get("accPhone").getAsString();
                        }
                        payPwdSet = "1".equals(bnkAvail);

                        mySetAccunotOutlogin.setTip("（满365天即可申请，已满"+days+"天）");
                        mySetAccunotExchangePayPwd.setTip(payPwdSet ? "修改支付密码" : "创建支付密码");
                        //取出手机号码
                        String phoneNum = PrefsUtils.getString2("LOGIN", "LOGIN_PHONE");
                        mySetAccunotExchangePhone.setTip(!TextUtils.isEmpty(accPhone) ? accPhone : phoneNum);
                    }else {
                        toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                });
    }
}
