/*
 * Lets the signed-in user withdraw wallet balance in one of up to six preset amounts, by WeChat or
 * by a second payout route chosen through payType. initData loads the balance and the cash-out
 * rules from the server, wires the amount cards and builds the password dialog; the rules response
 * fills each card's amount and fee. The withdraw button runs checkBeforeWithdraw. It confirms that
 * a payment password exists, the agreement is ticked and the balance covers the chosen amount,
 * then opens a password dialog. On the WeChat path the password is kept in payPassword and WeChat
 * login starts; an OPENID_GET event later drives the openid lookup and cashoutWeChat. The other
 * path passes the entered password straight to cashoutAliPay.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.security.Md5Hasher;
import com.mitaza.runpaybus.social.WeChatHelper;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.dialog.PayPwdDialog;
import com.mitaza.runpaybus.ui.dialog.ToastDialog;
import com.mitaza.runpaybus.utils.general.AlertUtils;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.RechargeCheck;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提现界面
 */

@Route(path = "/wallet/DrawActivity")
public class DrawActivity extends BaseActivity {

    @BindView(R.id.recharge_title)
    TitleView title;
    @BindView(R.id.recharge_wechar_pay_img)
    ImageView rechargeWecharPayImg;
    @BindView(R.id.recharge_alipay_pay_img)
    ImageView rechargeAlipayPayImg;
    @BindView(R.id.recharge_wallet_help)
    SquareImageView rechargeWalletHelp;
    @BindView(R.id.recharge_allmoney)
    TextView rechargeAllmoney;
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
    @BindView(R.id.recharge_wechar_pay_check)
    SquareImageView rechargeWecharPayCheck;
    @BindView(R.id.recharge_wechar_pay_layout)
    AutoRelativeLayout rechargeWecharPayLayout;
    @BindView(R.id.recharge_alipay_pay_check)
    ImageView rechargeAlipayPayCheck;
    @BindView(R.id.recharge_alipay_pay_layout)
    AutoRelativeLayout rechargeAlipayPayLayout;
    @BindView(R.id.meka_agreement_layout)
    AutoLinearLayout mekaAgreementLayout;
    @BindView(R.id.meka_agreement_img)
    SquareImageView agreementImg;

