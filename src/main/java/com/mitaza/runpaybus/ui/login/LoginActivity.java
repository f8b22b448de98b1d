/*
 * Login screen with two steps on one layout. The user enters a phone number and the presenter
 * sends an SMS code; the screen then switches to a code-entry step in which the same button
 * submits. QQ and WeChat buttons start third-party login, and the QQ result comes back through
 * onActivityResult into qqListener and on to the presenter as an openid. The presenter drives the
 * screen through LoginView callbacks such as startSmsCountdown, onSmsCodeSent and
 * onNewUserChecked, the last of which routes to the next screen by user status.
 */
package com.mitaza.runpaybus.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.component.permission.PermissionHelper;
import com.mitaza.runpaybus.social.QqLogin;
import com.mitaza.runpaybus.social.WeChatHelper;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.KeyboardUtils2;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.ViewUtils;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONObject;

/**
 * 登录界面
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.login_iphone_ed)
    EditText iphoneEd;
    @BindView(R.id.login_verification_ed)
    EditText verificationEd;
    @BindView(R.id.login_send_verification_tv)
    TextView sendVerificationTv;
    @BindView(R.id.login_verification_line_tv)
    TextView verificationLineTv;
    @BindView(R.id.login_call_verification_tv)
    TextView callVerificationTv;
    @BindView(R.id.login_title_tv)
    TextView titleTv;
    @BindView(R.id.login_tip_tv)
    TextView tipTv;
    @BindView(R.id.login_phone_colse_img)
    ImageView phoneColseImg;
    @BindView(R.id.login_verification_colse_img)
    ImageView verificationColseImg;
    @BindView(R.id.login_phone_layout)
    AutoLinearLayout phoneLayout;
    @BindView(R.id.login_verification_layout)
    AutoLinearLayout verificationLayout;
    @BindView(R.id.login_login_btn)
    Button loginBtn;
    @BindView(R.id.login_vv)
    VideoView loginVv;
    @BindView(R.id.login_checkout_img)
    SquareImageView loginCheckoutImg;

    /**
     * Decides what the login button does: true sends an SMS code, false submits the code.
     * startSmsCountdown sets it to false, and this class never sets it back to true.
     */
    boolean phoneMode = true;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // The background video is played from a resource inside this app's package, addressed by
        // the package name and a fixed numeric path segment.
        String uri = "android.resource://" + getPackageName() + "/2131689472";
        loginVv.setVideoURI(Uri.parse(uri));
        loginVv.start();
        loginVv.setOnPreparedListener(mp -> {
            //开始播放器
            mp.start();
            //循环播放
            mp.setLooping(true);
        });

        ViewUtils.bindButtonEnabled(loginBtn, iphoneEd);
        ViewUtils.bindButtonEnabled(loginBtn, verificationEd);

        ViewUtils.bindClearButton(phoneColseImg, iphoneEd);
        ViewUtils.bindClearButton(verificationColseImg, verificationEd);

        // The callback given to PermissionHelper.allPermissions is empty, so nothing on this
        // screen waits on its result.
        PermissionHelper.allPermissions(this, () -> {

        });
    }


    @OnClick(R.id.login_login_btn)
    void loginBtn() {
        // In phone mode the button asks for an SMS code; after startSmsCountdown has run, it
        // submits the phone and code instead.
        if (phoneMode)
            mPresenter.sendSmsCode();
        else
            mPresenter.submit();
    }


    @OnClick(R.id.login_send_verification_tv)
    void sendVerificationBtn() {
        mPresenter.sendSmsCode();
    }


    @Override
    public String getPhone() {
        return iphoneEd.getText().toString();
    }


    @Override
    public String getCode() {
        return verificationEd.getText().toString();
    }

    IUiListener qqListener = new IUiListener() {
        // Handles the QQ login result. A null or empty JSON result is ignored. An openid that is
        // missing or unreadable leaves openId empty, so nothing happens. A non-empty openid shows
        // a toast and is passed to the presenter. The result is expected to be a JSONObject, since
        // it is cast directly.
        @Override
        public void onComplete(Object o) {
            if (o == null) {
                return;
            }
            JSONObject jsonResponse = (JSONObject) o;
            if (jsonResponse != null && jsonResponse.length() == 0) {
                return;
            }
            String openId = "";
            try {
                openId = jsonResponse.getString("openid");
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(openId)) {
                toastShow("登录成功");
                mPresenter.thirdPartyLogin(openId);
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(UiError uiError) {

        }
    };

    @OnClick(R.id.login_checkout_img)
    void agreementImg() {
        // Toggles the presenter's agreed flag and swaps the checkbox image to match; agreement()
        // below does the same, so tapping the text or the box has one effect.
        if (mPresenter.isAgreed()) {
            mPresenter.setAgreed(false);
            loginCheckoutImg.setImageResource(R.mipmap.img_login_uncheckout);
        } else {
            mPresenter.setAgreed(true);
            loginCheckoutImg.setImageResource(R.mipmap.img_login_checkout);
        }
    }

    @OnClick(R.id.login_agreement)
    void agreement() {
        if (mPresenter.isAgreed()) {
            mPresenter.setAgreed(false);
            loginCheckoutImg.setImageResource(R.mipmap.img_login_uncheckout);
        } else {
            mPresenter.setAgreed(true);
            loginCheckoutImg.setImageResource(R.mipmap.img_login_checkout);
        }
    }

    @OnClick(R.id.login_wechat_img)
    void wechatImg() {
        WeChatHelper.loginWithWeChat(getActivity());
    }

    @OnClick(R.id.login_qq_img)
    void qqImg() {
        QqLogin.login(getActivity(), qqListener);
    }

    /**
     * 初始化验证码页面
     */
    @Override
    public void startSmsCountdown() {
        // Switches to the code step. phoneMode false makes the next login-button press submit, the
        // phone row is hidden, the code row is shown and any old code is cleared. The tip puts a
        // plus sign before the phone as typed; for example, 12345 gives 验证码发送至+12345.
        phoneMode = false;
        verificationLayout.setVisibility(View.VISIBLE);
        phoneLayout.setVisibility(View.GONE);

        verificationEd.setText("");

        verificationLineTv.setVisibility(View.GONE);
        callVerificationTv.setVisibility(View.GONE);
        titleTv.setText("请输入验证码");
        tipTv.setText("验证码发送至+" + getPhone());
    }

    @Override
    public void onSmsCodeSent() {
        // Focuses the code field with the keyboard shown and starts ViewUtils' countdown on
        // sendVerificationTv.
        KeyboardUtils2.focusAndShowKeyboard(verificationEd);
        ViewUtils.startCountdown(sendVerificationTv);
    }

    /**
     * 对应是申请的QQ登录activity code
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code goes to Tencent.onActivityResultData with qqListener, which then
        // calls onComplete; every code still reaches super.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewUserChecked(int userStatus) {
        // Routes by status: 0 and 4 open ShopRegisterBasicActivity, 1 and 3 open
        // ShopRegisterStatusActivity with extra stuts 2 or 3, 2 opens MainActivity, and any other
        // value does nothing. For example, userStatus 3 opens the status screen with stuts 3. This
        // activity is not finished here.
        switch (userStatus) {
            case 0:
            case 4:
                ARouter.getInstance().build("/shop/ShopRegisterBasicActivity")
                        .navigation();
                break;
            case 1:
                ARouter.getInstance().build("/shop/ShopRegisterStatusActivity")
                        .withInt("stuts", 2)
                        .navigation();
                break;
            case 2:
                ARouter.getInstance().build("/main/MainActivity")
                        .navigation();
                break;
            case 3:
                ARouter.getInstance().build("/shop/ShopRegisterStatusActivity")
                        .withInt("stuts", 3)
                        .navigation();
                break;
        }
    }

    @Override
    public void loading() {
        // Both show and dismiss pass this activity's local class name, so dismissLoading receives
        // the same tag that showLoading was given.
        LoadingDialogUtils.showLoading(this, getActivity().getLocalClassName());
    }

    @Override
    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    @Override
    public void showDialogMessage(String diagMess) {
        LoadingDialogUtils.showToast(this, diagMess);
    }

    @Override
    public void toastShow(String message) {
        SafeToast.showToast(message);
    }

    @Override
    public void showError(String message) {
        toastShow(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
