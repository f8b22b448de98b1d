/*
 * Shows the amount due on one order, runs a 30-minute payment countdown, and pays with a password.
 * initData reads orderId, totalPrice and createDate from the launching Intent, starts the
 * countdown, and builds the password dialog. The confirm button opens that dialog, and its
 * callback passes the entered password to confirmPay. If the window has already passed on entry,
 * or the countdown reaches zero minutes and zero seconds, updateOrderStatus is called with false,
 * ORDER_REFRESH is posted on RxBus and the screen closes. Each network call goes through
 * mNetWorkDP, is registered with mRxManage, and is wrapped by loading and showContent.
 */
package com.mitaza.runpaybus.ui.make.pay;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.rx.RxBus;
import com.mitaza.runpaybus.security.Md5Hasher;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.dialog.PayPwdDialog;
import com.mitaza.runpaybus.ui.dialog.PayStateDialog;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.CountdownUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.Date;

/**
 * @Description: 支付页面
 */
@Route(path = "/make/MakePayActivity")
public class MakePayActivity extends BaseActivity {

    /**
     * Amount exactly as passed in the Intent; it is shown unchanged, embedded in the dialog title
     * and sent unchanged in the pay request.
     */
    String totalPrice;

    String orderId;

    /**
     * Sent as the pay type in every confirmPay request; nothing in this class changes it.
     */
    String payType = "3";

    PayPwdDialog payPwdDialog;

    /**
     * Order creation time in milliseconds, subtracted from System.currentTimeMillis(); it is 0
     * when the Intent has no createDate extra, which selects the full-window branch below.
     */
    long createDate;

    @BindView(R.id.make_buy_title)
    TitleView makeBuyTitle;
    @BindView(R.id.make_pay_money)
    TextView makePayMoney;
    @BindView(R.id.make_pay_hour)
    TextView makePayHour;
    @BindView(R.id.make_pay_minute)
    TextView makePayMinute;
    @BindView(R.id.make_pay_second)
    TextView makePaySecond;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_pay;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        totalPrice = getIntent().getStringExtra("totalPrice");
        createDate = getIntent().getLongExtra("createDate", 0);

        makeBuyTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                MakePayActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Without a creation time the countdown starts from the full 1800 seconds, and each
        // emitted value goes to updateCountdown.
        if (createDate <= 0) {
            mRxManage.add(
                    CountdownUtils.createCountdown(1800)
                            .subscribe(this::updateCountdown)
            );
        }

        // The title embeds totalPrice, so the Intent must be read first. Both callbacks clear and
        // hide the dialog before acting, so no typed digits remain when it is shown again.
        payPwdDialog = new PayPwdDialog("支付金额" + totalPrice + "元", getActivity(), R.style.dialog,
                new PayPwdDialog.PayPwdCallback() {
                    @Override
                    public void onPasswordFinished(String pwd) {
                        payPwdDialog.clearPassword();
                        payPwdDialog.dialogDismiss();
                        confirmPay(pwd);
                    }

                    @Override
                    public void onForgetPassword() {
                        payPwdDialog.clearPassword();
                        payPwdDialog.dialogDismiss();

                        ARouter.getInstance().build("/my/setPayPwdVerificationActivity").navigation();
                    }
                });

        makePayMoney.setText(totalPrice);

