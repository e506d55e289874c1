package app.player.sdk.log;

import android.content.Context;

import java.io.File;

/** Stand-in for the camera SDK's log settings. */
public class LogConfig {
    public static boolean debug;

    /** The folder under which the SDK keeps its logs. */
    public static String getRootDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
