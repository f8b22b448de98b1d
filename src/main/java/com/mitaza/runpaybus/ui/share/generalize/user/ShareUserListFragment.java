/*
 * Lists the logged-in user's first-level users and opens ShareUserListActivity for the chosen row.
 * initData builds the adapter over users, with a click callback that routes to the activity's path
 * carrying userName and userId extras. It then calls loadUsers, which requests the list for the
 * account id stored in prefs and appends the parsed result.
 */
package com.mitaza.runpaybus.ui.share.generalize.user;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.ShareUser;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseFragment;
import com.mitaza.runpaybus.ui.share.generalize.user.shareuser.ShareUserAdapter;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareUserListFragment extends BaseFragment {

    @BindView(R.id.share_user_list)
    ListView list;
    ShareUserAdapter adapter;

    List<ShareUser> users = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_user_list;
    }

    @Override
    public void initData() {

        // userId carries the chosen user's cover client id, which the activity sends as the key
        // for its second-level request.
        adapter = new ShareUserAdapter(getActivity(), "一级用户", users, user -> {
            ARouter.getInstance()
                    .build("/share/ShareUserListActivity")
                    .withString("userName", user.getClientName())
                    .withString("userId", user.getCoverClientId())
                    .navigation();
        });
        list.setAdapter(adapter);
        loadUsers(true);
    }

    void loadUsers(boolean isReLoad) {

        if (isReLoad) {
            loading();
        }

        // The id comes from the login prefs rather than from any argument, so this always shows
        // the current account's list.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        mRxManage.add(mNetWorkDP.request("https://service.example/api/", "getClientListByClientId", ApiParams.clientDeleteParams(userId))
                .subscribe(jsonObject -> {
                    showContent();
                    if (jsonObject.get("code").getAsInt() == (200)) {
                        // Parsing is wrapped so that a malformed data array only prints a stack
                        // trace. A non-200 code or a failed request leaves the list unchanged with
                        // no message, after showContent closes the dialog.
                        try {
                            JsonElement element = jsonObject.getAsJsonArray("data");
                            List<ShareUser> shareUsers = new Gson().fromJson(element.toString(), new ShareUserFragmentTypeToken(this).getType());
                            adapter.addUsers(shareUsers);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }, throwable -> {
                    showContent();
                }));
    }

    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

}
