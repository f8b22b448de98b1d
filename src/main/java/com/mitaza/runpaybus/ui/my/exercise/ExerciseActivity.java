/*
 * Shows today's exercise summary for the logged-in user and two task lists, a run list and a step
 * list, all filled from one sportData request. initData sets up the back action, starts the
 * request, then builds both adapters around runTasks and stepTasks and attaches them to their
 * ListViews. The success callback fills the summary views and appends the parsed tasks through
 * each adapter's addTasks. A loading dialog is shown for the length of the request, and both the
 * success and the error path dismiss it.
 */
package com.mitaza.runpaybus.ui.my.exercise;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.entity.Task;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.my.exercise.adapter.ExerciseRunAdapter;
import com.mitaza.runpaybus.ui.my.exercise.adapter.ExerciseStepAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.ListViewUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.NumberFormatUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.progress.SmallCircleProgress;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/ExerciseActivity")
public class ExerciseActivity extends BaseActivity {
    @BindView(R.id.exercise_title)
    TitleView title;
    @BindView(R.id.exercise_count_time_scp)
    SmallCircleProgress exerciseCountTimeScp;
    @BindView(R.id.exercise_count_time_tv)
    TextView exerciseCountTimeTv;
    @BindView(R.id.exercise_today_title)
    TextView exerciseTodayTitle;
    @BindView(R.id.exercise_today_km_img)
    ImageView exerciseTodayKmImg;
    @BindView(R.id.exercise_today_km_tv)
    TextView exerciseTodayKmTv;
    @BindView(R.id.exercise_today_km_label)
    TextView exerciseTodayKmLabel;
    @BindView(R.id.exercise_today_step_label)
    TextView exerciseTodayStepLabel;
    @BindView(R.id.exercise_today_step_tv)
    TextView exerciseTodayStepTv;
    @BindView(R.id.exercise_today_step_img)
    ImageView exerciseTodayStepImg;

    @BindView(R.id.exercise_run_list)
    ListView exerciseRunList;
    @BindView(R.id.exercise_step_list)
    ListView exerciseStepList;

    @BindView(R.id.exercise_run_layout)
    LinearLayout exerciseRunLayout;
    @BindView(R.id.exercise_step_layout)
    LinearLayout exerciseStepLayout;

    /**
     * Filled from the response. runTotal is divided by 1000 before display, while walkTotal and
     * sportTime are shown as they come.
     */
    long runTotal, walkTotal;
    int sportTime;


