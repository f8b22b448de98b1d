/*
 * Shows the user's task summary. initData wires the title back button, attaches a DateTaskAdapter
 * over dateTasks to the ListView, configures pull-to-refresh, and makes the first loadTasks call
 * with the loading dialog. A pull-down calls loadTasks again without the dialog. loadTasks posts
 * the stored user id to the taskData endpoint; on code 200 it writes taskCount into taskNum and
 * replaces the adapter's contents with taskList parsed as DateTask objects. showContent runs in
 * both callbacks, ending the refresh indicators and dismissing the dialog.
 */
package com.mitaza.runpaybus.ui.my.task;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.entity.DateTask;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.my.task.adapter.DateTaskAdapter;
import com.mitaza.runpaybus.ui.my.task.adapter.TaskItemAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.progress.CircleProgress;
import com.mitaza.runpaybus.widget.custom.progress.DialProgress;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/TaskActivity")
public class TaskActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.exercise_title)
    TitleView title;

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    @BindView(R.id.circle_progress_bar2)
    CircleProgress circleProgressBar2;

    @BindView(R.id.dial_progress_bar)
    DialProgress dialProgressBar;

    @BindView(R.id.exercise_step_list)
    ListView exerciseStepList;

    @BindView(R.id.task_num)
    TextView taskNum;

    DateTaskAdapter adapter;
    /**
     * This is the list handed to the adapter. Later updates go through adapter.clearDates and
     * addDates rather than through this field.
     */
    List<DateTask> dateTasks = new ArrayList<>();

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

        // The item-action listener has an empty body, so actions on individual tasks trigger
        // nothing on this screen.
        adapter = new DateTaskAdapter(getActivity(), dateTasks, new TaskItemAdapter.TaskItemActionListener() {
            @Override
            public void onTaskAction(String key, String taskState) {

            }

        });

        exerciseStepList.setAdapter(adapter);

        initRefresh();

        // Passing true shows the blocking loading dialog for the first fetch only.
        loadTasks(true);
    }

    /**
     * showloadingFirst controls only whether the dialog opens. For example, a pull-to-refresh
     * passes false, so the refresh header alone indicates progress.
     */
    void loadTasks(boolean showloadingFirst) {
        if (showloadingFirst) {
            loading();
        }
        String id = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        // The subscription is added to mRxManage, so it is held by the activity's Rx manager.
        mRxManage.add(mNetWorkDP.request("https://api.host.example/api/", "taskData", ApiParams.clientLogoutParams(id))
                .subscribe(object -> {
                    showContent();
                    if (object.get("code").getAsInt() == 200) {

                        JsonObject dataObject = object.getAsJsonObject("data");
                        // The counter shows the server's taskCount, not the size of taskList. For
                        // example, a taskCount of 5 becomes the text "5" through the string
                        // concatenation below.
                        int total = dataObject.get("taskCount").getAsInt();
                        JsonArray jsonArray = dataObject.getAsJsonArray("taskList");
                        // The Gson array is serialised back to a string so that fastjson can bind
                        // it to DateTask objects.
                        List<DateTask> dateTaskList = JSON.parseArray(jsonArray.toString(), DateTask.class);
                        taskNum.setText(total + "");

                        // Clearing before adding makes each successful load replace the rows, so
                        // repeated refreshes do not duplicate them.
                        adapter.clearDates();
                        adapter.addDates(dateTaskList);


                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(object,
                                AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }

                }, e -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    private void initRefresh() {
        // Registering this activity as delegate is what routes pull and load-more gestures to the
        // two callbacks below.
        rlRefresh.setDelegate(TaskActivity.this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        // Hiding the load-more view, together with the false return below, leaves pull-to-refresh
        // as the only gesture.
        rlRefresh.setIsShowLoadingMoreView(false);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the task list is fetched as a single page.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadTasks(false);
    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    public void showContent() {
        // Both end calls run however loadTasks was triggered, which stops a pull's refresh
        // animation as well as the initial load.
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void loading() {
        // The dialog is keyed by getLocalClassName, matching the key showContent uses to dismiss
        // it.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

}