        if (createDate > 0) {
            // Elapsed milliseconds since creation. For example, an order created 10 minutes ago
            // gives 600000 ms, so s = 600, and the countdown starts at 1800 - 600 = 1200.
            long time = new Date(System.currentTimeMillis()).getTime() - createDate;
            // 计算出秒
            Long s = time / 1000;
            Integer ss = s.intValue();

            // Only a positive remainder starts a countdown. At 1800 seconds or more the order is
            // cancelled at once.
            if (ss < 1800) {
                mRxManage.add(
                        CountdownUtils.createCountdown(1800 - ss)
                                .subscribe(this::updateCountdown)
                );
            } else {
                // The window is already used up: the order is updated with flag false, listeners
                // of ORDER_REFRESH are told to reload, and the activity closes without showing a
                // countdown.
                toastShow("订单已超过付款时间，自动取消");
                updateOrderStatus(orderId, false);

                //发送订单更新消息
                RxBus.getDefault().post("ORDER_REFRESH", 1);
                finish();
            }
        }
    }


    @OnClick(R.id.make_buy_configrm_pay)
    public void onViewClicked() {
        // The password is cleared each time the dialog opens, so digits left from an earlier
        // attempt never carry over.
        payPwdDialog.show();
        payPwdDialog.clearPassword();
    }

    /**
     * Splits the remaining seconds into hour, minute and second fields and pads each to two
     * digits. For example, 1199 gives min 19 and second 59, shown as 00:19:59. Once minutes and
     * seconds are both 0, it cancels the order the same way initData does for an expired window.
     */
    public void updateCountdown(Integer time) {
        int min = 0;
        int second = time;
        if (second >= 60) {
            min = second / 60;
            second = second % 60;
        }
        int hour = 0;
        if (min > 60) {
            hour = min / 60;
            min = min % 60;
        }

        makePayHour.setText(String.valueOf(hour < 10 ? "0" + hour : hour));
        makePayMinute.setText(String.valueOf(min < 10 ? "0" + min : min));
        makePaySecond.setText(String.valueOf(second < 10 ? "0" + second : second));

        if (min == 0 && second == 0) {
            toastShow("订单已超过付款时间，自动取消");
            updateOrderStatus(orderId, false);
            RxBus.getDefault().post("ORDER_REFRESH", 1);
            finish();
        }
    }

    /**
     * Posts the order id, pay type, MD5 of the password and the amount to goodsConfirmPay. Code
     * 200 opens a success dialog wired to MakePayProgressCallback, 3017 an insufficient-balance
     * dialog wired to MakePayWalletCallback, and 2001 a wrong-password dialog wired to
     * MakePayLoadingCallback. Any other code shows the server's message, falling back to the
     * network-error text.
     */
    void confirmPay(String pwd) {
        loading();
        PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://backend.example/api/", "goodsConfirmPay",
                ApiParams.orderPayParams(orderId, payType, Md5Hasher.getInstance().md5(pwd), totalPrice))
                .subscribe(response -> {
                    showContent();
                    if (response.get("code").getAsInt() == 200) {
                        // 显示支付成功弹窗
                        new PayStateDialog("支付成功", "返回首页", "任务进度", getActivity(), R.style.dialog,
                                1, new MakePayProgressCallback(this)).show();

                    } else if (response.get("code").getAsInt() == 3017) {

                        new PayStateDialog("支付失败，余额不足", "取消", "去充值",
                                getActivity(), R.style.dialog, 2, new MakePayWalletCallback(this)).show();
                    } else if (response.get("code").getAsInt() == 2001) {
                        new PayStateDialog("支付失败，支付密码错误", "取消", "重新支付",
                                getActivity(), R.style.dialog, 2, new MakePayLoadingCallback(this)).show();
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(response, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, err -> {
                    // On a network failure the loading dialog is dismissed first so it does not
                    // stay on screen, then the generic error text is shown.
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * 更新订单状态 录入订单状态
     *
     * @param orderId 订单id
     * @param pwdFlag true 时状态为 "5"，否则为 "7"
     */
    void updateOrderStatus(String orderId, boolean pwdFlag) {
        // A 200 reply changes nothing on this screen; only failures are reported. Both callers
        // post ORDER_REFRESH and finish right after starting this request, without waiting for the
        // reply.
        loading();
        String orderState;
        if (pwdFlag) {
            orderState = "5";
        } else {
            orderState = "7";
        }
        // The user id comes from the LOGIN preferences and is sent with the order id and the
        // chosen state.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://backend.example/api/", "updateGoodsOrder", ApiParams.orderStateParams(userId, orderId, orderState))
                .subscribe(response -> {
                    showContent();
                    if (response.get("code").getAsInt() != 200) {
                        toastShow(ApiErrorParser.parseErrorMessage(response, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, error -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * The loading dialog is keyed by the local class name, so showContent dismisses the same one.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String info) {
        SafeToast.showToast(info);
    }


}
