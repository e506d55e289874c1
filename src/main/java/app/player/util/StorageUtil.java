package app.player.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Whether the shared storage can be written, and where the app saves pictures.
 */
public class StorageUtil {

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Same as isAvailable(). */
    public static boolean isMounted() {
        return isAvailable();
    }

    public static String getSaveDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
