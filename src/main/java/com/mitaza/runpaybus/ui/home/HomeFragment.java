/*
 * Shows the merchant home screen by fetching dashboard figures, business hours and certification
 * state from the shop API, and sends taps to other screens through ARouter paths. Each request
 * goes through mNetWorkDP and is added to mRxManage, and a result counts as success only when its
 * code field equals HTTP_OK. loadHomeData runs on every onResume and also when HomePresenter
 * starts, and it stores appraiseCount, which onClick reads to decide whether the comment list
 * opens. checkVersion may open an update prompt whose confirm button passes the download to
 * HomeUpdateListener, which shares the updateDialog field.
 */
package com.mitaza.runpaybus.ui.home;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.AppVersion;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.HttpRequester;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.schedule.ApkDirs;
import com.mitaza.runpaybus.ui.base.BaseFragment;
import com.mitaza.runpaybus.ui.dialog.ToastDialog;
import com.mitaza.runpaybus.ui.dialog.UpdateDialog;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.AppUtils;
import com.mitaza.runpaybus.utils.general.DebugLog;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.maning.updatelibrary.a_2;

import java.net.HttpURLConnection;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.appraises_num_tv)
    TextView appraisesNumTv;

    @BindView(R.id.collect_num_tv)
    TextView collectNumTv;

    @BindView(R.id.day_order_money_tv)
    TextView dayOrderMoneyTv;

    @BindView(R.id.business_name_tv)
    TextView businessNameTv;

    @BindView(R.id.time_tv)
    TextView timeTv;


    /**
     * Appraisal count from the last successful home-data load. It stays 0 until then, and onClick
     * ignores taps while it is 0.
     */
    private int appraiseCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Package-visible so that HomeUpdateListener can create, show and update it. showUpdateDialog
     * creates it but never shows it; only the listener's progress callback does.
     */
    UpdateDialog updateDialog;

    /**
     * Fetches the merchant's certification info and may open a registration screen and finish the
     * host activity. Null data goes to basic registration. certificationStatus 1 and 3 open the
     * status screen with extra "stuts" set to 2 and 3. Statuses 0 and 4 go to basic registration,
     * and 5 only finishes the activity. Any other status, or a non-200 code, leaves the screen
     * open.
     */
    @Override
    public void checkCertification() {
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://busapi.merchant.example/api/", "getBusCertInfo", ApiParams.businessShopParams(userId)).subscribe(responseJson -> {
            if (responseJson.get("code").getAsInt() == HttpURLConnection.HTTP_OK) {
                JsonElement element = responseJson.getAsJsonObject("data");
                if (null == element) {
                    ARouter.getInstance().build("/shop/ShopRegisterBasicActivity").navigation();
                    getActivity().finish();
                } else {
                    // The Gson element is turned back into text so that fastjson can map it onto
                    // User.
                    User user = JSON.parseObject(element.toString(), User.class);
                    switch (user.certificationStatus) {
                        case 1:
                            ARouter.getInstance().build("/shop/ShopRegisterStatusActivity").withInt("stuts", 2).navigation();
                            getActivity().finish();
                            break;
                        case 3:
                            ARouter.getInstance().build("/shop/ShopRegisterStatusActivity").withInt("stuts", 3).navigation();
                            getActivity().finish();
                            break;
                        case 0:
                        case 4:
                            ARouter.getInstance().build("/shop/ShopRegisterBasicActivity").navigation();
                            getActivity().finish();
                            break;
                        case 5:
                            getActivity().finish();
                            break;
                    }
                }
            }
        }, throwable -> toastShow(AppContext.getAppContext().getString(R.string.txt_network_error))));
    }

    @OnClick(R.id.user_agreement_tv)
    public void agreement() {
        ARouter.getInstance().build("/web/WebActivity").withString("url","http://www.merchant.example/webMApp/#/userAgreement").navigation();
    }

    /**
     * Shows the loading dialog, then fills the five bound TextViews from the response. showContent
     * dismisses the dialog on both success and error, but an error shows no toast. A non-200 code
     * toasts the server's msg field and leaves the views unchanged.
     */
    @Override
    public void loadHomeData() {
        loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://busapi.merchant.example/api/", "getBusHomeData", ApiParams.businessShopParams(userId)).subscribe(responseJson -> {
            showContent();
            if (responseJson.get("code").getAsInt() == HttpURLConnection.HTTP_OK) {
                JsonObject dataJson = responseJson.getAsJsonObject("data");
                appraiseCount = dataJson.get("appraisesNum").getAsInt();
                appraisesNumTv.setText(appraiseCount + "");
                collectNumTv.setText(dataJson.get("collectNum").getAsString());
                // toString gives "null" for a JSON null, on which getAsString would throw, so a
                // null amount is shown as "0".
                String payMoney = dataJson.get("dayOrderMoney").toString();
                dayOrderMoneyTv.setText("null".equals(payMoney) ? "0" : dataJson.get("dayOrderMoney").getAsString());
                businessNameTv.setText(dataJson.get("businessName").getAsString());
                // weeks and both time slots each become "-" when the value is JSON null or the
                // literal string "null". The text puts the weekdays on the first line and the two
                // slots on the second.
                String weeks = dataJson.get("weeks").isJsonNull() ? "null" : dataJson.get("weeks").getAsString();
                weeks = "null".equals(weeks) ? "-" : weeks;
                String timeSlot = dataJson.get("timeSlot").isJsonNull() ? "null" : dataJson.get("timeSlot").getAsString();
                timeSlot = "null".equals(timeSlot) ? "-" : timeSlot;
                String timeSlot2 = dataJson.get("timeSlot2").isJsonNull() ? "null" : dataJson.get("timeSlot2").getAsString();
                timeSlot2 = "null".equals(timeSlot2) ? "-" : timeSlot2;
                timeTv.setText(String.format("营业时间：%s \n上午%s 下午%s", weeks, timeSlot, timeSlot2));

            } else {
                toastShow(responseJson.get("msg").getAsString());
            }
        }, throwable -> showContent()));
    }

    /**
     * Sends the installed version name and opens the update prompt only when code is 200 and
     * isNewVersion() returns 2. A code other than 200 or 4000 toasts the ApiErrorParser message,
     * falling back to the network-error string. A 4000 code shows nothing.
     */
    public void checkVersion() {
        mRxManage.add(mNetWorkDP.request("https://busapi.merchant.example/api/", "getVersion", ApiParams.versionParams(String.valueOf(AppUtils.getVersionName(AppContext.getAppContext()))))
                .subscribe(responseJson -> {
                    if (responseJson.get("code").getAsInt() == HttpURLConnection.HTTP_OK) {
                        JsonObject dataJson = responseJson.getAsJsonObject("data");
                        AppVersion appVersion = JSON.parseObject(dataJson.toString(), AppVersion.class);

                        DebugLog.logger.log("appVersion---------------->" + appVersion.isNewVersion() + appVersion.getLastForce() + appVersion.getUpdateUrl());
                        if (appVersion != null && appVersion.isNewVersion() == 2) {
                            showUpdateDialog(appVersion);
                        }
                    } else if (responseJson.get("code").getAsInt() != 4000) {
                        toastShow(ApiErrorParser.parseErrorMessage(responseJson, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> toastShow(AppContext.getAppContext().getString(R.string.txt_network_error))));
    }

    @Override
    public void initData() {
        checkVersion();
    }

    @Override
    public void loading() {
        // The key is the host activity's local class name, and showContent dismisses with the same
        // name, so the two calls must run under the same activity.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    @OnClick(R.id.my_make_order_layout)
    public void onClick() {
        // Does nothing while the count is zero, including before the first load returns.
        if (appraiseCount == 0) return;
        ARouter.getInstance().build("/shop/CommentListActivity").navigation();
    }

    @OnClick(R.id.my_message_img)
    public void onMessageClick() {
        ARouter.getInstance().build("/home/MessageActivity").navigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the figures refresh when the user returns from a screen
        // opened here.
        loadHomeData();
    }

    @OnClick(R.id.my_wallet_layout)
    public void onclick() {
            ARouter.getInstance().build("/wallet/WalletActivity").navigation();
    }


    @OnClick(R.id.my_gathering_layout)
    public void onclicks() {
        ARouter.getInstance().build("/my/CodeActivity").navigation();
    }

    @Override
    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    @Override
    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    @OnClick(R.id.secrit_agreement_tv)
    public void secritAgreement() {
        ARouter.getInstance().build("/web/WebActivity").withString("url","http://www.merchant.example/webMApp/#/privacyAgreement").navigation();
    }

    /**
     * Creates updateDialog for later progress display and shows a ToastDialog prompt. When
     * getLastForce() equals "是", back press and outside touches cannot cancel the prompt and its
     * cancel button is hidden. Otherwise the prompt is cancelable.
     */
    private void showUpdateDialog(AppVersion appVersion) {
        updateDialog = new UpdateDialog(getActivity(), R.style.dialog);
        ToastDialog toastDialog = new ToastDialog(getActivity(), R.style.dialog);
        toastDialog.dialogShow();
        if (("是").equals(appVersion.getLastForce())) {
            toastDialog.setCancelable(false);
            toastDialog.setCanceledOnTouchOutside(false);
            toastDialog.hideCancel();
        } else {
            toastDialog.setCancelable(true);
        }
        toastDialog.setContent("发现新版本");
        toastDialog.showConfirm("去下载");
        toastDialog.setConfirmListener(v -> {
            // Dismisses the prompt first. It then passes the chain a URL built by
            // HttpRequester.hostUrl from getUpdateUrl(), the directory from ApkDirs, and a new
            // HomeUpdateListener bound to this fragment and version.
            toastDialog.dialogDismiss();
            a_2.n(getActivity())
                    .k(HttpRequester.hostUrl(appVersion.getUpdateUrl()))
                    .j(ApkDirs.Companion.getApkDir())
                    .l(new HomeUpdateListener(this, appVersion))
                    .m();
        });
    }
}
