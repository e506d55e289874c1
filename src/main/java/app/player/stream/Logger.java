/*
 * Sends every message to logcat at once and queues a timestamped copy in pending for whatever
 * drains that queue. init only chooses where the log file lives, so messages logged before it are
 * still queued. log and info write the same way, and so do error and logError.
 */
package app.player.stream;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Tagged logging to logcat and to the app's log file; LogThread writes the queued lines out.
 */
public class Logger {
    /** Lines waiting for LogThread. */
    public static final BlockingQueue<String> pending = new LinkedBlockingQueue<>();
    private static String filePath = "";

    /** Points the log file at the app's files folder. */
    public static void init(Context context) {
        // Falls back to the internal files folder when getExternalFilesDir returns null, which
        // happens when shared storage is not available.
        File dir = context.getExternalFilesDir("log");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "log");
        }
        dir.mkdirs();
        filePath = new File(dir, "app.log").getAbsolutePath();
    }

    public static String getFilePath() {
        return filePath;
    }

    public static void log(String tag, String msg) {
        write(Log.INFO, "I", tag, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, "D", tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, "I", tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, "W", tag, msg);
    }

    /**
     * String.valueOf turns a null message into the text "null" and any other object into its
     * toString.
     */
    public static void error(String tag, Object msg) {
        write(Log.ERROR, "E", tag, String.valueOf(msg));
    }

    public static void logError(String tag, Object msg) {
        write(Log.ERROR, "E", tag, String.valueOf(msg));
    }

    private static void write(int priority, String level, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
        // A new formatter on each call, so concurrent callers share no formatter state; the US
        // locale keeps the digits ASCII whatever the phone's language.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // offer never blocks here because the LinkedBlockingQueue has no capacity bound; a queued
        // line reads like "<time> W/Tag: text".
        pending.offer(time + " " + level + "/" + tag + ": " + msg);
    }
}
