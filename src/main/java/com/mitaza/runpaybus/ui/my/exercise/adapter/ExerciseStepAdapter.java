/*
 * Adapter for the step list, drawing each Task with the item_exercise layout using the same rules
 * as the run adapter. The sub-type picks the title and unit, the status picks the label look, and
 * the total is divided by 1000 only for run tasks. Unlike the run adapter, an empty progress
 * resets the progress text and bar. The list given to the constructor goes to the superclass and
 * is kept as tasks, and addTasks appends into it. Status taps go to the listener with the type,
 * status and id.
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

public class ExerciseStepAdapter extends a_2<Task> {
    List<Task> tasks = null;
    StepTaskClickListener listener;
    public ExerciseStepAdapter(Context context, List<Task> tasks, StepTaskClickListener listener) {
        super(context, R.layout.item_exercise, tasks);
        this.tasks = tasks;
        this.listener = listener;
    }

    @Override
    protected void b(c_2 holder, final Task task, int position) {

        // Only the exact value "run" counts as a run. Any other sub-type, null included, is drawn
        // with the step wording.
        boolean isRun = "run".equals(task.getTaskTypeSub());

        holder.f(R.id.exercise_data_title_tv,isRun?"跑步任务":"计步任务");
        holder.f(R.id.exercise_data_money_tv,"+"+task.getTaskBonus()+"元红包");
        holder.f(R.id.exercise_data_context_tv,task.getTaskRemark());

        // Statuses "1" and "3" share the same text and style, and "2" gets its own. An empty
        // status, or any other value, leaves the status view unchanged.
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

        // The value is read as a whole percent on a bar of 100. For example, "75" shows "75%" with
        // the bar filled to 75.
        if(!TextUtils.isEmpty(task.getTaskProgress())){

            int pgssInt = Integer.parseInt(task.getTaskProgress());

            holder.f(R.id.progress_count,pgssInt+"%");
            ProgressBar pgssBar = holder.b(R.id.progress_bar_h);
            pgssBar.setMax(100);
            pgssBar.setProgress(Integer.parseInt(task.getTaskProgress()));
        } else {
            holder.f(R.id.progress_count,"");
            ProgressBar pgssBar = holder.b(R.id.progress_bar_h);
            pgssBar.setProgress(0);
        }

        // A run total of 1500 becomes 1.5 and goes through formatOneDecimal. Step totals stay as
        // they are and go through formatInteger.
        double totalKm = Double.valueOf(task.getTaskTotal());

        if(isRun){
            totalKm = totalKm/1000.0;
        }

        holder.f(R.id.exercise_data_total_tv,isRun ? NumberFormatUtils.formatOneDecimal(totalKm):NumberFormatUtils.formatInteger(totalKm));

        holder.f(R.id.exercise_data_type_tv,isRun?"公里":"步");

        // The task is captured for this row, and a null listener makes the tap a no-op.
        holder.e(R.id.exercise_data_status_tv, v -> {
            if (listener != null) {
                listener.onTaskAction(task.getTaskTypeSub(),task.getTaskStatus(),task.getTaskId());
            }
        });
    }

    /**
     * This only appends. Callers must call notifyDataSetChanged afterwards, as loadSportData does.
     */
    public void addTasks(List<Task> _tasks) {
        this.tasks.addAll(_tasks);
    }

    public interface StepTaskClickListener {
        void onTaskAction(String taskType, String taskStatus, String taskId);
    }
}
