/*
 * Lists today's tasks, with shortcuts that jump to the screen for each task. Each onResume reloads
 * the invite-link data into share, with the loading dialog, and the task list into tasks, which
 * the TaskManageAdapter shows after notifyDataSetChanged. The adapter callback maps a task key to
 * a route or, for shareFriends, to a WeChat Moments share built from share. A SHARE_SUCCESS event
 * on the Rx manager then reports the share to the server. Leaving through the title back button or
 * system back sets the NEW_GUIDE_TASK cache flag to false, and initData starts the guide only
 * while that flag is true and NEW_GUIDE_KEY is 1.
 */
package com.mitaza.runpaybus.ui.my.task;

import android.app.Activity;
import android.widget.ListView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.rx.RxBus;
import com.mitaza.runpaybus.component.share.ShareHelper;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.entity.Share;
import com.mitaza.runpaybus.entity.Task;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.my.task.adapter.TaskManageAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.GuideHelper;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/TaskManageActivity")
public class TaskManageActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.task_manage_title)
    TitleView title;

    @BindView(R.id.task_manage_list)
    ListView taskManageList;

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    /**
     * This is the same list object the adapter receives. loadTasks mutates it in place and then
     * notifies the adapter, so reassigning the field would leave the adapter showing the old list.
     */
    List<Task> tasks;
    TaskManageAdapter adapter;

    /**
     * It stays null until loadInviteLink succeeds, and a shareFriends tap before then does
     * nothing.
     */
    Share share;//邀请链接相关信息

    @Override
    protected void initData() {

        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                // Setting the flag to false before finishing means the next initData returns
                // before the guide check, unless the flag is set to true again.
                PrefsUtils.saveCache("NEW_GUIDE_TASK", false);
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        initRefresh();

        /*任务列表数据和适配器*/
        tasks = new ArrayList<>();

        adapter = new TaskManageAdapter(getActivity(), tasks, (taskKey, taskState) -> {

            // A task state of "2" makes the tap a no-op. For example, key "run" with state "1"
            // opens StartRunActivity with index 1.
            if ("2".equals(taskState)) {
                return;
            }

            // Keys not listed match no case and cause no action.
            switch (taskKey) {
                case "walk":
                    ARouter.getInstance().build("/map/StartRunActivity").withInt("index", 0).navigation();
                    break;
                case "run":
                    ARouter.getInstance().build("/map/StartRunActivity").withInt("index", 1).navigation();
                    break;
                case "shoppingConsume":
                    ARouter.getInstance().build("/main/MainActivity").navigation();
                    // The main screen is opened first, and the wanted tab index is then posted on
                    // RxBus under MAIN_TAB_INDEX.
                    RxBus.getDefault().post("MAIN_TAB_INDEX", 1);
                    break;
                case "businessConsume":
                    ARouter.getInstance().build("/main/MainActivity").navigation();
                    RxBus.getDefault().post("MAIN_TAB_INDEX", 2);
                    break;
                case "shareFriends":

                    if (share != null) {
                        ShareHelper.shareToWechatMoments(share.getTitle(), share.getLink(), share.getContent());
                    }
                    break;

                // businessSettled and inviteRegister both open the same share route.
                case "businessSettled":
                    ARouter.getInstance().build("/share/ShareGeneralizeActivity").navigation();

                    break;

                case "inviteRegister":
                    ARouter.getInstance().build("/share/ShareGeneralizeActivity").navigation();
                    break;
            }
        });
        taskManageList.setAdapter(adapter);

        //分享成功后，用rxbus通知本界面上报分享结果
        String id = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        // The id is read once in initData, so every later SHARE_SUCCESS report sends the user id
        // stored when the screen was created. Each event triggers one shareWeChatMoments request,
        // whose subscription is also added to mRxManage.
        mRxManage.add(mRxManage.register("SHARE_SUCCESS").subscribe(o -> {
            mRxManage.add(mNetWorkDP.request("https://api.weixin.qq.com/sns/oauth2/", "shareWeChatMoments", ApiParams.clientIdParams(id))
                    .subscribe(object -> {
                        // Codes other than 200 are ignored without a message; only a transport
                        // error shows a toast.
                        if (object.get("code").getAsInt() == 200) {
                            toastShow("分享成功！");
                        }
                    }, e -> {
                        toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                    }));
        }));

        boolean isNewGuideTask = PrefsUtils.getBoolean2("CACHE", "NEW_GUIDE_TASK");

        // When the flag is false, nothing after this line in initData runs, including the guide.
        if (!isNewGuideTask) return;

        int type = PrefsUtils.getInt2("CACHE", "NEW_GUIDE_KEY");

        // A NEW_GUIDE_KEY of 1 starts the guide; any other value starts nothing here.
        if (type == 1) {
            // The GuideHelper instance is not stored; constructing it is the entire call.
            new GuideHelper(this, type, 0);
        }
    }

    private void initRefresh() {
        rlRefresh.setDelegate(TaskManageActivity.this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the list is not paged.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_manage;
    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    public void showContent() {
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed, whereas the title path clears the flag before
        // finish. Either way, both exits leave NEW_GUIDE_TASK false.
        PrefsUtils.saveCache("NEW_GUIDE_TASK", false);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume brings a fresh invite link and today's tasks when returning from other screens.
        super.onResume();

        /*邀请链接相关信息*/
        loadInviteLink();
        // The two requests are issued one after the other without waiting. Only loadInviteLink
        // opens and closes the loading dialog, so the dialog can close before the task list
        // arrives.
        loadTasks();
    }

    /**
     * 今日任务：taskData 按日期倒序分组，第一组为今天
     */
    void loadTasks() {
        String id = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.host.example/api/", "taskData", ApiParams.clientLogoutParams(id))
                .subscribe(object -> {
                    if (object.get("code").getAsInt() == 200) {
                        // taskList is an array of day groups, each with its own data array. For
                        // example, [{data:[A,B]},{data:[C]}] makes tasks [A,B].
                        JsonArray days = object.getAsJsonObject("data").getAsJsonArray("taskList");
                        // The list is cleared before the size check, so an empty taskList empties
                        // the screen instead of leaving stale tasks.
                        tasks.clear();
                        if (days.size() > 0) {
                            tasks.addAll(JSON.parseArray(days.get(0).getAsJsonObject().getAsJsonArray("data").toString(), Task.class));
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // errors are shown by loadInviteLink, which goes to the same host
                }, e -> {
                }));
    }

    void loadInviteLink() {
        loading();

        String id = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        mRxManage.add(mNetWorkDP.request("https://api.host.example/api/", "getInviteClientRegisterLink", ApiParams.clientInfoParams(id))
                .subscribe(object -> {
                    // Dismissal runs before the code check, so the dialog closes on error codes
                    // too.
                    showContent();

                    if (object.get("code").getAsInt() == 200) {

                        JsonObject dataObject = object.getAsJsonObject("data");
                        // Each successful resume replaces share with a fresh object. On failure
                        // the previous value, possibly null, is kept.
                        share = new Gson().fromJson(dataObject.toString(), Share.class);

                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(object,
                                AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }

                }, e -> {

                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));


    }
}