    /**
     * These are the backing lists given to the two adapters, and addTasks appends into these same
     * lists. Nothing here clears them, so every successful load adds its tasks to what is already
     * there.
     */
    List<Task> stepTasks = new ArrayList<>();
    List<Task> runTasks = new ArrayList<>();
    ExerciseRunAdapter runAdapter;
    ExerciseStepAdapter stepAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_exercise;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        // Only the back action does anything: it closes the screen. The right-side click is left
        // empty.
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });





        loadSportData();

        // A tap on a status view ends here. Finished tasks do nothing. Otherwise taskType picks
        // the map screen mode: "run" opens it with index 1 and "walk" with index 0, and taskId is
        // passed along. Any other type is ignored.
        runAdapter = new ExerciseRunAdapter(getActivity(),runTasks, (taskType, taskStatus, taskId) -> {
            // status "2" means the task is already finished
            if("2".equals(taskStatus)){
                return;
            }
            switch (taskType){
                case "run":
                    ARouter.getInstance().build("/map/StartRunActivity")
                            .withInt("index",1)
                            .withString("taskId",taskId)
                            .navigation();
                    break;
                case "walk":
                    ARouter.getInstance().build("/map/StartRunActivity")
                            .withInt("index",0)
                            .withString("taskId",taskId)
                            .navigation();
                    break;

            }
        });
        // Uses the same routing as the run list. The mode comes from taskType rather than from the
        // list that was tapped, so a "run" task in the step list still opens with index 1.
        stepAdapter = new ExerciseStepAdapter(getActivity(),stepTasks, (taskType, taskStatus, taskId) -> {
            // status "2" means the task is already finished
            if("2".equals(taskStatus)){
                return;
            }
            switch (taskType){
                case "run":
                    ARouter.getInstance().build("/map/StartRunActivity")
                            .withInt("index",1)
                            .withString("taskId",taskId)
                            .navigation();
                    break;
                case "walk":
                    ARouter.getInstance().build("/map/StartRunActivity")
                            .withInt("index",0)
                            .withString("taskId",taskId)
                            .navigation();
                    break;

            }
        });

        exerciseRunList.setAdapter(runAdapter);
        exerciseStepList.setAdapter(stepAdapter);


    }


    /**
     * The dialog is keyed by the local class name, so showContent closes the same dialog that this
     * opens.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(),getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());

    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    /**
     * Reads the stored user id and sends it as the sportData request. A code of 200 fills the
     * screen. Any other code shows the server's error message, or the network-error string when
     * none can be parsed. A thrown error shows only the network-error string.
     */
    void loadSportData(){
        loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mNetWorkDP.request("https://api.example/api/", "sportData", ApiParams.clientStatusParams(userId)).subscribe(object -> {
            // Runs before the code check, so the dialog closes whatever the result.
            showContent();
            if (object.get("code").getAsInt() == 200) {

                JsonObject data = object.getAsJsonObject("data");

                runTotal = data.get("dayRunTotal").getAsInt();
                sportTime = data.get("appSportTime").getAsInt();
                walkTotal = data.get("dayWalkTotal").getAsInt();

                // Sets the ring's scale so it is never under 500 and leaves 20% headroom above
                // larger values. For example, sportTime 300 gives a max of 500, and 1000 gives
                // 1200.
                float maxC;
                if(sportTime < 500){
                    maxC = 500f;
                }else {
                    maxC = (float) (sportTime*1.2);
                }

                exerciseCountTimeScp.setMaxValue(maxC);
                exerciseCountTimeScp.setValue(sportTime);

                exerciseCountTimeTv.setText(String.valueOf(sportTime));

                // runTotal 2500 becomes 2.5 before formatOneDecimal.
                exerciseTodayKmTv.setText(NumberFormatUtils.formatOneDecimal(runTotal/1000.0));
                exerciseTodayStepTv.setText(String.valueOf(walkTotal));

                JsonArray dayWalkTaskList = data.get("dayWalkTaskList").getAsJsonArray();
                JsonArray dayRunTaskList = data.get("dayRunTaskList").getAsJsonArray();

                // The Gson arrays are turned back into JSON text so that fastjson can map each
                // element to a Task.
                List<Task> runTaskList = JSON.parseArray(dayRunTaskList.toString(),Task.class);
                List<Task> walkTaskList = JSON.parseArray(dayWalkTaskList.toString(),Task.class);

                // An empty or null list hides the whole run section. Otherwise the tasks are
                // appended, the list height helper runs, and then the adapter is notified.
                if(runTaskList!=null && runTaskList.size()>0) {
                    runAdapter.addTasks(runTaskList);
                    ListViewUtils.setListViewHeightBasedOnChildren(exerciseRunList);
                    runAdapter.notifyDataSetChanged();
                }else {
                    exerciseRunLayout.setVisibility(View.GONE);
                }


                // Works the same way for walk tasks, hiding the step section when there are none.
                if(walkTaskList!=null && walkTaskList.size()>0) {
                    stepAdapter.addTasks(walkTaskList);
                    ListViewUtils.setListViewHeightBasedOnChildren(exerciseStepList);
                    stepAdapter.notifyDataSetChanged();
                }else {
                    exerciseStepLayout.setVisibility(View.GONE);
                }

            } else {
                toastShow(ApiErrorParser.parseErrorMessage(object, AppContext.getAppContext().getString(R.string.txt_network_error)));
            }

        }, throwable -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        });
    }



}
