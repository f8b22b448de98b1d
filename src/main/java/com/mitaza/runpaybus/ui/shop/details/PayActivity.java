/*
 * Payment screen for one business. It takes its title from the intent, reads an amount typed by
 * the user, and opens a pay-password dialog when the button is tapped. Once the password is
 * entered, the dialog is cleared and dismissed, and requestPay sends the business id, the stored
 * user id, the amount and the MD5 digest of the password to the businessNearPay endpoint. A
 * response code of 200 shows a success alert, any other code shows the server's msg, and a request
 * error shows the network error text.
 */
package com.mitaza.runpaybus.ui.shop.details;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.security.Md5Hasher;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.dialog.PayPwdDialog;
import com.mitaza.runpaybus.utils.general.AlertUtils;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

/**
 * Registered with ARouter under this path. Callers supply the "title" and "businessId" extras that
 * initData reads.
 */
@Route(path = "/shop/PayActivity")
public class PayActivity extends BaseActivity {

    @BindView(R.id.comment_title)
    TitleView comment_title;

    @BindView(R.id.shop_comment_context)
    EditText shop_comment_context;

    /**
     * Read once in initData and sent with every pay request. It is null if the intent had no such
     * extra.
     */
    String businessId;

    /**
     * Kept in a field because the dialog's own callbacks use this field to clear and dismiss it.
     */
    PayPwdDialog payPwdDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_pay;
    }

    @Override
    protected void initData() {

        comment_title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        String bussiness_name = getIntent().getStringExtra("title");
        businessId = getIntent().getStringExtra("businessId");

        comment_title.setTitle(bussiness_name);

        SpannableString ss = new SpannableString("询问服务员后输入");
        // 设置字体大小，true 表示单位为 dip
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        // The span covers the whole hint, so only the placeholder text is set to 15dip and typed
        // text keeps its own size.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannedString ssOut = new SpannedString(ss);
        shop_comment_context.setHint(ssOut);
    }

    @OnClick(R.id.recharge_btn)
    public void registerCkche(View view) {
        String amount = shop_comment_context.getText().toString();
        // Only emptiness is checked, and the text is passed on exactly as typed. For example,
        // typing 12.5 puts 12.5 into both the dialog message and the price parameter.
        if (TextUtils.isEmpty(amount)) {
            SafeToast.showText("请输入金额！");
            return;
        }
        payPwdDialog = new PayPwdDialog("支付金额" + amount + "元", getActivity(), R.style.dialog, new PayPwdDialog.PayPwdCallback() {
            @Override
            public void onPasswordFinished(String password) {
                // The dialog is cleared and closed before the request starts, so the entered
                // digits do not stay in it.
                payPwdDialog.clearPassword();
                payPwdDialog.dialogDismiss();
                requestPay(password, amount);
            }

            @Override
            public void onForgetPassword() {
                payPwdDialog.clearPassword();
                payPwdDialog.dialogDismiss();
                // This screen stays open while the pay-password setup screen is opened by its
                // route path.
                ARouter.getInstance().build("/my/setPayPwdVerificationActivity").navigation();
            }
        });
        payPwdDialog.show();
    }

    void requestPay(String password, String price) {
        // User id read from the LOGIN preferences and sent as the payer.
        String loginMessage = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        // The subscription is added to mRxManage. The success and error handlers both call
        // showContent first, which dismisses the loading dialog keyed by this activity's class
        // name.
        mRxManage.add(
                mNetWorkDP.request("https://shop-api.example/api/", "businessNearPay",
                        ApiParams.businessPayParams(businessId,loginMessage,price, Md5Hasher.getInstance().md5(password))
                ).subscribe(jsonObject -> {
                    showContent();
                    // Only code 200 counts as paid. Any other code shows the msg string from the
                    // same response.
                    if(jsonObject.get("code").getAsInt()==200){
                        AlertUtils.show("支付成功",this);
                    }else{
                        toastShow(jsonObject.get("msg").getAsString());
                    }
                },throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                })
        );
    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    /**
     * Returns this activity, which serves as the dialog's context and as the source of the
     * loading-dialog key.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }
}
