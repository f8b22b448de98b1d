package com.mitaza.runpaybus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.rx.RxBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * For screen tests: the replacement backend, requests run at subscribe (their answers arrive on the main
 * looper at {@link #idle()}), screens opened the way the app opens them, and ARouter reset after each test.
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
        try {
            Field bus = RxBus.class.getDeclaredField("instance"); // the bus keeps its subscribers for the process
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RxJavaHooks.reset();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        super.after();
    }

    /** Stores the login values that a successful login stores. */
    public static void loginAs(String businessId, String phone) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", Context.MODE_PRIVATE).edit()
                .putString("LOGIN_USERID", businessId)
                .putString("LOGIN_TOKEN", "token-" + businessId)
                .putString("LOGIN_PHONE", phone)
                .commit();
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
