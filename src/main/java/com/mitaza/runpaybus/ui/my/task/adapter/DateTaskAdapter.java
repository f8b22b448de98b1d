/*
 * Shows one row per DateTask, and each row holds a ListView with its own TaskItemAdapter listing
 * that date's tasks. The listener passed in is handed to every nested adapter, so taps from any
 * date's tasks reach the same handler.
 */
package com.mitaza.runpaybus.ui.my.task.adapter;

import android.content.Context;
import android.widget.ListView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.DateTask;
import com.mitaza.runpaybus.utils.general.ListViewUtils;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class DateTaskAdapter extends a_2<DateTask> {

    /**
     * Kept so clearDates and addDates can change the list in place before asking for a refresh.
     */
    List<DateTask> dateTasks = null;
    TaskItemAdapter.TaskItemActionListener listener;

    Context context;

    public DateTaskAdapter(Context context, List<DateTask> dateTasks, TaskItemAdapter.TaskItemActionListener listener) {
        super(context, R.layout.item_task, dateTasks);
        this.context = context;
        this.dateTasks = dateTasks;
        this.listener = listener;

    }

    /**
     * Empties the backing list and refreshes the rows; dateTasks must not be null here.
     */
    public void clearDates() {
        dateTasks.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void b(c_2 holder1, DateTask dateTask, int position) {
        holder1.f(R.id.task_tiem, dateTask.getTime());
        ListView listView = holder1.b(R.id.task_list);
        // A new nested adapter is built on every bind, so a row never keeps the previous date's
        // tasks.
        listView.setAdapter(new TaskItemAdapter(context, dateTask.getData(), listener));
        // Runs after setAdapter so the nested list has its new children to measure.
        ListViewUtils.setListViewHeightBasedOnChildren(listView);
    }

    /**
     * Appends a page of dates at the end; a null list makes addAll throw NullPointerException.
     */
    public void addDates(List<DateTask> list) {

        dateTasks.addAll(list);
        notifyDataSetChanged();
    }


}
