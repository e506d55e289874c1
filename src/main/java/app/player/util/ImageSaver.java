package app.player.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Folders and image files on the phone.
 */
public class ImageSaver {

    /** Makes the folder if needed; false if it can't be made. */
    public static boolean ensureDir(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    /** Writes the picture as a JPEG named name into dir. */
    public static boolean saveBitmap(Bitmap bitmap, String name, String dir) {
        if (!ensureDir(dir)) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
