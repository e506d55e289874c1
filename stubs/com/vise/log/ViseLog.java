package com.vise.log;

import android.util.Log;

/** Stand-in for ViseLog (com.vise.xiaoyaoyou:viselog, not served): writes to the platform log. */
public class ViseLog {
    private static final String TAG = "ViseLog";

    public static void d(Object... objects) {
        Log.d(TAG, join(objects));
    }

    public static void i(Object... objects) {
        Log.i(TAG, join(objects));
    }

    public static void e(Object... objects) {
        Log.e(TAG, join(objects));
    }

    /**
     * Joins the arguments with no separator or format expansion, unlike the library.
     */
    private static String join(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            sb.append(o);
        }
        return sb.toString();
    }
}
