/*
 * Robolectric tests of the run and walk screen, where a TestScheduler from AppRule drives the
 * countdown and run timer. The position comes from the runpaybus.lat and runpaybus.lng system
 * properties, and a new fix arrives when the main looper is idled. Helpers start the countdown,
 * move the device, pause through the slide button and reduce the stored RunPath rows to a readable
 * track. The run test checks time, distance and pace on screen and in the stored Run, then the
 * task reward dialogs and the result card. The walk test feeds step-counter events and checks that
 * steps and distance during a pause are left out.
 */
package com.mitaza.runpaybus.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.MapView;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Run;
import com.mitaza.runpaybus.entity.RunPath;
import com.mitaza.runpaybus.entity.RunPath_Table;
import com.mitaza.runpaybus.ui.dialog.GiftDialog;
import com.mitaza.runpaybus.ui.dialog.GiftDialogNew;
import com.mitaza.runpaybus.ui.dialog.MapScreenDialog;
import com.mitaza.runpaybus.ui.dialog.RunStartDialog;
import com.mitaza.runpaybus.ui.map.fragment.OutdoorRunFragment;
import com.mitaza.runpaybus.ui.map.fragment.OutdoorStepFragment;
import com.mitaza.runpaybus.widget.custom.SlideButton;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.TestScheduler;

