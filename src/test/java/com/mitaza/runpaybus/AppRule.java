package com.mitaza.runpaybus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.mitaza.runpaybus.rx.RxBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * For screen tests: the replacement backend, requests run at subscribe (their answers arrive on the main
 * looper at {@link #idle()}), screens opened the way the app opens them, and ARouter reset after each test;
 * with the helpers the screen tests share (taps, texts, list rows, clocks, gallery picks, pay passwords).
 */
public class AppRule extends TestBackend {

    @Override
    protected void before() throws Throwable {
        super.before();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    @Override
    protected void after() {
        idle(); // lets ButterKnife's click guard (shared by all screens) rearm before the next test
        resetStatic(RxBus.class, "instance", null); // the bus keeps its subscribers for the process
        resetStatic(DoubleUtils.class, "lastClickTime", 0L); // PictureSelector ignores an opening within 800 ms of the one before
        RxJavaHooks.reset();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        super.after();
    }

    private static void resetStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the login values that a successful login stores. */
    public static void loginAs(String businessId, String phone) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", Context.MODE_PRIVATE).edit()
                .putString("LOGIN_USERID", businessId)
                .putString("LOGIN_TOKEN", "token-" + businessId)
                .putString("LOGIN_PHONE", phone)
                .commit();
    }

    /** Opens the main tabs, where a login leads; the my tab stores the merchant's row (UserStore) from its details. */
    public static <T extends Activity> T openMainTabs() throws ClassNotFoundException {
        return open("/main/MainActivity");
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the condition holds (at most 5 s), for work on other threads and work posted with a delay. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A test clock in place of the computation scheduler (countdowns and timers). */
    public static TestScheduler clock() {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        return clock;
    }

    /** Lets the seconds pass on the clock one by one, running what each one posts to the main looper. */
    public static void tick(TestScheduler clock, int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
        }
    }

    /** Stands in front of a screen's handler and counts in answers[0] the messages (from other threads) it hands on to it. */
    public static Handler counted(Handler screens, int[] answers) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answers[0]++;
                screens.handleMessage(msg);
            }
        };
    }

    /** A tap, then what it posts runs (this also lets ButterKnife's click guard take the next tap). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Row i of a list as its adapter draws it. */
    public static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Row i of a RecyclerView, laid out on a 480 px wide screen. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** The list (R.id.comment_list) of the tab fragment at index. */
    public static ListView tabList(FragmentActivity screen, int index) {
        return screen.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.comment_list);
    }

    /** Types digits on the pay-password sheet on top, as its number keyboard does. */
    public static void typePassword(String digits) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet == null || !sheet.isShowing()) {
            throw new AssertionError("no pay-password sheet is showing");
        }
        sheet.findViewById(R.id.passLayout).onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
        idle();
    }

    /** Picks small image files (written here) in the gallery: hands them to the listener the screen gave PictureSelector. */
    public static void pickImages(String... names) throws IOException {
        List<LocalMedia> result = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setFileName(name);
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            result.add(media);
        }
        PictureSelectionConfig.listener.onResult(result);
    }

    /** The class name of the next screen the app started, or null. */
    public static String nextScreen() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the screen of the next started intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext() throws ClassNotFoundException {
        Intent intent = nextStarted();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen of a route as the app does (ARouter, no extras), and returns it. */
    public static <T extends Activity> T open(String route) throws ClassNotFoundException {
        ARouter.getInstance().build(route).navigation();
        return openNext();
    }
}
