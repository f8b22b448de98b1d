package com.mitaza.runpaybus.ui.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** S1: the launcher counts 5 to 0 and then opens login, or main for a logged-in merchant; close_ll opens it at once. */
@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private final TestScheduler clock = new TestScheduler();

    private LoadActivity launch() {
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        Application application = RuntimeEnvironment.getApplication();
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, launcher).setup().get();
        AppRule.idle();
        clock.triggerActions();
        AppRule.idle();
        return load;
    }

    private static String shown(LoadActivity load) {
        return ((TextView) load.findViewById(R.id.tv_num)).getText().toString();
    }

    @Test
    public void countdownEndsOnLoginOrOnMainWhenLoggedIn() {
        LoadActivity load = launch();
        assertEquals("5", shown(load));
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        AppRule.idle();
        assertEquals("1", shown(load));
        assertNull(AppRule.nextStarted());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppRule.idle();
        assertEquals("0", shown(load));
        assertEquals(LoginActivity.class.getName(), AppRule.nextStarted().getComponent().getClassName());
        assertTrue(load.isFinishing());

        AppRule.loginAs("1001", "13800000001");
        load = launch();
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        AppRule.idle();
        assertEquals("com.mitaza.runpaybus.ui.MainActivity", AppRule.nextStarted().getComponent().getClassName());
        assertNull(AppRule.nextStarted());
    }

    @Test
    public void closeOpensLoginAtOnceAndOnlyOnce() throws Exception {
        LoadActivity load = launch();
        load.findViewById(R.id.close_ll).performClick();
        AppRule.idle();
        assertEquals(LoginActivity.class.getName(), AppRule.nextStarted().getComponent().getClassName());
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        AppRule.idle();
        assertNull(AppRule.nextStarted());
    }
}
