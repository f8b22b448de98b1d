// Stand-in for MNUpdateAPK's InstallUtils (com.github.maning0303:MNUpdateAPK, not served), under the
// shrunk names the app calls: downloads the APK at a URL into a file on a background thread (progress and
// the outcome reported on the main thread), checks and opens the install-unknown-apps permission, and
// hands the APK to the system installer with an ACTION_VIEW intent.
package com.maning.updatelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private String apkPath;
    private d_2 callBack;

    private a_2() {
    }

    /** with(Context) */
    public static a_2 n(Context context) {
        return new a_2();
    }

    /** setApkUrl */
    public a_2 k(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** setApkPath: the APK file, or a folder (ending in a separator) to put it in under the URL's file name. */
    public a_2 j(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    /** setCallBack */
    public a_2 l(d_2 callBack) {
        this.callBack = callBack;
        return this;
    }

    /** startDownload */
    public void m() {
        final d_2 cb = callBack;
        if (cb != null) cb.onStart();
        new Thread(() -> {
            File target = null;
            try {
                target = targetFile();
                download(target, cb);
                final String path = target.getAbsolutePath();
                main.post(() -> {
                    if (cb != null) cb.c(path);
                });
            } catch (final Exception e) {
                if (target != null) target.delete();
                main.post(() -> {
                    if (cb != null) cb.a(e);
                });
            }
        }, "apk-download").start();
    }

    private File targetFile() {
        File file = new File(apkPath);
        if (apkPath.endsWith(File.separator) || file.isDirectory()) {
            String name = Uri.parse(apkUrl).getLastPathSegment();
            file = new File(file, name == null || name.isEmpty() ? "update.apk" : name);
        }
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        return file;
    }

    private void download(File target, final d_2 cb) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setInstanceFollowRedirects(true);
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code + " for " + apkUrl);
            final long total = conn.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : (int) (done >> 16);
                    if (percent != lastPercent && cb != null) {
                        lastPercent = percent;
                        final long progress = done;
                        main.post(() -> cb.d(total, progress));
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    /** checkInstallPermission: whether this app may install APKs. */
    public static void f(Activity activity, f_2 callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || activity.getPackageManager().canRequestPackageInstalls()) {
            callBack.d();
        } else {
            callBack.e();
        }
    }

    /** openInstallPermissionSetting: opens the system setting, then checks again when the activity is back. */
    public static void i(final Activity activity, final f_2 callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callBack.d();
            return;
        }
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed != activity) return;
                app.unregisterActivityLifecycleCallbacks(this);
                f(activity, callBack);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) app.unregisterActivityLifecycleCallbacks(this);
            }
        });
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /** installAPK: hands the APK file to the system installer. */
    public static void h(Activity activity, String filePath, e_2 callBack) {
        try {
            File apk = new File(filePath);
            if (!apk.isFile()) throw new IOException("no APK at " + filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uriFor(activity, apk), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.a(e);
        }
    }

    // From Android 7 a file: URI may not leave the app, so a FileProvider that the app declares and that
    // covers the file gives a content: URI.
    private static Uri uriFor(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
                if (info.providers != null) {
                    for (ProviderInfo provider : info.providers) {
                        try {
                            if (FileProvider.class.isAssignableFrom(Class.forName(provider.name))) {
                                return FileProvider.getUriForFile(context, provider.authority, file);
                            }
                        } catch (ClassNotFoundException | IllegalArgumentException ignored) {
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return Uri.fromFile(file);
    }

    /** DownloadCallBack */
    public interface d_2 {
        void onStart();

        /** onLoading: the total (-1 when unknown), and the bytes downloaded so far. */
        void d(long total, long current);

        /** onComplete: the path of the downloaded file. */
        void c(String path);

        /** onFail */
        void a(Exception e);

        /** cancle: the download was cancelled. */
        void b();
    }

    /** InstallPermissionCallBack */
    public interface f_2 {
        /** onGranted */
        void d();

        /** onDenied */
        void e();
    }

    /** InstallCallBack */
    public interface e_2 {
        void onSuccess();

        /** onFail */
        void a(Exception e);
    }
}
