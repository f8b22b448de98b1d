/*
 * Starts LoadActivity from the package's launcher intent, with a TestScheduler from AppRule.clock,
 * so the countdown moves only when a test advances it. launch stores that scheduler in the clock
 * field. The tests tick it in whole steps, checking the tv_num text and which screen gets started.
 * Logging in before the second launch changes the destination, and clicking close_ll skips the
 * wait.
 */
package com.mitaza.runpaybus.ui.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.schedulers.TestScheduler;

/** The launcher counts 5 to 0 and then opens login, or main for a logged-in merchant; close_ll opens it at once. */
@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private TestScheduler clock;

    private LoadActivity launch() {
        // Obtained before the activity is built; the tests advance this scheduler afterwards.
        clock = AppRule.clock();
        Application application = RuntimeEnvironment.getApplication();
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class, launcher).setup().get();
        AppRule.idle();
        // triggerActions runs only work already due at the current virtual time, so the first
        // value shows without moving the clock.
        clock.triggerActions();
        AppRule.idle();
        return load;
    }

    @Test
    public void countdownEndsOnLoginOrOnMainWhenLoggedIn() {
        LoadActivity load = launch();
        assertEquals("5", AppRule.text(load, R.id.tv_num));
        // Four steps from 5 reach 1, and nothing has been started yet.
        AppRule.tick(clock, 4);
        assertEquals("1", AppRule.text(load, R.id.tv_num));
        assertNull(AppRule.nextStarted());
        // The fifth step shows 0, opens login and finishes the splash.
        AppRule.tick(clock, 1);
        assertEquals("0", AppRule.text(load, R.id.tv_num));
        assertEquals(LoginActivity.class.getName(), AppRule.nextScreen());
        assertTrue(load.isFinishing());

        AppRule.loginAs("1001", "13800000001");
        launch();
        // After login, the same five steps end on MainActivity instead, and nothing further is
        // started.
        AppRule.tick(clock, 5);
        assertEquals("com.mitaza.runpaybus.ui.MainActivity", AppRule.nextScreen());
        assertNull(AppRule.nextStarted());
    }

    @Test
    public void closeOpensLoginAtOnceAndOnlyOnce() throws Exception {
        AppRule.click(launch(), R.id.close_ll);
        assertEquals(LoginActivity.class.getName(), AppRule.nextScreen());
        // Running the full five steps after the early close starts no second screen.
        AppRule.tick(clock, 5);
        assertNull(AppRule.nextStarted());
    }
}
