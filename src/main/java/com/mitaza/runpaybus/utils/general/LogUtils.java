/*
 * Acts as a static logging front end. Every public overload funnels into log, which drops empty
 * messages, or everything when logSwitch is off, and filters by level against logFilter. Passing
 * messages go to logcat in chunks through printLog, with a tag that generateTag builds from the
 * caller's stack frame. When log2FileSwitch is on, log also appends the line to a per-day file on
 * a background thread. The settings are process-wide static fields, set by init or through the
 * LogBuilder from getBuilder, and one of these must run before file output because it sets dir.
 */
package com.mitaza.runpaybus.utils.general;

import android.os.Environment;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志输出
 */
@Keep
public class LogUtils {

    /**
     * Master switch; when false, log returns before both console and file output.
     */
    private static boolean logSwitch = true;

    /**
     * When true, every non-empty message is also written to file, whatever its level and
     * logFilter.
     */
    private static boolean log2FileSwitch = false;

    /**
     * 'v' lets v, e, w, d and i through to the console; 'd' lets d and i; 'w' only w; 'e' only e.
     */
    private static char logFilter = 'v';

    private static String tag = "TAG";

    /**
     * Cached index of the caller's frame in the stack trace; 0 means it is not found yet.
     */
    private static int stackIndex = 0;

    /**
     * Folder for log files, ending in a separator; null until init or getBuilder runs.
     */
    private static String dir;

    private LogUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Each setter writes the LogUtils static field at once and returns this for chaining; there is
     * no build step.
     */
    public static class LogBuilder {

        public LogBuilder setLogSwitch(boolean logSwitch) {
            LogUtils.logSwitch = logSwitch;
            return this;
        }

        public LogBuilder setLog2FileSwitch(boolean log2FileSwitch) {
            LogUtils.log2FileSwitch = log2FileSwitch;
            return this;
        }

        public LogBuilder setLogFilter(char logFilter) {
            LogUtils.logFilter = logFilter;
            return this;
        }

        public LogBuilder setTag(String tag) {
            LogUtils.tag = tag;
            return this;
        }
    }

