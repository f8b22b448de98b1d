/*
 * Shows recharge help text that is loaded from the server when the screen starts. initData sets
 * the title bar's back action to close the screen and then calls requestHelpContent. That method
 * shows a loading dialog, reads the stored client id, and sends it as the only parameter of one
 * request. The reply dismisses the dialog and then either fills the help TextView or shows a
 * toast. The subscription is added to mRxManage along with the activity's other subscriptions.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge.help;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/wallet/RechargeHelpActivity")
public class RechargeHelpActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_help;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @BindView(R.id.recharge_title)
    TitleView title;
    @BindView(R.id.recharge_help_context)
    TextView rechargeHelpContext;

    @Override
    protected void initData() {
        // The back arrow closes the screen, and the right-hand action is left empty.
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        requestHelpContent();
    }


    public void loading() {
        // The dialog is keyed by the local class name, and showContent dismisses it with the same
        // key.
        LoadingDialogUtils.showLoading(getActivity(),getActivity().getLocalClassName());
    }
    public void showContent() {

        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String msg) {

        SafeToast.showToast(msg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    void requestHelpContent() {

        loading();
        // The client id is read from the "LOGIN" preferences, and its value is passed on without
        // any check.
        String clientId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "checkBonusInvestIsFirst", ApiParams.clientIdOnlyParams(clientId))
                .subscribe((object ) -> {

                    // The dialog is dismissed first on both the success and the error path, so a
                    // reply never leaves it on screen.
                    showContent();
                    // Only code 200 counts as success, and "data" is then read as a plain string.
                    // Any other code shows the server's parsed message, which falls back to the
                    // generic network-error text.
                    if (object.get("code").getAsInt() == 200) {

                        JsonElement datas = object.get("data");
                        rechargeHelpContext.setText(datas.getAsString());

                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(object, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }

                }, e ->{
                    // A transport or parsing failure shows only the generic network-error text.
                    showContent();
                    toastShow( AppContext.getAppContext().getString(R.string.txt_network_error));

                    }));
    }
}
