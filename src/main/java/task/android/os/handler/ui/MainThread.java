/*
 * Posts Action callbacks to one shared main-looper handler, so work submitted from any thread runs
 * on the UI thread.
 */
package task.android.os.handler.ui;

import android.os.Handler;
import android.os.Looper;

import task.android.os.handler.ui.action.Action;

/**
 * Runs work on the UI thread.
 */
public class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Action action) {
        HANDLER.post(action::call);
    }
}
