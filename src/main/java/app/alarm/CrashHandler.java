/*
 * Installs a process-wide handler for uncaught exceptions. It logs the exception message and every
 * stack frame through Logger, then hands the exception to the default handler that existed before.
 * init() has to be called to capture that previous handler and install this singleton. Without a
 * previous handler, it only logs the message and kills the process.
 */
package app.alarm;

import android.content.Context;
import android.os.Process;

import app.player.stream.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";

    private static final boolean DEBUG = true;

    private static CrashHandler sInstance = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;

    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return sInstance;
    }

    /**
     * Reads the current default handler before replacing it, so the earlier handler stays in the
     * chain. The application context is kept instead of ctx, so an Activity passed in is not held.
     */
    public void init(Context ctx) {
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        mContext = ctx.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (mDefaultCrashHandler != null) {
            Logger.log("uncaughtException1", ex.getMessage() + "\n");
            for (StackTraceElement stackTraceElement : ex.getStackTrace()) {
                Logger.log("uncaughtException1", stackTraceElement + "\n");
            }
            mDefaultCrashHandler.uncaughtException(thread, ex);
        } else {
            Logger.log("uncaughtException", ex.getMessage() + "");
            // With no earlier handler to defer to, the process is ended directly.
            Process.killProcess(Process.myPid());
        }
    }

    private void collectDeviceInfo() {

    }
}