/** A walk or run for a task, the countdown, the result card, the task reward dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StartRunTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Virtual clock: advancing it moves the countdown and the run timer without real waiting.
     */
    private TestScheduler clock;

    @Before
    public void setUp() {
        clock = AppRule.clock();
        AppRule.loginAs("1001", "13800000001");
        // The longitude stays fixed for the whole test, so every move is due north.
        System.setProperty("runpaybus.lng", "113.3230");
    }

    @After
    public void tearDown() {
        // Both properties are cleared so no position leaks into another test.
        System.clearProperty("runpaybus.lat");
        System.clearProperty("runpaybus.lng");
    }

    private StartRunActivity open(int index, String taskId) throws Exception {
        // The start latitude is set on each open, so a test always starts from the same place.
        System.setProperty("runpaybus.lat", "23.1291");
        // index picks the mode, 1 for the run fragment and 0 for the step fragment as the
        // assertions show. taskId ties the run to a task and is null for a walk without one.
        ARouter.getInstance().build("/map/StartRunActivity").withInt("index", index).withString("taskId", taskId).navigation();
        return AppRule.openNext();
    }

    /** Taps start and lets the 3 s countdown run out: the first fix is recorded. */
    private void start(StartRunActivity activity) {
        AppRule.click(activity, R.id.outdoor_run_start_btn);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RunStartDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Three seconds on the test clock run out the countdown dialog.
        AppRule.tick(clock, 3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Lets seconds of the run pass, then moves the device north to lat and lets the next fix (2 s) arrive.
     * (Drawing frames move the looper's clock too, so more fixes of the same place may come in between.)
     */
    private void moveTo(String lat, int seconds) {
        // The clock is ticked before the latitude changes, so the whole interval counts as time at
        // the old place and the move shows up only in the fix the idle delivers.
        AppRule.tick(clock, seconds);
        System.setProperty("runpaybus.lat", lat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Drags the slide button to the right past its threshold: the run pauses and the menu shows. */
    private static void slideToPause(SlideButton slide) {
        // The press goes down near the left edge and up five pixels short of the right edge 10 ms
        // later, which is past the threshold.
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, slide.getWidth() - 5, 10, 0));
        AppRule.idle();
    }

    /** The menu panel of the slide button: 0 finish, 1 continue. */
    private static ViewGroup menu(SlideButton slide, int panel) {
        // The slide's first child holds the panels.
        return (ViewGroup) ((ViewGroup) slide.getChildAt(0)).getChildAt(panel);
    }

    /** The places of the points in order, each once, with (x) for an abandoned one. */
    private static String track(List<RunPath> points) {
        StringBuilder track = new StringBuilder();
        String last = null;
        // Consecutive equal places collapse to one. A kept and an abandoned point at the same
        // latitude differ by the "(x)" suffix, so 23.1471(x) followed by 23.1471 prints both.
        for (RunPath p : points) {
            String place = p.latitude + (p.abandon ? "(x)" : "");
            if (!place.equals(last)) {
                track.append(place).append(' ');
            }
            last = place;
        }
        return track.toString().trim();
    }

    private static MapScreenDialog resultCard() {
        // Searches every dialog shown so far, so the card is found whatever opened after it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MapScreenDialog) {
                return (MapScreenDialog) d;
            }
        }
        throw new AssertionError("no result card");
    }

    @Test
    public void runForATaskIsStoredWithItsPointsThenRewardAndResultCard() throws Exception {
        StartRunActivity activity = open(1, "D1");
        // Index 1 puts the run fragment in the container and labels the data in kilometres.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.start_run_fl) instanceof OutdoorRunFragment);
        assertEquals("公里", AppRule.text(activity, R.id.start_run_data_label));

        start(activity);
        // about 1 km north every 6 minutes (0.0091 degrees of latitude: 1007.8 m)
        moveTo("23.1382", 360);
        moveTo("23.1473", 360);
        moveTo("23.1564", 360);
        // Three legs of 1007.8 m make 3023.4 m, shown as 3.02, and three 360 s ticks make 1080 s,
        // shown as 00:18:00.
        assertEquals("3.02", AppRule.text(activity, R.id.start_run_data_tv));
        assertEquals("00:18:00", AppRule.text(activity, R.id.start_run_time_tv));
        MapView map = activity.findViewById(R.id.outdoor_run_mv);
        // The camera follows the last fix.
        assertEquals(23.1564, map.getMap().getCameraPosition().target.latitude, 1e-9);

        SlideButton slide = activity.findViewById(R.id.start_run_slide);
        slideToPause(slide);
        // Panel 0 finishes the run, which stores the Run and its points.
        AppRule.click(menu(slide, 0));

        Run run = new Select().from(Run.class).querySingle();
        assertFalse(run.isRun);
        assertEquals("run", run.type);
        assertEquals("D1", run.taskId);
        assertEquals(1080, run.runTimeCount);
        assertEquals(3.023, run.kilometre, 0.001);
        // The pace is 1080 s over 3.0234 km, about 357 s per km, which is 5 min 57 s.
        assertEquals("05'57''", run.speed);
        assertEquals("188", run.energy);
        assertTrue(run.stopData >= run.startData);
        List<RunPath> points = new Select().from(RunPath.class).where(RunPath_Table.runId.eq(run.id)).queryList();
        // All four fixes are there in order, starting point first, none abandoned.
        assertEquals("23.1291 23.1382 23.1473 23.1564", track(points));
        assertEquals(113.323, points.get(points.size() - 1).longitude, 1e-9);

        // the run completed the daily run task (3000 m): the red packet opens to the reward
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift instanceof GiftDialog);
        // A bare performClick leaves the red packet open. The AppRule.click that follows closes it
        // and brings up the reward dialog.
        gift.findViewById(R.id.gift_img).performClick();
        assertTrue(gift.isShowing());
        AppRule.click(gift, R.id.gift_img);
        assertFalse(gift.isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof GiftDialogNew);
        assertEquals("恭喜您，完成每日跑步", AppRule.text(reward, R.id.gift_title));
        assertEquals("1.00", AppRule.text(reward, R.id.gift_money));
        reward.findViewById(R.id.gift_img).performClick();
        assertFalse(reward.isShowing());

        MapScreenDialog card = resultCard();
        assertTrue(card.isShowing());
        assertEquals("3.02", AppRule.text(card, R.id.task_data));
        assertEquals("公里", AppRule.text(card, R.id.task_data_label));
        assertEquals("00:18:00", AppRule.text(card, R.id.data_time));
        assertEquals("05'57''", AppRule.text(card, R.id.data_speed));
        assertEquals("13800000001", AppRule.text(card, R.id.user_name_tv));
        assertNotNull(((ImageView) card.findViewById(R.id.map_screen_img)).getDrawable());
        assertNotNull(((ImageView) card.findViewById(R.id.qcode)).getDrawable());
        // The screenshot image on the card is set only once the test clock passes 100 ms and the
        // looper idles.
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        AppRule.idle();
        assertNotNull(((ImageView) card.findViewById(R.id.get_map_screen_img)).getDrawable());
        card.findViewById(R.id.share_wechat_share_layout).performClick();
        // With neither chat client installed, each share button only shows a toast.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.share_qq_share_layout).performClick();
        assertEquals("您的设备未安装QQ客户端", ShadowToast.getTextOfLatestToast());

        AppRule.click(card, R.id.ll_content);
        // Tapping the card content finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void walkCountsStepsAndDistanceOnlyWhileNotPaused() throws Exception {
        // A step counter is registered with the shadow sensor manager before the screen opens, so
        // the walk fragment has one to listen to.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowSensors.addSensor(counter);

        StartRunActivity activity = open(0, null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.start_run_fl) instanceof OutdoorStepFragment);
        assertEquals("步数", AppRule.text(activity, R.id.start_run_data_label));
        start(activity);
        // The first reading after start, 5000, is stored as startStepCount, and the shown steps
        // are differences from it: 6200 - 5000 = 1200.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5000}).build());
        moveTo("23.1381", 600);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{6200}).build());
        assertEquals("1200", AppRule.text(activity, R.id.start_run_data_tv));

        // paused: the steps and the way walked meanwhile do not count, its point is kept as abandoned
        SlideButton slide = activity.findViewById(R.id.start_run_slide);
        slideToPause(slide);
        // Pausing already clears isRun on the stored row.
        assertFalse(new Select().from(Run.class).querySingle().isRun);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{6700}).build());
        // During the pause 500 steps (6200 to 6700) and 0.0090 degrees north go by. Neither
        // counts, and the point reached is stored as abandoned.
        moveTo("23.1471", 300);
        // The first child of menu panel 1 is its label, which reads "continue walk" in this mode.
        assertEquals("继续散步", ((TextView) menu(slide, 1).getChildAt(0)).getText().toString());
        AppRule.click(menu(slide, 1));
        assertTrue(new Select().from(Run.class).querySingle().isRun);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{6800}).build());
        // The latitude is the same again, so the last 60 s add time but no distance.
        moveTo("23.1471", 60);
        slideToPause(slide);
        AppRule.click(menu(slide, 0));

        Run run = new Select().from(Run.class).querySingle();
        assertEquals("walk", run.type);
        // 1200 steps before the pause plus 100 after it (6700 to 6800) give 1300, while
        // stopStepCount keeps the last raw value.
        assertEquals(1300, run.stepCount);
        assertEquals(5000, run.startStepCount);
        assertEquals(6800, run.stopStepCount);
        // 600 s + 60 s; the 300 s of the pause are left out.
        assertEquals(660, run.runTimeCount);
        // Only the first leg counts: 0.0090 degrees at 1007.8 m per 0.0091 gives 996.7 m.
        assertEquals(0.9967, run.kilometre, 0.0001);
        List<RunPath> points = new Select().from(RunPath.class).where(RunPath_Table.runId.eq(run.id)).queryList();
        assertEquals("23.1291 23.1381 23.1471(x) 23.1471", track(points));

        // no task: straight to the result card, which shows the steps
        assertTrue(ShadowDialog.getLatestDialog() instanceof MapScreenDialog);
        assertEquals("1300", AppRule.text(resultCard(), R.id.task_data));
        assertEquals("步数", AppRule.text(resultCard(), R.id.task_data_label));
    }
}
