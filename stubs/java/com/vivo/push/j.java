// Stand-in for the vivo push SDK's client singleton (its shrunk name com.vivo.push.j): holds the
// Context and the app's callback, the registration id, the tags, the alias and the last result
// code reported for each request id.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.sdk.PushMessageCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class j {
    private static final j INSTANCE = new j();

    /** The alias set for this client. */
    public String i;
    private Context context;
    private PushMessageCallback callback;
    private String regId;
    private final List<String> tags = new ArrayList<>();
    private final Map<String, Integer> results = new HashMap<>();

    private j() {
    }

    public static j b() {
        return INSTANCE;
    }

    /** Binds the client to the app's Context and callback before commands run. */
    public synchronized void a(Context context, PushMessageCallback callback) {
        this.context = context == null ? null : context.getApplicationContext();
        this.callback = callback;
    }

    public synchronized Context a() {
        return context;
    }

    public synchronized PushMessageCallback c() {
        return callback;
    }

    /** Stores the registration id the push service assigned. */
    public synchronized void f(String regId) {
        this.regId = regId;
    }

    public synchronized void g(String requestId, int code) {
        results.put(requestId, code);
    }

    public synchronized void h(String requestId, int code) {
        results.put(requestId, code);
    }

    public synchronized void h(String requestId, int code, String regId) {
        results.put(requestId, code);
    }

    /** Drops the given tags from this client's tags. */
    public synchronized void o(List<String> removed) {
        tags.removeAll(removed);
    }

    /** Clears the alias. */
    public synchronized void r() {
        i = null;
    }
}
