/*
 * First step of changing the payment password. On start it shows the stored phone number and
 * requests an SMS code, and the button sends the request again. When the code entry is finished,
 * checkPhoneCode verifies it. On code 200 it opens the password screen with the code under request
 * 101, and it closes itself when that screen returns result 100. Only the SMS request shows a
 * loading dialog, but every response dismisses it.
 */
package com.mitaza.runpaybus.ui.my.set.account.paypwd;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.HttpRequester;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.ViewUtils;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.widget.custom.PassWordLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

/**
 * 短信验证
 */
@Route(path = "/my/setPayPwdVerificationActivity")
public class PayPwdVerificationActivity extends BaseActivity {
    /**
     * Layout
     */
    @BindView(R.id.paypwd_verification_title)
    TitleView title;
    @BindView(R.id.verification_context)
    TextView verificationContext;
    @BindView(R.id.verification_pwl)
    PassWordLayout verificationPwl;
    @BindView(R.id.verification_btn)
    TextView verificationBtn;
    /**
     * Other
     */
    HttpRequester apiClient = new HttpRequester();
    /**
     * Read in initData and used both for the displayed text and for the code check.
     */
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_accunot_paypwd_verification;
    }
    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                PayPwdVerificationActivity.this.finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        phone = PrefsUtils.getString2("LOGIN", "LOGIN_PHONE");
        verificationContext.setText("验证码已发送 +86 " + phone);

        // A code is requested as soon as the screen opens, without waiting for the button.
        sendSmsCode();

        verificationPwl.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {

            @Override
            public void onFinished(String pwd) {
                // Each finished entry sends its own check, with the entered digits as the code.
                apiClient.request("https://api.service.example/api/", "checkPhoneCode", ApiParams.phoneCheckParams(phone, pwd)).subscribe(response -> {
                    showContent();
                    if(response.get("code").getAsInt() == 200){
                        // The verified code goes along as an extra so the next screen can send it
                        // with the new password; request code 101 links the result to
                        // onActivityResult.
                        ARouter.getInstance().build("/my/setPayPwdActivity")
                                .withString("verificationCode", pwd)
                                .navigation(PayPwdVerificationActivity.this.getActivity(), 101);
                    }else {
                        // Any code other than 200 is shown as a wrong code, and the server's
                        // message is not read.
                        toastShow("验证码错误！");
                    }
                }, e -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                });
            }

            @Override
            public void onNull() {
            }
            @Override
            public void onChange(String pwd) {
            }
        });
    }
    /**
     * UI
     */
    @OnClick(R.id.verification_btn)
    public void onViewClicked() {
        // Resending goes through the same request, so the countdown restarts only when the server
        // accepts it.
        sendSmsCode();
    }
    /**
     * Method
     */
    void sendSmsCode() {
        // The dialog is keyed by class name, and both response callbacks dismiss it.
        loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        // 回调
        apiClient.request("https://api.service.example/api/", "modifyPayPassSandSmsCode", ApiParams.businessPayPassParams(userId))
                .subscribe(response -> {
                    showContent();
                    if (response.get("code").getAsInt() == 200) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send does not start it.
                        startCountdown();
                    } else {
                        // The toast shows the server's error message, with the generic network
                        // text as the fallback.
                        toastShow(ApiErrorParser.parseErrorMessage(response, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, e -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                });
    }
    /**
     * Back
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // 100 is the result PayPwdActivity sets after a successful update; any other result,
            // such as going back, keeps this screen open for another try.
            if(resultCode == 100){
                finish();
            }
        }
    }
    /**
     * Global
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String text){
        SafeToast.showToast(text);
    }

    public void startCountdown() {
        ViewUtils.startCountdown(verificationBtn);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
