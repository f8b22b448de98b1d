/*
 * Wraps the stub backend as a JUnit rule. before() creates a server, starts it on a free port and
 * puts its base address in the runpaybus.host system property; after() stops it and clears that
 * property. Tests read the server's data through store() and rows(). call() posts a form request
 * the same way the app does, taking the host from that same property.
 */
package com.mitaza.runpaybus;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/** Runs the replacement backend for one test class and points the app's requests at it. */
public class TestBackend extends ExternalResource {

    /**
     * Null until before() runs; public so that tests can register extra API methods on it.
     */
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = Backend.create();
        // Port 0 lets the system choose a free port; the string returned becomes the host that
        // call() prefixes to /api/.
        System.setProperty("runpaybus.host", server.start(0));
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("runpaybus.host");
    }

    public Store store() {
        return server.store();
    }

    /** The rows of a backend list whose fields hold the given values (key, value, key, value...). */
    public List<JsonObject> rows(String list, String... match) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store().list(list)) {
            boolean all = true;
            // match must hold key, value pairs, read two at a time. A row is kept only if it has
            // every key with an equal string value; for example, ("businessId", "1001") keeps rows
            // whose businessId is "1001". With no pairs at all, every row is kept.
            for (int i = 0; i < match.length; i += 2) {
                all &= e.getAsJsonObject().has(match[i]) && match[i + 1].equals(e.getAsJsonObject().get(match[i]).getAsString());
            }
            if (all) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Posts an API method with its form parameters (key, value...) as the app does, and returns the answer. */
    public static JsonObject call(String method, String... kv) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            // Keys are written as given and only the values are URL-encoded, so ("name", "a b")
            // becomes name=a+b, and a value holding & cannot split into two parameters.
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("runpaybus.host") + "/api/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so a failed call reaches the test
        // as an exception and not as a parsed answer.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
