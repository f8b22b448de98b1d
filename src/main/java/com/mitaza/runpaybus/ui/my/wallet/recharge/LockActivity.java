/*
 * Recharge screen that takes an amount, typed in or picked from six preset tiles, and pays it
 * through WeChat or Alipay. A tap on the recharge button checks the agreement toggle, then calls
 * wechatPay or aliPay according to payType. Both parse and validate the amount field, show a
 * loading dialog and ask the server for a signed order. For Alipay the returned sign goes to
 * LockAlipayRunnable on a new thread, whose result comes back through payHandler and shows a
 * success alert on status 9000. For WeChat the returned fields become a PayReq sent to the WeChat
 * app, and the PAY_SUCCESS subscription made in initData shows the success alert.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.social.WeChatHelper;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.entity.PayResult;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AlertUtils;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.RechargeCheck;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Opened through ARouter by this path; an optional "money" string extra pre-fills the amount
 * field.
 */
@Route(path = "/wallet/LockActivity")
public class LockActivity extends BaseActivity {

    @BindView(R.id.recharge_title)
    TitleView title;
    /**
     * 微信支付Img
     */
    @BindView(R.id.recharge_wechar_pay_img)
    ImageView rechargeWecharPayImg;
    /**
     * 支付宝支付Img
     */
    @BindView(R.id.recharge_alipay_pay_img)
    ImageView rechargeAlipayPayImg;
    /**
     * Six preset-amount tiles; initData collects them into checkouts, and tapping one fills the
     * amount field.
     */
    @BindView(R.id.recharge_checkout_1)
    RechargeCheck rechargeCheckout1;
    @BindView(R.id.recharge_checkout_2)
    RechargeCheck rechargeCheckout2;
    @BindView(R.id.recharge_checkout_3)
    RechargeCheck rechargeCheckout3;
    @BindView(R.id.recharge_checkout_4)
    RechargeCheck rechargeCheckout4;
    @BindView(R.id.recharge_checkout_5)
    RechargeCheck rechargeCheckout5;
    @BindView(R.id.recharge_checkout_6)
    RechargeCheck rechargeCheckout6;
    /**
     * The two method check marks are swapped in onViewClicked to show which method payType
     * selects.
     */
    @BindView(R.id.recharge_wechar_pay_check)
    SquareImageView rechargeWecharPayCheck;
    @BindView(R.id.recharge_alipay_pay_check)
    ImageView rechargeAlipayPayCheck;
    @BindView(R.id.meka_agreement_img)
    ImageView agreementImg;
    @BindView(R.id.recharge_btn)
    Button rechargeBtn;
    /**
     * Both payment methods read and parse this field, not the money field; moneyFilter limits what
     * can be typed into it.
     */
    @BindView(R.id.recharge_money_et)
    EditText rechargeMoneyEt;

