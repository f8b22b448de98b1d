// Stand-in for the app's backend and the servers it calls: the HTTP server that routes each request to
// its API method (see the class comment).
package stubs.backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend (every API host the code names), the OSS file host, the ID-card
 * check service and WeChat's token service: a small HTTP server on 127.0.0.1. A request is routed by
 * the last segment of its path (the API method name); parameters come from the query string, a form
 * body or a JSON object body. A PUT stores its body under its path, and a GET of a stored path serves it
 * back (the OSS uploads). A GET under /webMApp/ or /webApp/ (the app's web screens) gets a small page.
 * State lives in memory in {@link Store}, seeded from stubs/data/*.json.
 */
public class BackendServer {

    /** One API method: computes the answer ({@code code}, {@code msg}, {@code data}) from the call and the state. */
    public interface Handler {
        JsonObject handle(Call call, Store store);
    }

    /** A request as the handlers see it. */
    public static class Call {
        public final String httpMethod;
        public final String path;
        public final String method;
        public final Map<String, String> params;
        public final byte[] body;

        Call(String httpMethod, String path, Map<String, String> params, byte[] body) {
            this.httpMethod = httpMethod;
            this.path = path;
            this.method = path.substring(path.lastIndexOf('/') + 1);
            this.params = params;
            this.body = body;
        }

        /** A required parameter; a missing or empty one ends the call with an error answer. */
        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new ApiError(1001, "缺少参数 " + name);
            }
            return v;
        }

        public String opt(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int optInt(String name, int def) {
            try {
                return Integer.parseInt(opt(name, String.valueOf(def)));
            } catch (NumberFormatException e) {
                throw new ApiError(1002, "参数有误 " + name);
            }
        }
    }

    /** Thrown by a handler to answer with an error code and message. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Store store;
    private HttpServer server;

    public BackendServer(Store store) {
        this.store = store;
    }

    public void register(String method, Handler handler) {
        handlers.put(method, handler);
    }

    public Store store() {
        return store;
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one) and returns the base URL, e.g. http://127.0.0.1:4711 */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String http = ex.getRequestMethod();
            if ("PUT".equals(http)) {
                files.put(path, body);
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            if ("GET".equals(http) && files.containsKey(path)) {
                send(ex, 200, contentType(path), files.get(path));
                return;
            }
            if ("GET".equals(http) && (path.startsWith("/webMApp/") || path.startsWith("/webApp/"))) {
                send(ex, 200, "text/html;charset=utf-8", webPage(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text, params);
            }
            Call call = new Call(http, path, params, body);
            Handler handler = handlers.get(call.method);
            JsonObject answer;
            if (handler == null) {
                send(ex, 404, "text/plain", ("no such method " + call.method).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                synchronized (store) {
                    answer = handler.handle(call, store);
                }
            } catch (ApiError e) {
                answer = fail(e.code, e.getMessage());
            }
            send(ex, 200, "application/json;charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    /**
     * The web app is a single page: the page name travels after '#' and never reaches the server, so
     * the page names itself from location.hash (e.g. #/userAgreement) in its title and heading.
     */
    private static String webPage(String path) {
        String app = path.startsWith("/webApp/") ? "webApp" : "webMApp";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + app + "</title>"
                + "<script>var names={userAgreement:'用户协议',privacyAgreement:'隐私政策',helpCenter:'帮助中心',"
                + "storeData:'店铺资料',wallet:'我的钱包',withdrawal:'提现',aboutUs:'关于我们',closeMerchant:'注销商户',"
                + "merchantAgreement:'商户入驻协议',recRule:'充值规则',unrecRule:'分红充值规则',withdrawalRule:'提现规则',"
                + "recAgreement:'充值协议'};function show(){var k=location.hash.replace(/^#\\//,'').split('?')[0];"
                + "var t=names[k]||k||'" + app + "';document.title=t;document.getElementById('h').textContent=t;}"
                + "window.onhashchange=show;</script></head><body onload=\"show()\"><h1 id=\"h\">" + app + "</h1></body></html>";
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }
}
