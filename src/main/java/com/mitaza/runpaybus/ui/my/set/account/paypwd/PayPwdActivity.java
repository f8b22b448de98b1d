/*
 * Sets the new payment password once the SMS code has been verified. The code arrives as an intent
 * extra. When the password layout reports a finished entry, the entry's MD5 is sent to
 * updatePayPass with the code and the stored user id and phone. On code 200 the screen reports
 * result 100, may open the wallet, and finishes. Any error hides the loading dialog and shows the
 * generic network message.
 */
package com.mitaza.runpaybus.ui.my.set.account.paypwd;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.HttpRequester;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.security.Md5Hasher;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.widget.custom.PassWordLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

/**
 * 支付密码
 */
@Route(path = "/my/setPayPwdActivity")
public class PayPwdActivity extends BaseActivity {
    /**
     * Layout
     */
    @BindView(R.id.my_set_accunot_paypwd_title)
    TitleView title;
    @BindView(R.id.paypwd_context_title)
    TextView paypwdContextTitle;
    @BindView(R.id.paypwd_context)
    TextView paypwdContext;
    @BindView(R.id.paypwd_pwl)
    PassWordLayout paypwdPwl;
    /**
     * Other
     */
    @Autowired(name = "verificationCode")
    String verificationCode;// 验证码
    /**
     * Client used for the password update request.
     */
    HttpRequester apiClient = new HttpRequester();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_accunot_paypwd;
    }

    @Override
    protected void initData() {

        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                PayPwdActivity.this.finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // Read straight from the intent as well, so the code is set even if routing injection has
        // not run.
        verificationCode = getIntent().getStringExtra("verificationCode");
        paypwdPwl.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
            }

            @Override
            public void onFinished(String pwd) {
                // Called each time the layout reports a finished entry, so every completed entry
                // sends its own request.
                updatePayPwd(verificationCode, pwd);
            }

            @Override
            public void onNull() {

            }
        });
    }

    void updatePayPwd(final String verificationCode, final String password) {
        // User id and phone are read from the LOGIN preference group when each request is built.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        String phone = PrefsUtils.getString2("LOGIN", "LOGIN_PHONE");
        // 回调
        apiClient.request("https://api.service.example/api/", "updatePayPass", ApiParams.payPassResetParams(userId, verificationCode, Md5Hasher.getInstance().md5(password), phone))
                .subscribe(response -> {
                    showContent();
                    // Only code 200 counts as success; any other code shows nothing and leaves the
                    // screen open for a new entry.
                    if (response.get("code").getAsInt() == 200) {
                        toastShow("设置密码成功");
                        // Result 100 is what PayPwdVerificationActivity checks under request 101
                        // to close itself as well.
                        setResult(100);
                        // When the CACHE guide value equals 3, the wallet screen opens before this
                        // one finishes.
                        if (PrefsUtils.getInt2("CACHE", "NEW_GUIDE_KEY") == 3) {
                            //Run to Wallet
                            ARouter.getInstance().build("/wallet/WalletActivity").navigation();
                        }
                        finish();
                    }
                }, e -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    public void showContent() {
        // The loading dialog is keyed by the activity's local class name.
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String text){
        SafeToast.showToast(text);
    }
}
