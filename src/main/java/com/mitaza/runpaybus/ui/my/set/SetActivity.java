/*
 * Settings screen that sends taps on its rows to other screens, signs the user out or checks for a
 * newer app version. Bound clicks arrive in onViewClicked, which switches on the view id. logout
 * and checkUpdate each show a keyed loading dialog, call the backend through mNetWorkDP and
 * register the subscription with mRxManage. Logout asks for confirmation first. On code 200 it
 * clears the stored user, finishes the activity stack and opens the login route.
 */
package com.mitaza.runpaybus.ui.my.set;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.activity.ActivityStack;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.AppUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.MarketLauncher;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.ToastDialogUtils;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/my/setSetActivity")
public class SetActivity extends BaseActivity {

    @BindView(R.id.my_set_title)
    TitleView title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        // Only the back action does anything here; the right action is left empty.
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

    }

    @OnClick({R.id.my_set_account_rtv, R.id.my_set_about_rtv,
            R.id.my_set_message_rtv, R.id.my_set_idea_rtv,
            R.id.my_outlogin_btn, R.id.my_set_updata_app_rtv})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this method, and each one needs a case here or the
        // tap does nothing.
        switch (view.getId()) {
            case R.id.my_set_account_rtv:
                ARouter.getInstance().build("/my/setAccunotActivity").navigation();
                break;
            case R.id.my_set_about_rtv:
                // The about row reuses the shared web screen, passing a fixed page address as the
                // url extra.
                ARouter.getInstance().build("/web/WebActivity")
                        .withString("url", "https://www.service.example/webMApp/#/aboutUs").navigation();
                break;
            case R.id.my_set_message_rtv:
                ARouter.getInstance().build("/my/setSetMessageActivity").navigation();
                break;


            case R.id.my_set_idea_rtv:
                ARouter.getInstance().build("/my/setSetPushActivity").navigation();
                break;
            case R.id.my_outlogin_btn:
                // The request is sent only from the dialog's confirm listener, so dismissing the
                // dialog leaves the session untouched.
                ToastDialogUtils.showToastDialog(getActivity(), "你确定退出帐号吗？", "确定").setConfirmListener(view1 -> logout());
                break;
            case R.id.my_set_updata_app_rtv:
                checkUpdate();
                break;
        }
    }

    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());

    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());

    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }


    private void logout() {
        loading();
        // User id and phone both come from the LOGIN preferences group and together form the
        // logout parameters.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        String phone = PrefsUtils.getString2("LOGIN", "LOGIN_PHONE");
        mRxManage.add((mNetWorkDP.request("https://busapi.service.example/api/", "logOut",
                ApiParams.businessAccountPhoneParams(userId, phone)).subscribe(jsonObject -> {
            showContent();
            // A non-200 reply only dismisses the dialog: no message is shown and the local session
            // stays as it was.
            if (jsonObject.get("code").getAsInt() == 200) {
                // Local login state is cleared and the stacked activities are finished before the
                // login route opens, and then this screen finishes too.
                UserStore.logout(true);
                ActivityStack.getInstance().finishAll();
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                finish();
            }
        }, throwable -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        })));
    }

    void checkUpdate() {
        loading();
        // Sends the installed version name. Code 200 means the app is current and 4000 means a
        // newer build exists; anything else shows the server's error.
        mRxManage.add((mNetWorkDP.request("https://busapi.service.example/api/", "getVersion",
                ApiParams.versionParams(String.valueOf(AppUtils.getVersionName(AppContext.getAppContext())))).subscribe(jsonObject -> {
            showContent();
            if (jsonObject.get("code").getAsInt() == 200) {
                toastShow("目前APP是最新的");
            } else if (jsonObject.get("code").getAsInt() == 4000) {
                ToastDialogUtils.showToastDialog(getActivity(), "发现新版本", "去下载").setConfirmListener(view -> {
                    // Confirming opens the app-market listing for a fixed package name instead of
                    // downloading inside the app.
                    MarketLauncher.openMarket(getApplicationContext(), "com.example.runpay");
                });
            } else {
                String errMsg = ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error));
                toastShow(errMsg);
            }
        }, throwable -> {
            // On a transport failure the settings screen closes as well as showing the network
            // error text.
            showContent();
            finish();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        })));
    }
}