    /**
     * Tiles in display order, filled once in initData; resetCheckColors walks it so that only the
     * tapped tile stays highlighted.
     */
    List<RechargeCheck> checkouts = new ArrayList<RechargeCheck>();
    /**
     * Amount from the intent or from the last tapped tile, without the 元 suffix; payment reads the
     * text field, so any typing after a tile tap takes effect.
     */
    String money;
    /**
     * 1 selects WeChat and 2 selects Alipay; set by the method rows in onViewClicked, WeChat by
     * default.
     */
    int payType = 1;
    /**
     * Starts as accepted; while false the recharge button only shows a toast.
     */
    boolean agreed = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_recharge;
    }


    @Override
    protected void initData() {
        // When the extra is absent or empty, the field keeps its layout text.
        money = getIntent().getStringExtra("money");
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        checkouts.add(rechargeCheckout1);
        checkouts.add(rechargeCheckout2);
        checkouts.add(rechargeCheckout3);
        checkouts.add(rechargeCheckout4);
        checkouts.add(rechargeCheckout5);
        checkouts.add(rechargeCheckout6);

        // The intent amount is written before moneyFilter is installed, so it is not trimmed by
        // the filter.
        if (!TextUtils.isEmpty(money)) {
            rechargeMoneyEt.setText(money);
        }
        for (RechargeCheck check : checkouts) {
            check.showTab(8);
            // Example: a tile reading "50元" sets money to "50" and the field to "50.00"; every
            // tile is cleared before this one is highlighted, so the reset cannot undo the new
            // highlight.
            check.setCall(checked -> {
                money = check.getMoney().replace("元", "");
                rechargeMoneyEt.setText(money + ".00");
                resetCheckColors();
                check.setCheckColor(true);
            });
        }
        rechargeMoneyEt.setFilters(new InputFilter[]{moneyFilter});
        // Shows the success alert for each PAY_SUCCESS event; the subscription is kept in
        // mRxManage with the screen's other requests.
        mRxManage.add(mRxManage.register("PAY_SUCCESS").subscribe(event -> AlertUtils.show("充值成功", LockActivity.this)));
    }

    void resetCheckColors() {
        for (RechargeCheck check : checkouts) {
            check.setCheckColor(false);
        }
    }

    /**
     * A Handler made with no looper binds to the thread that creates it; as a field it is built
     * with the activity on the main thread, so handleMessage runs on the UI thread.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 comes from LockAlipayRunnable, and obj is the map returned by payV2.
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any status other than 9000 shows nothing.
                        AlertUtils.show("充值成功", LockActivity.this);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void loading() {
        // The loading dialog is keyed by the local class name; showContent dismisses it with the
        // same key.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @OnClick({R.id.recharge_wechar_pay_layout, R.id.recharge_alipay_pay_layout, R.id.recharge_wallet_help,
            R.id.meka_agreement_img, R.id.recharge_btn, R.id.tv_recAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Selects WeChat and shows the check mark on its row only.
            case R.id.recharge_wechar_pay_layout:
                payType = 1;
                rechargeWecharPayCheck.setImageResource(R.mipmap.img_wallet_pay_check);
                rechargeAlipayPayCheck.setImageResource(R.mipmap.img_wallet_pay_uncheck);
                break;
            // Selects Alipay and shows the check mark on its row only.
            case R.id.recharge_alipay_pay_layout:
                payType = 2;
                rechargeWecharPayCheck.setImageResource(R.mipmap.img_wallet_pay_uncheck);
                rechargeAlipayPayCheck.setImageResource(R.mipmap.img_wallet_pay_check);
                break;
            case R.id.recharge_wallet_help:
                ARouter.getInstance().build("/web/WebActivity")
                        .withString("url", "http://web.site.example/webApp/#/recRule")
                        .navigation();
                break;
            case R.id.meka_agreement_img:
                // Each tap flips the agreement and swaps its image to match.
                agreed = !agreed;
                if (agreed) {
                    agreementImg.setImageResource(R.mipmap.img_wallet_agreement_check);
                } else {
                    agreementImg.setImageResource(R.mipmap.img_wallet_agreement_uncheck);
                }
                break;
            case R.id.recharge_btn:
                // Payment starts only with the agreement accepted; any payType other than 1 or 2
                // does nothing.
                if (!agreed) {
                    toastShow("请同意支付协议");
                    return;
                }
                if (payType == 1) {
                    wechatPay();
                } else if (payType == 2) {
                    aliPay();
                }
                break;
            case R.id.tv_recAgreement:
                //跳转到充值提现服务协议
                ARouter.getInstance().build("/web/WebViewActivity")
                        .withString("title", "充值/提现服务协议")
                        .withString("url", "http://web.site.example/webMApp/#/recAgreement")
                        .navigation();
                break;
        }
    }

    void aliPay() {
        double money = 0;
        // Unparseable text leaves money at 0, which the next check rejects.
        try {
            money = Double.parseDouble(rechargeMoneyEt.getText().toString().trim());
        } catch (Exception ex) {
            ex.getMessage();
        }
        // Examples: "abc" or "0" fail here; "0.005" and "-3" fail the next check; "0.01" passes.
        if (money == 0) {
            toastShow("请输入正确的金额");
            return;
        }
        if (money < 0.01) {
            toastShow("请输入正确的金额");
            return;
        }
        loading();
        // The user id saved under LOGIN is sent with the amount.
        String uid = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        // The amount is sent as String.valueOf(double), so a field reading "10.00" goes out as
        // "10.0".
        mRxManage.add(mNetWorkDP.request("https://service.example/api/", "investSurplusAliPay", ApiParams.investParams(uid, String.valueOf(money)))
                .subscribe(jsonObject -> {
                    // The dialog is dismissed before either outcome is handled.
                    showContent();
                    int code = jsonObject.get("code").getAsInt();
                    if (code == 200) {
                        JsonObject data = jsonObject.getAsJsonObject("data");
                        String sign = data.get("sign").getAsString();
                        Runnable payRunnable = new LockAlipayRunnable(LockActivity.this, sign);
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread
                        // and its result returns through payHandler.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        // Shows the server's error message when it can be parsed, otherwise the
                        // generic network error text.
                        toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    // Transport or parse failure: dismiss the dialog and show the generic network
                    // error.
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    void wechatPay() {
        // Same parsing and amount rules as aliPay.
        double money = 0;
        try {
            money = Double.parseDouble(rechargeMoneyEt.getText().toString().trim());
        } catch (Exception ex) {
            ex.getMessage();
        }
        if (money == 0) {
            toastShow("请输入正确的金额");
            return;
        }
        if (money < 0.01) {
            toastShow("请输入正确的金额");
            return;
        }
        // A true result means the WeChat client is missing; the check runs before loading, so no
        // dialog is left open.
        if (WeChatHelper.registerAndCheckMissing(AppContext.getAppContext())) {
            SafeToast.showToast("您的设备未安装微信客户端");
            return;
        }
        loading();
        String uid = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        // Unlike aliPay, the parameters come from investAmountParams.
        mRxManage.add(mNetWorkDP.request("https://service.example/api/", "investSurplusWeChatPay", ApiParams.investAmountParams(uid, String.valueOf(money)))
                .subscribe(jsonObject -> {
                    showContent();
                    int code = jsonObject.get("code").getAsInt();
                    if (code == 200) {
                        JsonObject data = jsonObject.getAsJsonObject("data");
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(LockActivity.this, null);
                        msgApi.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq request = new PayReq();
                        // Every PayReq field is copied as a string from the matching key of the
                        // server's data object.
                        request.appId = data.get("appid").getAsString();
                        request.partnerId = data.get("partnerid").getAsString();
                        request.prepayId = data.get("prepayid").getAsString();
                        request.packageValue = data.get("package").getAsString();
                        request.nonceStr = data.get("noncestr").getAsString();
                        request.timeStamp = data.get("timestamp").getAsString();
                        request.sign = data.get("sign").getAsString();
                        // This hands the order to the WeChat app; the outcome is not handled here.
                        msgApi.sendReq(request);
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    public void showContent() {
        // Closes the dialog opened by loading, using the same class-name key.
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String message) {
        SafeToast.showToast(message);
    }

    // 限制金额的小数位数
    InputFilter moneyFilter = (source, start, end, dest, dstart, dend) -> {
        // Empty source means a deletion, which is always accepted.
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        // "12." splits into one part, so no limit applies until a digit follows the point.
        String[] fraction = dest.toString().split("\\.");
        if (fraction.length > 1) {
            String des = fraction[0];
            String point = fraction[1];
            // Insert lands in the integer part: accepted unless that part starts with "0", the
            // insert is after its first character and the fraction already has two digits.
            // Example: typing "5" at 1 in "0.12" gives count 1, so the insert is emptied.
            if (dstart <= des.length()) {
                if (des.startsWith("0") && dstart >= 1) {
                    int count = (point.length() + 1) - 2;
                    if (count > 0) {
                        return source.subSequence(start, Math.max(start, end - count));
                    }
                }
                return null;
            } else {
                // Insert lands in the fraction. Example: "3.4" plus "5" gives count 0, accepted as
                // "3.45"; "3.45" plus "6" gives count 1 and returns an empty sequence, so the text
                // stays "3.45".
                int count = (point.length() + 1) - 2;
                if (count > 0) {
                    return source.subSequence(start, Math.max(start, end - count));
                }
            }
        }
        return null;
    };
}