    public static LogBuilder getBuilder() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Uses the external cache when external storage is mounted, else the internal cache,
            // and appends a log subfolder; init uses the cache folder itself, so whichever runs
            // last decides where files go.
            dir = AppContext.getAppContext().getExternalCacheDir().getPath() + File.separator + "log" + File.separator;
        } else {
            dir = AppContext.getAppContext().getCacheDir().getPath() + File.separator + "log" + File.separator;
        }
        return new LogBuilder();
    }

    /**
     * 初始化，日志输出ide开关。
     * @param logSwitch 日志开关
     * @param log2FileSwitch 日志输出到文件开关
     * @param logFilter 日志设置
     * @param tag 日志默认Tag
     */
    public static void init(boolean logSwitch, boolean log2FileSwitch, char logFilter, String tag) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = AppContext.getAppContext().getExternalCacheDir().getPath() + File.separator;
        } else {
            dir = AppContext.getAppContext().getCacheDir().getPath() + File.separator;
        }
        LogUtils.logSwitch = logSwitch;
        LogUtils.log2FileSwitch = log2FileSwitch;
        LogUtils.logFilter = logFilter;
        LogUtils.tag = tag;
    }

    //-----------默认Tag---------------------------
    public static void v(Object content) {
        // Passes level 'i', so the message reaches logcat when logFilter is 'd' or 'v'; content
        // must be non-null because toString is called first.
        log(tag, content.toString(), null, 'i');
    }

    public static void d(Object content) {
        log(tag, content.toString(), null, 'd');
    }

    public static void i(Object content) {
        log(tag, content.toString(), null, 'i');
    }

    public static void w(Object content) {
        log(tag, content.toString(), null, 'w');
    }

    public static void e(Object content) {
        log(tag, content.toString(), null, 'e');
    }

    //-----------自定义Tag---------------------------
    public static void d(String TAG,Object content) {
        log(TAG, content.toString(), null, 'd');
    }

    public static void e(String TAG,Object content) {
        log(TAG, content.toString(), null, 'e');
    }

    public static void i(String TAG,Object content) {
        log(TAG, content.toString(), null, 'i');
    }

    public static void v(String TAG,Object content) {
        log(TAG, content.toString(), null, 'i');
    }

    public static void w(String TAG,Object content) {
        log(TAG, content.toString(), null, 'w');
    }

    public static void d(String TAG,Object content, Throwable tr) {
        log(TAG, content.toString(), tr, 'd');
    }

    public static void e(String TAG,Object content, Throwable tr) {
        log(TAG, content.toString(), tr, 'e');
    }

    public static void i(String TAG,Object content, Throwable tr) {
        log(TAG, content.toString(), tr, 'i');
    }

    public static void v(String TAG,Object content, Throwable tr) {
        log(TAG, content.toString(), tr, 'v');
    }

    public static void w(String TAG,Object content, Throwable tr) {
        log(TAG, content.toString(), tr, 'w');
    }

    /**
     * 根据tag, msg和等级，输出日志
     *
     * @param tag
     * @param msg
     * @param level
     */
    private static void log(String tag, String msg, Throwable tr, char level) {
        if (null == msg || msg.isEmpty() || !logSwitch) {
            return;
        }
        // Example: logFilter 'd' with level 'w' matches no branch, so nothing reaches logcat, yet
        // the file step below still runs.
        if ('e' == level && ('e' == logFilter || 'v' == logFilter)) {
            printLog(generateTag(tag), msg, tr, 'e');
        } else if ('w' == level && ('w' == logFilter || 'v' == logFilter)) {
            printLog(generateTag(tag), msg, tr, 'w');
        } else if ('d' == level && ('d' == logFilter || 'v' == logFilter)) {
            printLog(generateTag(tag), msg, tr, 'd');
        } else if ('i' == level && ('d' == logFilter || 'v' == logFilter)) {
            printLog(generateTag(tag), msg, tr, 'i');
        } else if ('v' == level && 'v' == logFilter) {
            printLog(generateTag(tag), msg, tr, 'v');
        }

        //输出到文件
        if (log2FileSwitch) {
            // The tag is generated again here, and the trace text of tr follows the message after
            // a newline.
            log2File(level, generateTag(tag), msg + "\n" + Log.getStackTraceString(tr));
        }
    }

    /**
     * 输出日志到文件
     *
     * @param level
     * @param tag
     * @param message
     */
    private static synchronized void log2File(char level, String tag, String message) {
        final Date date = new Date();
        // One file per month and day, e.g. a message on the 5th of March goes to dir +
        // "03-05.txt".
        final String fileDate = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        final String filePath = dir + fileDate + ".txt";
        // Creates the folder when the file is missing; the writer then creates the file on append.
        if (!FileUtils.exists(filePath)) {
            File parent = new File(filePath).getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }

        // The timestamp is taken on the caller's thread, so it records the call, not the later
        // write.
        final String dateLabel = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(date);
        final String line = dateLabel + ":" + level + ":" + tag + ":" + message + "\n";
        // Each call starts its own thread for the write; the synchronized lock covers only the
        // preparation above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedWriter bw = null;
                try {
                    // Opened in append mode and closed quietly in finally, so a failed write only
                    // prints its stack trace.
                    bw = new BufferedWriter(new FileWriter(filePath, true));
                    bw.write(line);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    IoUtils.closeQuietly(bw);
                }
            }
        }).start();
    }

    /**
     * 根据tag, msg和等级，分段输出日志
     *
     * @param tag
     * @param msg
     * @param level
     */
    private static void printLog(String tag, String msg, Throwable tr, char level) {
        // Long messages go out in 4000-character pieces, each with the same tag and throwable,
        // e.g. 9000 characters print as 4000, 4000 and 1000.
        int segmentSize = 4000;
        int length = msg.length();
        for (int start = 0; start < length; start += segmentSize) {
            String logContent = msg.substring(start, Math.min(start + segmentSize, length));
            if ('e' == level) {
                Log.e(tag, logContent, tr);
            } else if ('w' == level) {
                Log.w(tag, logContent, tr);
            } else if ('d' == level) {
                Log.d(tag, logContent, tr);
            } else if ('i' == level) {
                Log.i(tag, logContent, tr);
            } else if ('v' == level) {
                Log.v(tag, logContent, tr);
            }
        }
    }

    private static String generateTag(String tag) {

        StackTraceElement[] stack = Thread.currentThread().getStackTrace();

        int index = stackIndex;
        if (index == 0) {
            // On the first call only, the scan runs from the top of the stack to the generateTag
            // frame.
            while (true) {
                String methodName = stack[index].getMethodName();
                if (methodName.equals("generateTag")) {
                    break;
                } else {
                    index++;
                }
            }
            // After generateTag come log, then the public overload, then its caller, so +3 reaches
            // the caller; the cache stays valid because every overload calls log directly, which
            // keeps that depth fixed.
            index += 3;
            stackIndex = index;
        }

        StackTraceElement record = stack[index];
        String className = record.getClassName();
        // Keeps only the simple class name, e.g. com.a.b.MainActivity becomes MainActivity.
        className = className.substring(className.lastIndexOf(".") + 1);
        // The result looks like Tag[TAG] MainActivity[onCreate, 42].
        tag = String.format("Tag[" + tag + "] %s[%s, %d]", className, record.getMethodName(), record.getLineNumber());
        return tag;
    }
}
