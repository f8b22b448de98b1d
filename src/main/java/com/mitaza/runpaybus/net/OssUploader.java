package com.mitaza.runpaybus.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Uploads a local file to the OSS file host under an object key: an HTTP PUT of the file's bytes
 * to the key's public URL (OssPaths.fullUrl). The upload runs on its own thread; the callback runs
 * on the main thread with the object key, or with a message on failure.
 */
public class OssUploader {

    public interface UploadCallback {
        /** @param url the uploaded object's key; OssPaths.fullUrl gives its address */
        void onSuccess2(String url);

        void onFailure2(String msg);
    }

    private static final int TIMEOUT_MS = 30000;

    public static void uploadFile(String objectKey, String localPath, UploadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                put(objectKey, localPath);
                main.post(() -> callback.onSuccess2(objectKey));
            } catch (IOException | URISyntaxException e) {
                main.post(() -> callback.onFailure2("图片上传失败，请重试"));
            }
        }, "oss-upload").start();
    }

    private static void put(String objectKey, String localPath) throws IOException, URISyntaxException {
        File file = new File(localPath == null ? "" : localPath);
        if (!file.isFile()) {
            throw new IOException("no file " + localPath);
        }
        URL url = new URL(OssPaths.fullUrl(objectKey));
        // the key may hold characters that a URL path must escape
        String address = new URI(url.getProtocol(), null, url.getHost(), url.getPort(), url.getPath(), null, null).toASCIIString();
        HttpURLConnection conn = (HttpURLConnection) new URL(HttpRequester.hostUrl(address)).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            conn.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            conn.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status);
            }
        } finally {
            conn.disconnect();
        }
    }
}
