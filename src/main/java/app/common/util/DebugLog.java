/*
 * Sends messages to logcat under one fixed tag: log and info write at info level, debug and print
 * at debug level, and verbose at verbose level.
 */
package app.common.util;

import android.util.Log;

/**
 * Debug logging to logcat under one tag.
 */
public class DebugLog {
    private static final String TAG = "Fara419";

    public static void log(String msg) {
        // String.valueOf turns a null message into "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
