/*
 * Renders one task row. The task's sub type picks an action label and a title. Run and walk tasks
 * also get a progress bar and a running total. The task status picks the text, colour and
 * background of the status view. Tapping the status view sends the sub type and status to
 * TaskItemActionListener, so the code that built the adapter decides what happens next.
 */
package com.mitaza.runpaybus.ui.my.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Task;
import com.mitaza.runpaybus.utils.general.NumberFormatUtils;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class TaskItemAdapter extends a_2<Task> {

    /**
     * May be null; the click handler checks it before calling.
     */
    TaskItemActionListener listener;

    public TaskItemAdapter(Context context, List<Task> practiceList, TaskItemActionListener listener) {
        super(context, R.layout.item_task_item, practiceList);
        this.listener = listener;
    }

    @Override
    protected void b(c_2 holder1, Task task, int position) {

        // time holds the action label shown for open statuses; it stays empty for any sub type not
        // listed in the switch.
        String time = "";
        String task_sub_info = "";
        switch (task.getTaskTypeSub()) {
            case "run":
                time = "去完成";
                break;
            case "walk":
                time = "去完成";
                break;
            case "shareFriends":
                time = "去分享";
                break;
            case "inviteRegister":
                time = "去邀请";
                break;
            case "shoppingConsume":
                time = "去消费";
                break;
            case "businessSettled":
                time = "去邀请";
                break;
            case "businessConsume":
                time = "去消费";
                break;
        }
        // A second switch on the same key fills the title and, for run and walk only, the progress
        // section.
        switch (task.getTaskTypeSub()) {
            case "run":
                // A progress of "45" shows as "45%" and fills the bar to 45 of its max of 100; a
                // non-empty value must parse as an int.
                if (!TextUtils.isEmpty(task.getTaskProgress())) {
                    holder1.f(R.id.progress_num_tv, task.getTaskProgress() + "%");
                    int num = Integer.parseInt(task.getTaskProgress());
                    ProgressBar pb = holder1.b(R.id.progress_bar_h);
                    pb.setMax(100);
                    pb.setProgress(num);
                }

                // Only the run and walk cases set the progress layout's visibility in this method;
                // other sub types leave it as it is.
                holder1.b(R.id.progress_layout).setVisibility(View.VISIBLE);
                // total is given in metres, shown in kilometres
                holder1.f(R.id.exercise_data_total_tv, NumberFormatUtils.formatOneDecimal(Double.valueOf(task.getTaskTotal()) / 1000));
                holder1.f(R.id.exercise_data_type_tv, "公里");
                task_sub_info = "跑步运动";
                break;
            case "walk":
                if (!TextUtils.isEmpty(task.getTaskProgress())) {
                    holder1.f(R.id.progress_num_tv, task.getTaskProgress() + "%");
                    int num = Integer.parseInt(task.getTaskProgress());
                    ProgressBar pb = holder1.b(R.id.progress_bar_h);
                    pb.setMax(100);
                    pb.setProgress(num);
                }
                holder1.b(R.id.progress_layout).setVisibility(View.VISIBLE);
                // Walk totals are shown as given, in steps, with no unit conversion.
                holder1.f(R.id.exercise_data_total_tv, task.getTaskTotal());
                holder1.f(R.id.exercise_data_type_tv, "步");
                task_sub_info = "计步运动";
                break;
            case "shareFriends":
                task_sub_info = "分享朋友圈";
                break;
            case "inviteRegister":
                task_sub_info = "邀请好友注册";
                break;
            case "shoppingConsume":
                task_sub_info = "商城消费";
                break;
            case "businessSettled":
                task_sub_info = "商家入驻";
                break;
            case "businessConsume":
                task_sub_info = "商家消费";
                break;


        }
        // Title, bonus and remark are set for every sub type; a sub type not in the switch gets an
        // empty title.
        holder1.f(R.id.exercise_data_title_tv, task_sub_info);
        // The bonus is joined into the text as is, so a bonus of 5 reads as 解封5元红包.
        holder1.f(R.id.exercise_data_money_tv, "解封" + task.getTaskBonus() + "元红包");
        holder1.f(R.id.exercise_data_context_tv, task.getTaskRemark());

        // A null or empty status skips styling, and any status other than 1 to 4 also leaves the
        // status view unchanged.
        if (!TextUtils.isEmpty(task.getTaskStatus())) {
            // statuses 1 and 3 are still open and show the action label
            switch (task.getTaskStatus()) {
                case "1":
                    holder1.f(R.id.exercise_data_status_tv, time);
                    holder1.g(R.id.exercise_data_status_tv, R.color.color_FF6010);
                    holder1.c(R.id.exercise_data_status_tv, R.drawable.draw_4_round_ffec3);
                    break;
                case "2":
                    holder1.f(R.id.exercise_data_status_tv, "已完成");
                    holder1.g(R.id.exercise_data_status_tv, R.color.color_F77777);
                    holder1.c(R.id.exercise_data_status_tv, R.drawable.draw_4_round_ffeeee);
                    break;
                case "3":
                    holder1.f(R.id.exercise_data_status_tv, time);
                    holder1.g(R.id.exercise_data_status_tv, R.color.color_FF6010);
                    holder1.c(R.id.exercise_data_status_tv, R.drawable.draw_4_round_ffec3);
                    break;
                case "4":
                    // Status 4 is styled only in this adapter; TaskManageAdapter has no case for
                    // it.
                    holder1.f(R.id.exercise_data_status_tv, "未完成");
                    holder1.g(R.id.exercise_data_status_tv, R.color.color_999999);
                    holder1.c(R.id.exercise_data_status_tv, R.drawable.draw_4_round_f9f9f9);
                    break;
            }
        }

        // The lambda captures this row's task, so each bind installs a handler that reports that
        // task's raw sub type and status.
        holder1.e(R.id.exercise_data_status_tv, view -> {
            if (listener != null) {
                listener.onTaskAction(task.getTaskTypeSub(), task.getTaskStatus());
            }
        });

    }


    /**
     * Both values are passed as the Task's own strings, leaving their meaning to the implementer.
     */
    public interface TaskItemActionListener {
        void onTaskAction(String taskTypeSub, String taskStatus);
    }
}
