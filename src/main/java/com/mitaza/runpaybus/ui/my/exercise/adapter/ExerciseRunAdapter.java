/*
 * Adapter for the run list, drawing each Task with the item_exercise layout. For each row, the
 * task's sub-type picks the title text and unit. The row also gets the reward and remark text, a
 * status label and colours, a percent progress and the task total. The constructor passes its list
 * to the superclass and also keeps it as tasks, and addTasks appends to that same list. A tap on
 * the status view reports the task's type, status and id to the listener.
 */
package com.mitaza.runpaybus.ui.my.exercise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Task;
import com.mitaza.runpaybus.utils.general.NumberFormatUtils;

import java.util.List;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

public class ExerciseRunAdapter extends a_2<Task> {
    List<Task> tasks = null;
    RunTaskClickListener listener;
    public ExerciseRunAdapter(Context context, List<Task> tasks,RunTaskClickListener listener) {
        super(context, R.layout.item_exercise, tasks);
        this.tasks = tasks;
        this.listener = listener;
    }

    @Override
    protected void b(c_2 holder, final Task task, int position) {

        // Only the exact value "run" counts as a run. Any other value, null included, gets the
        // step title and the step unit.
        boolean isRun = "run".equals(task.getTaskTypeSub());
        holder.f(R.id.exercise_data_title_tv,isRun?"跑步任务":"计步任务");
        holder.f(R.id.exercise_data_money_tv,"+"+task.getTaskBonus()+"元红包");
        holder.f(R.id.exercise_data_context_tv,task.getTaskRemark());

        // Statuses "1" and "3" share one text and one style, and "2" has its own. An empty status,
        // or any other value, leaves the status view as it is.
        if(!TextUtils.isEmpty(task.getTaskStatus())){

            switch (task.getTaskStatus()){
                case "1":
                case "3":
                    holder.f(R.id.exercise_data_status_tv,"去完成");
                    holder.g(R.id.exercise_data_status_tv,R.color.color_FF6010);
                    holder.c(R.id.exercise_data_status_tv, R.drawable.draw_4_round_ffec3);
                    break;
                case "2":
                    holder.f(R.id.exercise_data_status_tv,"已完成");
                    holder.g(R.id.exercise_data_status_tv,R.color.color_f77777);
                    holder.c(R.id.exercise_data_status_tv, R.drawable.draw_4_round_ffeeee);
                    break;
            }

        }

        // The progress string is read as a whole percent on a bar of 100. For example, "40" shows
        // "40%" and fills the bar to 40.
        if(!TextUtils.isEmpty(task.getTaskProgress())){

            int pgssInt = Integer.parseInt(task.getTaskProgress());

            holder.f(R.id.progress_count,pgssInt+"%");
            ProgressBar pgssBar = holder.b(R.id.progress_bar_h);
            pgssBar.setMax(100);
            pgssBar.setProgress(Integer.parseInt(task.getTaskProgress()));
        }

        // For run tasks the total is divided by 1000 and shown with formatOneDecimal, so 3000
        // becomes 3.0 before formatting. Other tasks show the raw total through formatInteger.
        double totalKm = Double.valueOf(task.getTaskTotal());
        if(isRun){
            totalKm = totalKm/1000.0;
        }

        holder.f(R.id.exercise_data_total_tv,isRun? NumberFormatUtils.formatOneDecimal(totalKm):NumberFormatUtils.formatInteger(totalKm));

        holder.f(R.id.exercise_data_type_tv,isRun?"公里":"步");

        // The task is captured here, so a tap reports this row's values. Without a listener the
        // tap does nothing.
        holder.e(R.id.exercise_data_status_tv, v -> {
            if (listener != null) {
                listener.onTaskAction(task.getTaskTypeSub(),task.getTaskStatus(),task.getTaskId());
            }
        });
    }



    /**
     * This only appends to the list. Callers must call notifyDataSetChanged for the rows to show
     * the change.
     */
    public void addTasks(List<Task> _tasks) {
        this.tasks.addAll(_tasks);
    }

    public interface RunTaskClickListener {
        void onTaskAction(String taskType, String taskStatus, String taskId);
    }
}
