/*
 * Runs command handlers one at a time and checks what each leaves behind: calls on the
 * PushMessageCallback bound before each test, broadcasts recorded by the shadow application,
 * entries in the private results map on the instance from com.vivo.push.j.b(), log lines under the
 * push tag, and shared preferences values. Each handler runs on the test thread through run, which
 * then idles the main looper, so any callback posted there has happened before the assertions. The
 * callback writes every event into heard as one string, so each test compares the exact sequence
 * of calls and their arguments.
 */
package com.vivo.push.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.vivo.push.f$c;
import com.vivo.push.f$d;
import com.vivo.push.f$i;
import com.vivo.push.f$l;
import com.vivo.push.f$m;
import com.vivo.push.f$n;
import com.vivo.push.f$t;
import com.vivo.push.sdk.PushMessageCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The vivo push command handlers, each run on its command against the push client stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushCommandsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();

    @Before
    public void bindClient() {
        // A fresh callback is bound before each test, so that test's events go into its own heard
        // list.
        com.vivo.push.j.b().a(app, new PushMessageCallback() {
            @Override
            public void onReceiveRegId(Context context, String regId) {
                heard.add("regId " + regId);
            }

            @Override
            public void onBind(Context context, int code, String requestId) {
                heard.add("bind " + code + " " + requestId);
            }

            @Override
            public void onDelTags(Context context, int code, List<String> successTags, List<String> errorTags, String requestId) {
                heard.add("delTags " + code + " " + successTags + " " + errorTags + " " + requestId);
            }

            @Override
            public void onDelAlias(Context context, int code, List<String> successAlias, List<String> errorAlias, String requestId) {
                heard.add("delAlias " + code + " " + successAlias + " " + errorAlias + " " + requestId);
            }

            @Override
            public void onListTags(Context context, int code, List<String> tags, String requestId) {
                heard.add("listTags " + code + " " + tags + " " + requestId);
            }

            @Override
            public void onLog(Context context, String log, int logLevel, boolean enforce) {
                heard.add("log " + log + " " + logLevel + " " + enforce);
            }
        });
    }

    private void run(com.vivo.push.k task) {
        task.run();
        // Idling the main looper runs any callback the handler posted there before the test reads
        // heard.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void installPushService() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.vivo.pushservice";
        // The first test shows that requests are forwarded only after a package with this name is
        // installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The commands sent to the push service, by name. */
    private List<String> sent() {
        List<String> names = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Every broadcast must be addressed to the service package; the command extra is
            // compared by its string value, such as f$c.
            assertEquals("com.vivo.pushservice", intent.getPackage());
            names.add(intent.getStringExtra("command"));
        }
        return names;
    }

    /** The result code the client was told for a request id. */
    @SuppressWarnings("unchecked")
    private static Integer reported(String requestId) throws Exception {
        // The results map is private, so reflection reads it from the shared instance; a missing
        // key comes back as null, which tells no result apart from a stored code.
        Field results = com.vivo.push.j.class.getDeclaredField("results");
        results.setAccessible(true);
        return ((Map<String, Integer>) results.get(com.vivo.push.j.b())).get(requestId);
    }

    private static f$c request(String id) {
        f$c command = new f$c();
        // Only field c is set, and the tests use it as the request id.
        command.c = id;
        return command;
    }

    @Test
    public void v1ForwardsARequestOnlyToAnActivePushService() throws Exception {
        // Before the package is installed, the request is stored with 1005 and no broadcast goes
        // out.
        run(new a_2(request("r1")));
        assertEquals(Integer.valueOf(1005), reported("r1"));
        installPushService();
        e_2.b(app);
        run(new a_2(request("r2")));
        run(new a_2(request(null)));
        assertNull(reported("r2"));
        // A request with an id is sent with no result stored, while a null id is stored with 1002
        // and not sent, so exactly one broadcast goes out in total.
        assertEquals(Integer.valueOf(1002), reported(null));
        assertEquals(List.of("f$c"), sent());
    }

    @Test
    public void v2TurningPushOnOrOffTellsTheServiceOnce() {
        installPushService();
        f$d on = new f$d();
        on.c = true;
        f$d off = new f$d();
        // The repeated on command sends nothing a second time; off keeps c at its default false,
        // so the three runs give exactly two broadcasts.
        run(new b_2(on));
        run(new b_2(on));
        assertTrue(e_2.a(app));
        run(new b_2(off));
        assertEquals(List.of("f$f", "f$y"), sent());
    }

    @Test
    public void v3SyncsTheDebugLogSwitchWithTheAppFlag() {
        ApplicationInfo info = app.getApplicationInfo();
        // The debuggable flag is changed on the live ApplicationInfo between the two runs, so each
        // run logs the switch that matches the flag at that moment.
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        run(new c_2(new f$c()));
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        run(new c_2(new f$c()));
        List<String> lines = new ArrayList<>();
        // Only lines under the push tag are collected, so other logging does not affect the
        // comparison.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VivoPush")) {
            lines.add(item.msg);
        }
        assertEquals(List.of("debug log on", "debug log off"), lines);
    }

    @Test
    public void v4BindResultReportsTheRegIdAndBinds() throws Exception {
        f$i bound = new f$i();
        // The success (code 0, g set) reports the reg id first and then the bind; the failure,
        // code 30001 with no g, yields only its bind callback.
        bound.c = "";
        bound.d = 0;
        bound.e = "req-1";
        bound.g = "reg-9";
        run(new d_2(bound));
        f$i failed = new f$i();
        failed.c = "r4";
        failed.d = 30001;
        failed.e = "req-2";
        run(new d_2(failed));
        assertEquals(List.of("regId reg-9", "bind 0 req-1", "bind 30001 req-2"), heard);
        // Results are stored under c and not under the id in e, which is why "" and r4 are the
        // keys looked up.
        assertEquals(Integer.valueOf(0), reported(""));
        assertEquals(Integer.valueOf(30001), reported("r4"));
    }

    @Test
    public void v5DeletedTagsAndAliasesReachTheirCallbacks() throws Exception {
        // Field i is set to the same value as the deleted alias entry, and the test expects it to
        // be null afterwards.
        com.vivo.push.j.b().i = "shop-1";
        f$t deleted = new f$t();
        deleted.c = "r5";
        deleted.d = 0;
        // Entries are split by prefix: tag/ entries go to delTags and ali/ entries to delAlias,
        // with the prefix removed; an entry with neither prefix is dropped, e holds the successes
        // and f the failures.
        deleted.e = List.of("tag/runner", "ali/shop-1", "other");
        deleted.f = List.of("ali/shop-2");
        run(new g_2(deleted));
        assertNull(com.vivo.push.j.b().i);
        assertEquals(List.of("delTags 0 [runner] [] r5", "delAlias 0 [shop-1] [shop-2] r5"), heard);
        f$t partly = new f$t();
        partly.c = "r6";
        partly.d = 0;
        partly.e = List.of("tag/a");
        partly.f = List.of("tag/b");
        run(new g_2(partly));
        // With a failure present in f, 10000 is stored under r6, while the callback still reports
        // code 0.
        assertEquals(Integer.valueOf(10000), reported("r6"));
        assertEquals("delTags 0 [a] [b] r6", heard.get(2));
    }

    @Test
    public void v6StoresTheDispatchEnvironmentAndArea() {
        f$l dispatch = new f$l();
        // The handler writes e and f into the push preferences file under the dispatch keys;
        // reading with -1 as the default shows the keys were really written.
        dispatch.e = 2;
        dispatch.f = 86;
        run(new h_2(dispatch));
        android.content.SharedPreferences prefs = app.getSharedPreferences("com.vivo.push_preferences", Context.MODE_PRIVATE);
        assertEquals(2, prefs.getInt("key_dispatch_environment", -1));
        assertEquals(86, prefs.getInt("key_dispatch_area", -1));
    }

    @Test
    public void v7AndV8PassTagListsAndLogLinesToTheApp() {
        f$m tags = new f$m();
        tags.c = "r7";
        tags.d = 0;
        tags.e = List.of("runner", "vip");
        // Tag lists and log lines pass through to the callback unchanged and in call order.
        run(new i_2(tags));
        f$n log = new f$n();
        log.e = "bind ok";
        log.f = 2;
        log.g = true;
        run(new j(log));
        assertEquals(List.of("listTags 0 [runner, vip] r7", "log bind ok 2 true"), heard);
    }
}
