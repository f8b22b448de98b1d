/*
 * Shows the signed-in account's remaining balance and links to recharge and withdrawal web pages.
 * initData sets up the title and starts loadBalance. loadBalance shows a loading dialog and
 * requests getSurplusMoney with the stored user id, then writes the balance into walletAllMoney or
 * shows the server's message. Both buttons open WebActivity through ARouter with a url extra, and
 * the withdrawal link adds the stored login token and user id as query parameters.
 */
package com.mitaza.runpaybus.ui.my.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.RichTextView;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/wallet/WalletActivity")
public class WalletActivity extends BaseActivity {
    @BindView(R.id.my_set_title)
    TitleView title;
    @BindView(R.id.wallet_all_money)
    TextView walletAllMoney;
    @BindView(R.id.wallet_withdraw_deposit_rtv)
    RichTextView walletWithdrawDepositRtv;
    @BindView(R.id.wallet_recharge_rtv)
    RichTextView walletRechargeRtv;

    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        loadBalance();
    }

    /**
     * The success and the error callbacks both dismiss the loading dialog. On error no message is
     * shown and the balance keeps its layout text.
     */
    private void loadBalance() {
        loading();
        // The same LOGIN_USERID value is sent as businessId when opening the withdrawal page.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://busapi.company.example/api/", "getSurplusMoney",
                ApiParams.businessShopParams(userId)).subscribe(response -> {
            showContent();
            // Only code 200 counts as success; any other code shows the reply's msg as a toast.
            if (response.get("code").getAsInt() == 200) {
                JsonObject data = response.getAsJsonObject("data");
                // The server's string is shown exactly as sent, with no formatting.
                String surplusMoney = data.get("surplusMoney").getAsString();
                walletAllMoney.setText(surplusMoney);

            } else {
                toastShow(response.get("msg").getAsString());
            }
        }, throwable -> {
            showContent();
        }));

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.wallet_recharge_rtv, R.id.wallet_withdraw_deposit_rtv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_recharge_rtv:
                ARouter.getInstance().build("/web/WebActivity").withString("url", "http://www.company.example/webMApp/#/wallet").navigation();

                break;
            case R.id.wallet_withdraw_deposit_rtv:
                // Token and id are read at tap time, so the page gets the login values current at
                // that moment.
                String token = PrefsUtils.getString2("LOGIN", "LOGIN_TOKEN");
                String businessId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
                ARouter.getInstance().build("/web/WebActivity").withString("url", "https://www.company.example/webMApp/#/withdrawal?tokenCode=" + token + "&businessId=" + businessId).navigation();

                break;
        }
    }

    /**
     * loading and showContent pass the same local class name to LoadingDialogUtils, which pairs
     * each show with its dismiss.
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


}
