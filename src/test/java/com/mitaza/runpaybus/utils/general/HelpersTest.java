/*
 * Tests the app's small utility helpers under Robolectric, one independent case per helper: an
 * HMAC-SHA1 digest encoded as Base64, the connectivity check against a shadowed
 * ConnectivityManager, the RxJava io-to-main transformer, the level-filtered console and file
 * logger, the keyed event bus, a one-shot timer on virtual time, and the short toast. Some of
 * these helpers keep process-wide state: logger settings, RxJava scheduler hooks, the shared bus
 * instance and the shadow log. The tests that change that state undo it before returning, as the
 * logger test does by switching output off and the timer test does with RxJavaHooks.reset().
 */
package com.mitaza.runpaybus.utils.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.rx.RxBus;
import com.mitaza.runpaybus.rx.RxSchedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Helpers that no screen runs (or not in these branches), used as their code implies. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void hmacSha1SignatureInBase64() {
        // Both the message and the key are encoded as UTF-8, so the digest does not depend on the
        // platform charset; the expected text is the Base64 form of the 20-byte HMAC-SHA1 result.
        byte[] mac = HmacUtils.hmacSha1("The quick brown fox jumps over the lazy dog".getBytes(StandardCharsets.UTF_8),
                "key".getBytes(StandardCharsets.UTF_8));
        assertEquals("3nybhbi3iqa8ino29wqQcBydtNk=", Base64Utils.encodeBase64(mac));
        // An empty message or an empty key yields null rather than a digest, so a caller must
        // check the result before encoding it.
        assertNull(HmacUtils.hmacSha1(new byte[0], "key".getBytes(StandardCharsets.UTF_8)));
        assertNull(HmacUtils.hmacSha1("v".getBytes(StandardCharsets.UTF_8), new byte[0]));
    }

    @Test
    public void networkStateFollowsTheActiveNetwork() {
        // isNetworkConnected takes no arguments, so the state has to be set on the application's
        // own ConnectivityManager, which is the one shadowed here.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtils.isNetworkConnected());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(NetworkUtils.isNetworkConnected());
        // With no active network info at all, the check returns false instead of failing, the same
        // as for a disconnected network.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkConnected());
    }

    @Test
    public void ioToMainWorksOffTheMainThreadAndAnswersOnIt() throws Exception {
        Thread main = Thread.currentThread();
        List<Thread> threads = new ArrayList<>();
        // fromCallable captures the thread the work runs on, and the subscriber records that
        // thread and then its own, so a single emission shows where each half ran.
        Observable.fromCallable(Thread::currentThread)
                .compose(RxSchedulers.ioToMain())
                .subscribe(worker -> {
                    threads.add(worker);
                    threads.add(Thread.currentThread());
                });
        // The callable runs on a background thread, so the test waits until both entries are in
        // before reading them.
        AppRule.waitFor(() -> threads.size() == 2);
        // Index 0 is the thread the callable ran on and index 1 is the subscriber's thread: the
        // work must leave the test thread and the result must come back to it.
        assertNotSame(main, threads.get(0));
        assertSame(main, threads.get(1));
        // The test thread holds the main Looper, which is why comparing the subscriber's thread
        // with it checks delivery on the main thread.
        assertSame(Looper.getMainLooper(), Looper.myLooper());
    }

    @Test
    public void logLinesPassTheLevelFilterAndAppendToTodaysFile() throws Exception {
        // The level 'w' drops the d line and keeps w and e lines, as the checks below show; both
        // switches are on here and both are off at the end.
        LogUtils.init(true, true, 'w', "RunPay");
        LogUtils.d("hidden below warnings");
        LogUtils.w("low battery");
        List<ShadowLog.LogItem> console = new ArrayList<>();
        // Other code also writes into the shadow log, so only entries under this logger's tag
        // prefix are counted.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("Tag[RunPay]")) {
                console.add(item);
            }
        }
        assertEquals(1, console.size());
        assertEquals("low battery", console.get(0).msg);
        // The tag carries the calling class and method, so the logger has to find its own call
        // site; whatever follows the comma is not checked.
        assertTrue(console.get(0).tag, console.get(0).tag.startsWith("Tag[RunPay] HelpersTest[logLinesPassTheLevelFilterAndAppendToTodaysFile, "));

        // lines go to today's day file, which is made when it is missing
        Context context = RuntimeEnvironment.getApplication();
        // The test picks the log directory by the same rule the logger uses: the external cache
        // when external storage is mounted, otherwise the internal cache.
        File dir = android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : context.getCacheDir();
        // The file name holds only the month and day, so all lines written on one day go to one
        // file.
        File day = new File(dir, new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date()) + ".txt");
        LogUtils.e("card declined");
        // The line does not appear in the file at once, so the test waits for it instead of
        // reading the file a single time.
        AppRule.waitFor(() -> read(day).contains(":card declined\n"));
        String line = read(day);
        // In the file, each line has the level letter between colons before the tag, then the
        // message after a colon, and it ends with a newline.
        assertTrue(line, line.contains(":e:Tag[RunPay] HelpersTest[") && line.contains(":card declined\n"));

        // With both outputs off, even an e line is dropped, so the level filter is not the only
        // gate on output.
        LogUtils.init(false, false, 'v', "RunPay");
        LogUtils.e("switched off");
        assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.equals("switched off")));
    }

    /**
     * A missing or unreadable file reads as an empty string, which lets the wait above keep
     * retrying until the file exists instead of throwing.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @Test
    public void busStopsDeliveringToAnUnregisteredListener() {
        List<String> heard = new ArrayList<>();
        // Registering the same key twice gives two separate Observables, and unregister removes
        // only the one passed to it.
        Observable<String> first = RxBus.getDefault().register("ORDER_REFRESH");
        Observable<String> second = RxBus.getDefault().register("ORDER_REFRESH");
        first.subscribe(e -> heard.add("first " + e));
        second.subscribe(e -> heard.add("second " + e));
        RxBus.getDefault().post("ORDER_REFRESH", "a");
        RxBus.getDefault().unregister("ORDER_REFRESH", first);
        RxBus.getDefault().post("ORDER_REFRESH", "b");
        RxBus.getDefault().unregister("ORDER_REFRESH", second);
        RxBus.getDefault().post("ORDER_REFRESH", "c");
        // Both listeners hear "a", only the second hears "b" after the first is removed, and "c"
        // reaches no one; posting to a key with no listeners does not throw.
        assertEquals(List.of("first a", "second a", "second b"), heard);
    }

    @Test
    public void oneShotTimerOnTheComputationScheduler() {
        TestScheduler clock = new TestScheduler();
        // Routing the computation scheduler to a TestScheduler makes the timer delays run on
        // virtual time; the hook is process-wide, hence the reset at the end.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        List<Long> ticks = new ArrayList<>();
        // A negative delay is treated as already due, so this timer fires during the first advance
        // of the clock.
        TimerUtils.timerOnComputation(-5).subscribe(ticks::add);
        TimerUtils.timerOnComputation(500).subscribe(ticks::add);
        // After 499 ms only the negative-delay timer has fired; the 500 ms timer fires exactly
        // when the clock reaches 500 and also emits 0L.
        clock.advanceTimeBy(499, TimeUnit.MILLISECONDS);
        assertEquals(List.of(0L), ticks);
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of(0L, 0L), ticks);
        RxJavaHooks.reset();
    }

    @Test
    public void shortToastShowsAndANullContextIsIgnored() {
        // A null context shows no toast and raises no exception.
        Toaster.instance.showShortToast(null, "最多可以选择三张!");
        assertEquals(0, ShadowToast.shownToastCount());
        Toaster.instance.showShortToast(RuntimeEnvironment.getApplication(), "最多可以选择三张!");
        assertEquals("最多可以选择三张!", ShadowToast.getTextOfLatestToast());
    }
}