    /**
     * Holds the six amount cards in screen order, so index 0 is rechargeCheckout1. It is filled in
     * initData and walked when highlighting cards or reading the chosen amount.
     */
    List<RechargeCheck> checkList = new ArrayList<>();
    /**
     * Chosen amount without the 元 suffix, so card text "50元" becomes "50". It stays null until a
     * card with an amount is tapped or checkBeforeWithdraw reads it from the checked card. Both
     * cash-out requests send this value.
     */
    String selectedMoney;
    /**
     * 1 selects the WeChat route and 2 the other route. The two payment layout clicks set it, and
     * it stays 1 until the other layout is tapped.
     */
    int payType = 1;
    /**
     * Starts true, so the agreement counts as accepted until its image is tapped.
     * checkBeforeWithdraw stops with a toast while this is false.
     */
    boolean agreementChecked = true;
    /**
     * Password dialog for the WeChat route, created once in initData and reused on every withdraw.
     */
    private PayPwdDialog payPwdDialog;
    /**
     * Rebuilt on each withdraw by the second route, so its heading text carries the current
     * selectedMoney.
     */
    private PayPwdDialog withdrawPwdDialog;
    /**
     * Plain password entered in payPwdDialog. It is kept here so cashoutWeChat can hash it once
     * the openid arrives in a later, separate callback.
     */
    private String payPassword;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_recharge;
    }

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

        // Both requests are asynchronous. The rule callback writes to the card fields directly
        // rather than through checkList.
        loadBalance();
        loadCashoutRule();
        checkList.add(rechargeCheckout1);
        checkList.add(rechargeCheckout2);
        checkList.add(rechargeCheckout3);
        checkList.add(rechargeCheckout4);
        checkList.add(rechargeCheckout5);
        checkList.add(rechargeCheckout6);

        for (RechargeCheck check : checkList) {
            // Hides each card's corner tab; loadCashoutRule may show it again on the first card.
            check.showTab(View.GONE);
            // Tap handler. When the card has an amount, it stores the amount without 元, clears
            // every card's highlight, then highlights this card. A card that still has no amount
            // skips the clearing, so it is highlighted alongside whichever card was already lit.
            check.setCall(isSelf -> {
                if (!TextUtils.isEmpty(check.getMoney())) {
                    selectedMoney = check.getMoney().replace("元", "");
                    resetCheckColor();
                }
                check.setCheckColor(true);

            });
        }
        // Highlights the first card by default; selectedMoney is not set here.
        checkList.get(0).setCheckColor(true);

        // When a password is completed, it is stored in payPassword before the dialog is cleared
        // and closed, and then WeChat login starts. cashoutWeChat reads payPassword later, so this
        // assignment has to come before the OPENID_GET event.
        payPwdDialog = new PayPwdDialog(DrawActivity.this.getActivity(), R.style.dialog, new PayPwdDialog.PayPwdCallback() {
            @Override
            public void onPasswordFinished(String pwd) {
                payPassword = pwd;
                payPwdDialog.clearPassword();
                payPwdDialog.dialogDismiss();
                openWeChat(pwd);
            }

            @Override
            public void onForgetPassword() {
                payPwdDialog.clearPassword();
                payPwdDialog.dialogDismiss();
                ARouter.getInstance().build("/my/setPayPwdVerificationActivity")
                        .navigation();

            }
        });

        // Listens for OPENID_GET events. Each payload is cast to String and passed to
        // ApiParams.wechatAuthParams for the WeChat OAuth access_token request. The openid in that
        // response starts cashoutWeChat, and a failed request only shows the network-error toast.
        // Both subscriptions are added to mRxManage along with the activity's other requests.
        mRxManage.add(mRxManage.register("OPENID_GET")
                .subscribe(o -> mRxManage.add(mNetWorkDP.request("https://api.weixin.qq.com/sns/oauth2/", "access_token",
                        ApiParams.wechatAuthParams((String) o))
                        .subscribe(clientWallet -> {
                                    String openid = clientWallet.get("openid").getAsString();
                                    cashoutWeChat(openid);
                                }
                                , throwable -> {
                                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                                }))));

    }

    /**
     * Runs the pre-withdraw checks asynchronously and returns false immediately; the outcome is
     * acted on only inside the callback. The server is first asked whether a payment password is
     * set. Code 200 continues to the local checks, any other code offers the password setup
     * screen, and a failed request shows the network-error toast. Both callbacks close the loading
     * indicator.
     */
    private boolean checkBeforeWithdraw() {
        loading();
        String clientId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.walletapp.example/api/", "checkClientIsSettingPayPass", ApiParams.clientIdOnlyParams(clientId))
                .subscribe(object -> {
                    showContent();
                    int code = object.get("code").getAsInt();
                    if (code == 200) {
                        // The checks run in this order: agreement, then a non-empty and non-zero
                        // balance, then balance against the chosen amount, then the payment route.
                        if (!agreementChecked) {
                            toastShow("请同意支付协议");
                            return;
                        }
                        String userMoney = rechargeAllmoney.getText().toString();
                        // The balance is the on-screen text that loadBalance set. An empty value
                        // or exactly "0.00" counts as nothing to withdraw.
                        if (TextUtils.isEmpty(userMoney) || "0.00".equals(userMoney)) {
                            toastShow("提现金额不足");
                            return;
                        }
                        // Takes selectedMoney from the first card whose getCheck() is true,
                        // replacing the value stored by the tap handler. If no card is checked,
                        // the earlier value stays.
                        for (RechargeCheck check : checkList) {
                            if (check.getCheck()) {//选中check
                                selectedMoney = check.getMoney().replace("元", "");
                                break;
                            }
                        }
                        double selectedMoneyDouble = Double.valueOf(selectedMoney);
                        double customMoneyDouble = Double.valueOf(userMoney);
                        // Both values pass through double before becoming BigDecimal, so the
                        // comparison uses the double values. For example, balance "30.00" against
                        // selected "50" gives compareTo -1 and the insufficient-balance toast,
                        // while "50.00" against "50" gives 0 and the withdraw goes on.
                        BigDecimal accountBalanceBigDecimal = new BigDecimal(customMoneyDouble);
                        BigDecimal withdrawMoneyBigDecimal = new BigDecimal(selectedMoneyDouble);
                        if (accountBalanceBigDecimal.compareTo(withdrawMoneyBigDecimal) < 0) {
                            toastShow("提现金额不足");
                            return;
                        }
                        if (payType == 1) {
                            // A true result stops the WeChat route with a not-installed toast.
                            // Otherwise the shared dialog is cleared and shown, and its callback
                            // continues through openWeChat.
                            if (WeChatHelper.registerAndCheckMissing(AppContext.getAppContext())) {
                                SafeToast.showToast("您的设备未安装微信客户端");
                                return;
                            }
                            payPwdDialog.clearPassword();
                            payPwdDialog.show();
                        } else if (payType == 2) {
                            // The second route clears payPwdDialog, then builds a new
                            // withdrawPwdDialog. Its completion hands the password straight to
                            // cashoutAliPay without storing it in payPassword.
                            payPwdDialog.clearPassword();
                            withdrawPwdDialog = new PayPwdDialog("提现金额" + selectedMoney + "元", DrawActivity.this.getActivity(), R.style.dialog, new PayPwdDialog.PayPwdCallback() {
                                @Override
                                public void onPasswordFinished(String pwd) {
                                    withdrawPwdDialog.clearPassword();
                                    withdrawPwdDialog.dialogDismiss();
                                    cashoutAliPay(pwd);
                                }

                                @Override
                                public void onForgetPassword() {
                                    withdrawPwdDialog.clearPassword();
                                    withdrawPwdDialog.dialogDismiss();
                                    ARouter.getInstance().build("/my/setPayPwdVerificationActivity")
                                            .navigation();
                                }
                            });
                            withdrawPwdDialog.show();
                        }

                    } else {
                        // Any code other than 200 is treated as no payment password being set, and
                        // the dialog's button leads to the setup screen.
                        ToastDialog dialog = new ToastDialog(DrawActivity.this.getActivity(), R.style.dialog);
                        dialog.dialogShow();
                        dialog.setContent("支付密码未设置？");
                        dialog.showConfirm("去设置");
                        dialog.setConfirmListener(view -> {
                            dialog.dialogDismiss();
                            ARouter.getInstance().build("/my/setPayPwdVerificationActivity")
                                    .navigation();
                        });
                    }
                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));

        return false;
    }

    /**
     * Fetches the cash-out rules and fills the cards. The data array holds objects whose keys are
     * amounts and whose values are fees. With one key per object, [{"10":"0"},{"20":"1"}] gives
     * moneyList ["10","20"] and rateList ["0","1"], and index i feeds card i+1. A code other than
     * 200 shows the server message from ApiErrorParser, with the network-error text as fallback.
     */
    void loadCashoutRule() {
        loading();
        String clientId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.walletapp.example/api/", "getClientCashoutRule", ApiParams.clientIdOnlyParams(clientId))
                .subscribe(object -> {
                    showContent();
                    int code = object.get("code").getAsInt();
                    if (code == 200) {
                        JsonArray ruleData = object.getAsJsonArray("data");
                        try {
                            Gson gson = new Gson();
                            List<String> moneyList = new ArrayList<>();
                            List<String> rateList = new ArrayList<>();
                            moneyList.clear();
                            rateList.clear();
                            for (int i = 0; i < ruleData.size(); i++) {
                                Map<String, String> ruleMap = gson.fromJson(
                                        ruleData.get(i).toString(), new DrawPayMapType(this).getType());
                                for (String key : ruleMap.keySet()) {
                                    moneyList.add(key);
                                }
                                for (String value : ruleMap.values()) {
                                    rateList.add(value);
                                }
                            }
                            //initView
                            if (ruleData.size() == 5) {
                                rechargeCheckout6.setVisibility(View.INVISIBLE);
                            }
                            if (ruleData.size() == 4) {
                                rechargeCheckout5.setVisibility(View.INVISIBLE);
                                rechargeCheckout6.setVisibility(View.INVISIBLE);
                            }
                            // A fee of "0" on the first rule shows the first card's tab with its
                            // label; any other fee hides the tab.
                            if (rateList.get(0).trim().equals("0")) {
                                rechargeCheckout1.showTab(View.VISIBLE);
                                rechargeCheckout1.showTabText("首笔");
                            } else {
                                rechargeCheckout1.showTab(View.GONE);
                            }
                            // The cards are filled in order. When fewer than six amounts exist,
                            // the first missing index throws IndexOutOfBoundsException, which is
                            // caught below. The earlier cards keep their new text and the later
                            // ones keep their previous text.
                            rechargeCheckout1.setMoney(moneyList.get(0) + "元");
                            rechargeCheckout1.setGrant("手续费" + rateList.get(0));
                            rechargeCheckout2.setMoney(moneyList.get(1) + "元");
                            rechargeCheckout2.setGrant("手续费" + rateList.get(1));
                            rechargeCheckout3.setMoney(moneyList.get(2) + "元");
                            rechargeCheckout3.setGrant("手续费" + rateList.get(2));
                            rechargeCheckout4.setMoney(moneyList.get(3) + "元");
                            rechargeCheckout4.setGrant("手续费" + rateList.get(3));
                            rechargeCheckout5.setMoney(moneyList.get(4) + "元");
                            rechargeCheckout5.setGrant("手续费" + rateList.get(4));
                            rechargeCheckout6.setMoney(moneyList.get(5) + "元");
                            rechargeCheckout6.setGrant("手续费" + rateList.get(5));
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(object, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * Fetches the wallet balance and writes data.surplusMoney into rechargeAllmoney, which
     * checkBeforeWithdraw later reads as the balance. A non-200 code or an empty value leaves the
     * text unchanged, and this request shows no loading indicator.
     */
    void loadBalance() {
        String clientId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.walletapp.example/api/", "getMoney", ApiParams.clientParams(clientId))
                .subscribe(clientWallet -> {
                    int code = clientWallet.get("code").getAsInt();
                    if (code == 200) {
                        JsonObject data = clientWallet.getAsJsonObject("data");
                        String surplusMoney = data.get("surplusMoney").getAsString();
                        if (!TextUtils.isEmpty(surplusMoney)) {
                            rechargeAllmoney.setText(surplusMoney);
                        }
                    }
                }, throwable -> {
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * 支付宝提现，通过支付密码验证
     */
    void cashoutAliPay(String password) {
        // Sends clientId, selectedMoney and the Md5Hasher hash of the password to the
        // cashoutAliPay endpoint. Code 4000 counts as success here, unlike the 200 checked
        // elsewhere, and success reloads the rules and the balance. Any other code shows the
        // server's msg. Both branches clear and dismiss withdrawPwdDialog.
        loading();
        String clientId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.walletapp.example/api/", "cashoutAliPay", ApiParams.cashOutParams(clientId, selectedMoney, Md5Hasher.getInstance().md5(password)))
                .subscribe(object -> {
                    showContent();
                    int code = object.get("code").getAsInt();
                    if (code == 4000) {
                        withdrawPwdDialog.clearPassword();
                        withdrawPwdDialog.dismiss();
                        toastShow(AppContext.getAppContext().getString(R.string.txt_draw_aplay));
                        loadCashoutRule();
                        loadBalance();
                    } else {
                        withdrawPwdDialog.clearPassword();
                        withdrawPwdDialog.dismiss();
                        toastShow(object.get("msg").getAsString());
                    }
                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * 通过微信提现，使用openId和支付密码
     */
    private void cashoutWeChat(String openID) {
        // Sends selectedMoney, the hashed payPassword and the openid, so payPassword must already
        // hold the value from payPwdDialog. Code 200 shows a success alert and reloads the rules
        // and the balance, which refreshes the first-card tab and the balance text. Other codes
        // show the server's msg.
        loading();
        String clientId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.walletapp.example/api/", "cashoutWeChatPay", ApiParams.thirdPartyCashOutParams(clientId, this.selectedMoney,
                Md5Hasher.getInstance().md5(payPassword), openID))
                .subscribe(object ->

                {
                    showContent();
                    int code = object.get("code").getAsInt();
                    if (code == 200) {
                        AlertUtils.show("提现成功", DrawActivity.this);
                        loadCashoutRule();
                        loadBalance();
                    } else {
                        toastShow(object.get("msg").getAsString());
                    }
                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    void openWeChat(String pwd) {
        // Starts WeChat login through WeChatHelper; the withdraw continues when an OPENID_GET
        // event arrives.
        WeChatHelper.loginWithWeChat(getActivity());
    }

    /**
     * Every bound click arrives here. Tapping the agreement image flips agreementChecked and swaps
     * its icon. Each payment layout sets payType and swaps both check icons, so only one shows as
     * checked. The button runs checkBeforeWithdraw, and the help icon and agreement text open web
     * pages. meka_agreement_layout has no case and falls to default.
     */
    @OnClick({R.id.meka_agreement_img, R.id.recharge_wechar_pay_layout, R.id.recharge_alipay_pay_layout, R.id.meka_agreement_layout, R.id.recharge_btn, R.id.recharge_wallet_help, R.id.tv_recAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.meka_agreement_img:
                agreementChecked = !agreementChecked;
                if (agreementChecked) {
                    agreementImg.setImageResource(R.mipmap.img_wallet_agreement_check);
                } else {
                    agreementImg.setImageResource(R.mipmap.img_wallet_agreement_uncheck);
                }
                break;
            case R.id.recharge_wallet_help:
                ARouter.getInstance().build("/web/WebActivity")
                        .withString("url", "http://www.walletapp.example/webMApp/#/withdrawalRule")
                        .navigation();
                break;
            case R.id.recharge_btn:
                checkBeforeWithdraw();
                break;
            case R.id.recharge_wechar_pay_layout:
                payType = 1;
                rechargeWecharPayCheck.setImageResource(R.mipmap.img_wallet_pay_check);
                rechargeAlipayPayCheck.setImageResource(R.mipmap.img_wallet_pay_uncheck);
                break;
            case R.id.recharge_alipay_pay_layout:
                payType = 2;
                rechargeWecharPayCheck.setImageResource(R.mipmap.img_wallet_pay_uncheck);
                rechargeAlipayPayCheck.setImageResource(R.mipmap.img_wallet_pay_check);
                break;
            case R.id.tv_recAgreement:
                ARouter.getInstance().build("/web/WebViewActivity")
                        .withString("title", "充值/提现服务协议")
                        .withString("url", "http://www.walletapp.example/webMApp/#/recAgreement")
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the highlight on every card in checkList; the tap handler calls this before lighting
     * the tapped card.
     */
    void resetCheckColor() {
        for (RechargeCheck check : checkList) {
            check.setCheckColor(false);
        }
    }

    /**
     * Shows the loading dialog keyed by this activity's local class name. showContent dismisses it
     * with the same key.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(DrawActivity.this.getActivity(), DrawActivity.this.getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(DrawActivity.this.getActivity().getLocalClassName());
    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }
}
