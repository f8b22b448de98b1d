/*
 * Seeds the store with a run finished today for task D1 and an open run task D7, logs merchant
 * 1001 in and opens the exercise screen. It then checks today's totals and both rows of the run
 * list. It also checks that tapping a row's status starts StartRunActivity only for unfinished
 * tasks, carrying the task id and an index that differs between run and walk tasks.
 */
package com.mitaza.runpaybus.ui.my.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.map.StartRunActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Today's exercise: time ring, kilometres, steps, the run and walk tasks leading to a run or walk. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void todaysSportAndTasksLeadToARunOrWalk() throws Exception {
        JsonObject run = new JsonObject();
        run.addProperty("sportId", "R9");
        run.addProperty("clientId", "1001");
        run.addProperty("taskId", "D1");
        run.addProperty("sportType", "run");
        // Total is in metres: 3200 shows as 3.2 km, both in the header and on the finished row.
        run.addProperty("total", "3200");
        run.addProperty("time", "20");
        // Stamped with the current time so the record counts as today's.
        run.addProperty("createDate", System.currentTimeMillis());
        app.store().list("sports").add(run);
        JsonObject longRun = new JsonObject();
        longRun.addProperty("taskId", "D7");
        longRun.addProperty("taskTypeSub", "run");
        // Against a 5000-metre target, the 3200 metres already run give 3200 / 5000 = 64% on the
        // open row.
        longRun.addProperty("taskTarget", "5000");
        longRun.addProperty("taskBonus", "2.00");
        longRun.addProperty("taskRemark", "今日跑步满 5 公里");
        app.store().list("dailyTasks").add(longRun);
        AppRule.loginAs("1001", "13800000001");

        ExerciseActivity activity = AppRule.open("/my/ExerciseActivity");
        assertEquals("20", AppRule.text(activity, R.id.exercise_count_time_tv));
        assertEquals("3.2", AppRule.text(activity, R.id.exercise_today_km_tv));
        assertEquals("0", AppRule.text(activity, R.id.exercise_today_step_tv));

        ListView runs = activity.findViewById(R.id.exercise_run_list);
        // Two rows: D1, which the sport record completes, and the added D7.
        assertEquals(2, runs.getAdapter().getCount());
        View done = AppRule.row(runs, 0);
        assertEquals("跑步任务", AppRule.text(done, R.id.exercise_data_title_tv));
        assertEquals("已完成", AppRule.text(done, R.id.exercise_data_status_tv));
        assertEquals("3.2", AppRule.text(done, R.id.exercise_data_total_tv));
        View open = AppRule.row(runs, 1);
        assertEquals("64%", AppRule.text(open, R.id.progress_count));
        assertEquals("+2.00元红包", AppRule.text(open, R.id.exercise_data_money_tv));

        // a finished task leads nowhere; an open one to the run for it
        done.findViewById(R.id.exercise_data_status_tv).performClick();
        // nextStarted returns null when the tap started nothing.
        assertNull(AppRule.nextStarted());
        open.findViewById(R.id.exercise_data_status_tv).performClick();
        Intent started = AppRule.nextStarted();
        assertEquals(StartRunActivity.class.getName(), started.getComponent().getClassName());
        // Run tasks start the run screen with index 1, and walk tasks with index 0.
        assertEquals(1, started.getIntExtra("index", -1));
        assertEquals("D7", started.getStringExtra("taskId"));

        ListView walks = activity.findViewById(R.id.exercise_step_list);
        // Task D2 is not added by this test, so it is already among the store's daily tasks.
        View walk = AppRule.row(walks, 0);
        assertEquals("步", AppRule.text(walk, R.id.exercise_data_type_tv));
        walk.findViewById(R.id.exercise_data_status_tv).performClick();
        started = AppRule.nextStarted();
        assertEquals(0, started.getIntExtra("index", -1));
        assertEquals("D2", started.getStringExtra("taskId"));
    }
}
