/*
 * Handles account cancellation. Tapping the logout button opens a confirmation dialog, and
 * confirming calls logout, which sends the stored user id to the logout endpoint. A loading dialog
 * keyed by the activity's local class name is shown before the request and dismissed in both the
 * success and the error callback. On code 200 the stored user is cleared, ActivityStack is asked
 * to finish all activities, and the login route is opened. Any other code or a transport error
 * shows a toast and leaves the user on this screen.
 */
package com.mitaza.runpaybus.ui.my.set.outlogin;

import android.app.Activity;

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
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.ToastDialogUtils;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/my/setOutLoginActivity")
public class OutLoginActivity extends BaseActivity {
    @BindView(R.id.my_set_accunot_logout_title)
    TitleView title;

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
    }

    /**
     * Sends the logout request for the id stored under LOGIN/LOGIN_USERID and reacts to the
     * returned code.
     */
    void logout() {
        loading();

        String id = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        mNetWorkDP.request("https://api.host.example/api/", "logout", ApiParams.clientDetailParams(id))
                .subscribe(object -> {
                    showContent();

                    // Code 200 is the success case. Any other code is turned into a message by
                    // ApiErrorParser, which falls back to the generic network-error string.
                    if (object.get("code").getAsInt() == 200) {

                        toastShow("注销成功");

                        // The steps run in this order: clear the stored user, finish the stacked
                        // activities, open the login route, then finish this activity explicitly.
                        UserStore.logout(true);

                        ActivityStack.getInstance().finishAll();

                        ARouter.getInstance().build("/login/LoginActivity").navigation();

                        finish();
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(object,
                                AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }

                }, e -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                });
    }

    @OnClick(R.id.my_outlogin_accunot_btn)
    public void onViewClicked() {
        // logout runs from the dialog's confirm listener, so closing the dialog without confirming
        // sends no request.
        ToastDialogUtils.showToastDialog(getActivity(), "你确定注销示例帐号吗？", "确定").setConfirmListener(view -> {
            logout();
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_accunot_logout;
    }


    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    public void showContent() {
        // Loading and dismissal both use getLocalClassName as the key, so the dialog opened by
        // loading() is the one closed here.
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }
}
