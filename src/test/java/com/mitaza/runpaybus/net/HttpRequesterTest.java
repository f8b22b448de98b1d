/*
 * Checks HttpRequester against the stub backend. setUp makes IO work run at subscribe and
 * registers plumbEcho, which echoes back the request path and form parameters. send() subscribes
 * with both branches writing into the shared result array, asserts that nothing has arrived before
 * the main looper runs, and then idles the looper. The tests read which branch fired and on which
 * thread. The echoed path shows the request reached the stub server even though a different base
 * URL is passed.
 */
package com.mitaza.runpaybus.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.mitaza.runpaybus.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubs.backend.BackendServer;

/** A request goes to the replacement backend by the host setting; its answer or its failure comes back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Slot 0 holds the answer, slot 1 the error and slot 2 the thread that delivered either one;
     * send clears all three first.
     */
    private final Object[] result = new Object[3];

    @Before
    public void setUp() {
        // With an immediate IO scheduler the HTTP call finishes during subscribe, so only the
        // handoff to the main thread is still pending until the looper is idled.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        backend.server.register("plumbEcho", (call, store) -> {
            JsonObject data = new JsonObject();
            data.addProperty("path", call.path);
            // Each form parameter comes back as a string property, so the test can check that
            // values survive encoding.
            call.params.forEach(data::addProperty);
            return BackendServer.ok(data);
        });
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    private void send(String apiMethod) {
        Arrays.fill(result, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("businessId", "1001");
        // The ampersand and the non-ASCII text check that the value is encoded and decoded whole,
        // not split at & into two parameters.
        params.put("name", "跑步 & 店");
        new HttpRequester().request("https://busapi.merchant.example/api/", apiMethod, params)
                .subscribe(json -> {
                    result[0] = json;
                    result[2] = Thread.currentThread();
                }, e -> {
                    result[1] = e;
                    result[2] = Thread.currentThread();
                });
        // Nothing may arrive during subscribe: the result is posted to the main looper, which has
        // not run yet.
        assertNull("delivered through the main looper", result[2]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answerComesBackOnMainThread() {
        send("plumbEcho");
        JsonObject json = (JsonObject) result[0];
        assertNotNull(json);
        assertEquals(200, json.get("code").getAsInt());
        JsonObject data = json.getAsJsonObject("data");
        assertEquals("/api/plumbEcho", data.get("path").getAsString());
        assertEquals("1001", data.get("businessId").getAsString());
        assertEquals("跑步 & 店", data.get("name").getAsString());
        assertSame(Looper.getMainLooper().getThread(), result[2]);
    }

    @Test
    public void anHttpErrorOrAnUnreachableServerReachesTheErrorBranch() {
        // The stub has no handler for this method; the test expects that to end in the error
        // branch, still on the main thread.
        send("noSuchMethod");
        assertNull(result[0]);
        assertNotNull(result[1]);
        assertSame(Looper.getMainLooper().getThread(), result[2]);

        // Port 1 on loopback normally refuses connections, which stands in for an unreachable
        // server; TestBackend's after() clears this property again.
        System.setProperty("runpaybus.host", "http://127.0.0.1:1");
        send("plumbEcho");
        assertNull(result[0]);
        assertNotNull(result[1]);
    }
}
