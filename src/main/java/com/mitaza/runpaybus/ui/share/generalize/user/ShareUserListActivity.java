/*
 * Shows the second-level users of the user picked in ShareUserListFragment and lets the logged-in
 * user share an invite link. initData reads userName and userId from the extras that the
 * fragment's navigation supplies and sets up the adapter over users. It then starts two
 * independent requests, both added to mRxManage: loadUsers fetches the picked user's list and
 * appends it, and loadInviteLink fetches the Share that the share buttons read. The share field
 * stays null until that second request succeeds.
 */
package com.mitaza.runpaybus.ui.share.generalize.user;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Share;
import com.mitaza.runpaybus.entity.ShareUser;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.component.share.ShareHelper;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.share.generalize.user.shareuser.ShareUserAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/share/ShareUserListActivity")
public class ShareUserListActivity extends BaseActivity {

    @BindView(R.id.share_list)
    ListView list;
    ShareUserAdapter adapter;

    @BindView(R.id.title_tv)
    TextView title;

    /**
     * Filled from the intent in initData; userId is the parameter for loadUsers, not the logged-in
     * account.
     */
    String userName, userId;
    /**
     * Backing list handed to the adapter; addUsers appends to it.
     */
    List<ShareUser> users = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_user_list;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        userName = getIntent().getStringExtra("userName");
        userId = getIntent().getStringExtra("userId");
        title.setText(userName + "的推广用户");

        // The adapter must exist before loadUsers runs, because the response handler calls
        // adapter.addUsers; the click callback here is empty.
        adapter = new ShareUserAdapter(getActivity(), "二级用户", users, user -> {
        });
        list.setAdapter(adapter);

        loadUsers(true);
        loadInviteLink();
    }

    @OnClick({R.id.iv_back, R.id.share_qq_layout, R.id.share_wc_layout, R.id.share_pyq_layout, R.id.share_mdm_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.share_pyq_layout:
                // Share buttons do nothing until loadInviteLink has assigned share.
                if (share != null) {
                    ShareHelper.shareToWechatMoments(share.getTitle(), share.getLink(), share.getContent());
                }
                break;

            case R.id.share_wc_layout:
                if (share != null) {
                    ShareHelper.shareToWechat(share.getTitle(), share.getLink(), share.getContent());
                }
                break;

            case R.id.share_qq_layout:
                if (share != null) {
                    ShareHelper.shareToQq(share.getTitle(), share.getLink(), share.getContent());
                }
                break;
        }
    }

    public void loading() {
        // The loading dialog is keyed by the local class name, and showContent dismisses it with
        // the same key, so the two must stay paired.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }
    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    /**
     * isReload only controls the loading dialog; both the success and error callbacks call
     * showContent, so the dialog closes however the request ends.
     */
    void loadUsers(boolean isReload) {
        if (isReload) {
            loading();
        }

        mRxManage.add(mNetWorkDP.request("https://service.example/api/", "getClientListByClientIdTwoLevel", ApiParams.clientDeleteParams(userId))
                .subscribe(jsonObject -> {
                    showContent();
                    // Only code 200 is parsed; any other code toasts the message from
                    // ApiErrorParser, which is given the network-error text as its fallback.
                    if (jsonObject.get("code").getAsInt() == (200)) {
                        JsonElement element = jsonObject.getAsJsonArray("data");
                        // The TypeToken subclass keeps the element type so Gson builds ShareUser
                        // objects; the result is appended rather than replacing rows already
                        // shown.
                        List<ShareUser> shareUsers = new Gson().fromJson(element.toString(), new ShareUserActivityTypeToken(this).getType());
                        adapter.addUsers(shareUsers);
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }


    /**
     * Fetches the user invite link into share, as the generalize screen does for its user tab.
     */
    void loadInviteLink() {
        // This local userId shadows the field, so the invite link is requested for the logged-in
        // account stored in prefs, not for the user whose list is shown.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "getInviteClientRegisterLink",
                ApiParams.clientInfoParams(userId))
                .subscribe(data -> {
                    if (data.get("code").getAsInt() == 200) {
                        // Assigning share is what enables the share buttons in onViewClicked; on
                        // failure it stays null and only a toast appears.
                        share = new Gson().fromJson(data.getAsJsonObject("data").toString(), Share.class);
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(data, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> toastShow(AppContext.getAppContext().getString(R.string.txt_network_error))));
    }

    private Share share;
}
