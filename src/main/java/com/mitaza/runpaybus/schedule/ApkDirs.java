package com.mitaza.runpaybus.schedule;

import android.content.Context;
import android.os.Environment;

import com.mitaza.runpaybus.utils.general.AppContext;

import java.io.File;

/**
 * Where downloaded update APKs go. Callers use it as Kotlin code would: {@code ApkDirs.Companion.getApkDir()}.
 */
public final class ApkDirs {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The app's external download folder (its internal files folder when there is no external
         * storage), created if missing, with a trailing separator.
         */
        public String getApkDir() {
            Context context = AppContext.getAppContext();
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(context.getFilesDir(), "apk");
            }
            dir.mkdirs();
            return dir.getAbsolutePath() + File.separator;
        }
    }
}
