/*
 * Turns a form POST into an RxJava Observable. request wraps the blocking post in fromCallable, so
 * nothing is sent until someone subscribes, and each subscription sends the request again. post
 * encodes the parameters, rewrites the address through hostUrl, sends the body with a fixed length
 * and parses a 2xx reply as a JSON object. OssUploader also calls hostUrl for its uploads.
 */
package com.mitaza.runpaybus.net;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求：把参数以表单 POST 到 baseUrl + apiMethod，返回后台的 JSON 应答。
 * 请求在 io 线程执行，结果回到主线程；失败（连不上、HTTP 错误、不是 JSON）走订阅者的 onError。
 */
public class HttpRequester {

    /** 系统属性：设置后，所有请求地址的 scheme+host+port 换成它（如 http://127.0.0.1:4711），路径不变 */
    public static final String HOST_PROPERTY = "runpaybus.host";

    /**
     * Applies to the connect and to each read separately, so a slow reply can take more than 15 s
     * in total.
     */
    private static final int TIMEOUT_MS = 15000;

    public Observable<JsonObject> request(String baseUrl, String apiMethod, Map<String, String> params) {
        return Observable.fromCallable(() -> post(baseUrl + apiMethod, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 按系统属性 runpaybus.host 改写地址的 scheme+host+port，路径和参数不变；未设置时原样返回。
     */
    public static String hostUrl(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int rest = scheme + 3;
        // The scan also stops at the end of the string, so a url with no path gives only the base.
        while (rest < url.length() && "/?#".indexOf(url.charAt(rest)) < 0) {
            rest++;
        }
        String base = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        return base + url.substring(rest);
    }

    private static JsonObject post(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Pairs are joined with '&' in the map's iteration order; a null value is sent
                // empty, so {a=1, b=null} gives "a=1&b=".
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection conn = (HttpURLConnection) new URL(hostUrl(url)).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            // Content-Length comes from the UTF-8 byte count rather than the character count, and
            // the body streams without being buffered.
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int status = conn.getResponseCode();
            // A status outside 2xx becomes an IOException, which fromCallable passes to the
            // subscriber's onError.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                // Copies the reply in 8 KB chunks until read reports the end.
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                // A reply that is valid JSON but not an object makes getAsJsonObject throw, and
                // that also ends in onError.
                return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
            }
        } finally {
            // Runs on success and on every failure once the connection has been opened.
            conn.disconnect();
        }
    }
}
