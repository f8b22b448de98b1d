/*
 * Exposes one shared logger that writes every message at error level under a fixed tag with an
 * "out >> " prefix; the private constructor keeps it the only instance.
 */
package com.mitaza.runpaybus.utils.general;

import android.util.Log;

/**
 * 日志输出工具类
 */
public final class DebugLog {

    /**
     * 调试日志输出
     */
    public static final class DebugLogger {
        private DebugLogger() {
        }

        public final void log(Object msg) {
            Log.e("----调试输出", "out >> " + msg);
        }
    }

    public static final DebugLogger logger = new DebugLogger();
}
