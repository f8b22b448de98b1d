/*
 * Exercises the task screens for a logged-in merchant. The daily list shows how many tasks are
 * done and one row per day, each holding six tasks with their totals, progress and status. Task
 * management links each task to its screen, and a WeChat share answer delivered through
 * WXEntryActivity is recorded as a "shares" row. The guide test seeds the "CACHE" preferences,
 * shows GuideHelper overlays step by step, and checks that each tap advances NEW_GUIDE_KEY and
 * that skipping clears NEW_GUIDE_TASK.
 */
package com.mitaza.runpaybus.ui.my.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.map.StartRunActivity;
import com.mitaza.runpaybus.ui.share.generalize.ShareGeneralizeActivity;
import com.mitaza.runpaybus.utils.general.GuideHelper;
import com.mitaza.runpaybus.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The daily task list, task management (tasks, share, share reported), the guide overlays. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * The preferences file the guide state lives in; the guide test writes its starting flags here
     * and reads the step counter back after each tap.
     */
    private static SharedPreferences cache() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CACHE", Context.MODE_PRIVATE);
    }

    @Test
    public void dailyTaskListShowsTheDoneCountAndEachDaysTasks() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        TaskActivity activity = AppRule.open("/my/TaskActivity");
        // done on 2024-05-01: 8600 steps walked, a friend invited
        assertEquals("2", AppRule.text(activity, R.id.task_num));
        ListView days = activity.findViewById(R.id.exercise_step_list);
        // Two day rows: today's, built on the fly, and the seeded 2024-05-01.
        assertEquals(2, days.getAdapter().getCount());

        View today = AppRule.row(days, 0);
        // Today's row is formatted with the device clock, so the expected date is computed at run
        // time rather than fixed.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), AppRule.text(today, R.id.task_tiem));
        ListView todayTasks = today.findViewById(R.id.task_list);
        // Every day carries the same six tasks that task management lists.
        assertEquals(6, todayTasks.getAdapter().getCount());
        // A task on today's row that isn't done yet offers its "go complete" action.
        assertEquals("去完成", AppRule.text(AppRule.row(todayTasks, 0), R.id.exercise_data_status_tv));

        View first = AppRule.row(days, 1);
        assertEquals("2024-05-01", AppRule.text(first, R.id.task_tiem));
        ListView firstTasks = first.findViewById(R.id.task_list);
        View run = AppRule.row(firstTasks, 0);
        // The run task has no distance logged on 2024-05-01, shown as 0.0 and not done.
        assertEquals("0.0", AppRule.text(run, R.id.exercise_data_total_tv));
        assertEquals("未完成", AppRule.text(run, R.id.exercise_data_status_tv));
        View walk = AppRule.row(firstTasks, 1);
        assertEquals("8600", AppRule.text(walk, R.id.exercise_data_total_tv));
        // 8600 steps against the 8000-step goal would be 107.5%, yet the bar reads 100%, so
        // progress is capped at full.
        assertEquals("100%", AppRule.text(walk, R.id.progress_num_tv));
        assertEquals("已完成", AppRule.text(walk, R.id.exercise_data_status_tv));
    }

    @Test
    public void taskManagementLeadsToEachTaskAndReportsAShare() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        TaskManageActivity activity = AppRule.open("/my/TaskManageActivity");
        ListView list = activity.findViewById(R.id.task_manage_list);
        assertEquals(6, list.getAdapter().getCount());
        View walk = AppRule.row(list, 1);
        assertEquals("计步运动", AppRule.text(walk, R.id.exercise_data_title_tv));
        // The walk row shows its reward and, on the next line, its 8000-step goal; the same goal
        // is used for the daily list's progress above.
        assertEquals("解封0.50元红包", AppRule.text(walk, R.id.exercise_data_money_tv));
        assertEquals("今日步数满 8000 步", AppRule.text(walk, R.id.exercise_data_context_tv));

        // The walking task's button opens the run screen with index 0.
        walk.findViewById(R.id.exercise_data_status_tv).performClick();
        Intent started = AppRule.nextStarted();
        assertEquals(StartRunActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("index", -1));

        View share = AppRule.row(list, 2);
        assertEquals("去分享", AppRule.text(share, R.id.exercise_data_status_tv));
        share.findViewById(R.id.exercise_data_status_tv).performClick();
        // Without WeChat installed, the share button only shows this toast.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // WeChat answers that a share went out: the share is reported
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // A successful send response is packed into a Bundle the way WeChat returns it, so that
        // WXEntryActivity receives a real-looking answer in its intent.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup();
        // Lets the work posted by the entry screen run before the toast and the stored row are
        // checked.
        AppRule.idle();
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        // The reported share is stored once, under the logged-in client.
        assertEquals(1, app.rows("shares", "clientId", "1001").size());

        // The fourth task leads to the share-and-promote screen instead of starting a run.
        AppRule.row(list, 3).findViewById(R.id.exercise_data_status_tv).performClick();
        assertEquals(ShareGeneralizeActivity.class.getName(), AppRule.nextScreen());
    }

    @Test
    public void guideOverlaysLeadToTaskManagementAndToAWalk() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        // The guide is switched on and set to step 0 before the screen opens, so the helper starts
        // from the first overlay.
        cache().edit().putBoolean("NEW_GUIDE_TASK", true).putInt("NEW_GUIDE_KEY", 0).commit();
        TaskActivity host = AppRule.open("/my/TaskActivity");
        // Shows the step-0 overlay over the task list; the overlay's buttons reuse the wallet
        // button ids, which is why those ids are clicked here.
        new GuideHelper(host, 0, 800);
        host.findViewById(R.id.wallet_recharge_rtv).performClick();
        // After the tap the overlay's view is removed from the screen, and the counter moves from
        // 0 to 1.
        assertNull(host.findViewById(R.id.wallet_recharge_rtv));
        assertEquals(1, cache().getInt("NEW_GUIDE_KEY", -1));

        // step 1 shows on task management while the guide is on
        TaskManageActivity manage = AppRule.openNext();
        manage.findViewById(R.id.wallet_recharge_rtv).performClick();
        assertEquals(2, cache().getInt("NEW_GUIDE_KEY", -1));
        Intent started = AppRule.nextStarted();
        assertEquals(StartRunActivity.class.getName(), started.getComponent().getClassName());
        // Step 1 advances the counter to 2 and starts the walk, the same run screen and index as
        // the walking task's own button.
        assertEquals(0, started.getIntExtra("index", -1));

        // skipping ends the guide
        new GuideHelper(manage, 2, 800);
        // The second overlay button skips: the guide flag goes false and the overlay is removed.
        manage.findViewById(R.id.wallet_withdraw_deposit_rtv).performClick();
        assertFalse(cache().getBoolean("NEW_GUIDE_TASK", true));
        assertNull(manage.findViewById(R.id.wallet_withdraw_deposit_rtv));
    }
}
