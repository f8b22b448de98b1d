/*
 * Renders task rows for a management list. The sub type to action label mapping and the status
 * colours are the same as in TaskItemAdapter, but these rows have no progress bar and no totals.
 * Taps on the status view go to a TaskManageActionListener, whose single method has the same shape
 * as the one in TaskItemAdapter.
 */
package com.mitaza.runpaybus.ui.my.task.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Task;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class TaskManageAdapter extends a_2<Task> {

    TaskManageActionListener listener;

    public TaskManageAdapter(Context context, List<Task> practiceList, TaskManageActionListener listener) {
        super(context, R.layout.item_task_manage, practiceList);
        this.listener = listener;
    }

    @Override
    protected void b(c_2 holder1, Task task, int position) {
        // Action label for open statuses; it stays empty when the sub type is not listed.
        String time = "";
        String task_name = "";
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
        // The titles match TaskItemAdapter except inviteRegister, which uses a shorter title here.
        switch (task.getTaskTypeSub()) {
            case "run":
                task_name = "跑步运动";
                break;
            case "walk":
                task_name = "计步运动";
                break;
            case "shareFriends":
                task_name = "分享朋友圈";
                break;
            case "inviteRegister":
                task_name = "好友注册";
                break;
            case "shoppingConsume":
                task_name = "商城消费";
                break;
            case "businessSettled":
                task_name = "商家入驻";
                break;
            case "businessConsume":
                task_name = "商家消费";
                break;
        }
        holder1.f(R.id.exercise_data_title_tv, task_name);
        holder1.f(R.id.exercise_data_money_tv, "解封" + task.getTaskBonus() + "元红包");
        holder1.f(R.id.exercise_data_context_tv, task.getTaskRemark());
        // Only statuses 1, 2 and 3 are styled here; any other value, including 4, leaves the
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
                    // This uses the resource color_f77777, a different name from color_F77777 in
                    // TaskItemAdapter.
                    holder1.g(R.id.exercise_data_status_tv, R.color.color_f77777);
                    holder1.c(R.id.exercise_data_status_tv, R.drawable.draw_4_round_ffeeee);
                    break;
                case "3":
                    holder1.f(R.id.exercise_data_status_tv, time);
                    holder1.g(R.id.exercise_data_status_tv, R.color.color_FF6010);
                    holder1.c(R.id.exercise_data_status_tv, R.drawable.draw_4_round_ffec3);
                    break;
            }
        }
        // With a null listener, taps do nothing.
        holder1.e(R.id.exercise_data_status_tv, view -> {
            if (listener != null) {
                listener.onTaskAction(task.getTaskTypeSub(), task.getTaskStatus());
            }
        });
    }


    /**
     * Kept separate from TaskItemActionListener, so a screen implements the interface that matches
     * the adapter it builds.
     */
    public interface TaskManageActionListener {
        void onTaskAction(String taskTypeSub, String taskStatus);
    }
}
