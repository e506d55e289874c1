package common.kit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.farsi.valnerel.R;
import com.renvivio.custom.Fara419MultiMediaBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.alarm2.AlarmCallbacks;
import app.player.util.AsyncExecutor;
import task.android.os.handler.ui.MainThread;

/** The album's files on disk: snapshots and recordings the player saved under the app's folders. */
public final class MediaFiles {

    private MediaFiles() {
    }

    static boolean isVideo(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".mp4") || n.endsWith(".avi") || n.endsWith(".3gp") || n.endsWith(".h264");
    }

    static boolean isPicture(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".bmp");
    }

    /**
     * Adds every picture and video under dir (and its sub-folders, one per device) to out and
     * returns it; a video comes with its thumbnail when one can be made.
     */
    public static ArrayList<Fara419MultiMediaBean> listMedia(ArrayList<Fara419MultiMediaBean> out, String dir) {
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return out;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                listMedia(out, f.getAbsolutePath());
            } else if (f.length() > 0 && isPicture(f.getName())) {
                out.add(new Fara419MultiMediaBean(f.getAbsolutePath()));
            } else if (f.length() > 0 && isVideo(f.getName())) {
                Bitmap thumb = null;
                try {
                    thumb = ThumbnailUtils.createVideoThumbnail(f.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                } catch (RuntimeException ignored) {
                }
                out.add(new Fara419MultiMediaBean(f.getAbsolutePath(), thumb));
            }
        }
        return out;
    }

    /**
     * Deletes the files off the main thread; answers on the main thread with the message to show
     * (R.string.album_deleted), or the paths that could not be deleted.
     */
    public static void deleteFiles(Context context, List<String> paths, AlarmCallbacks.Callback<Integer, String> callback) {
        final List<String> copy = new ArrayList<>(paths);
        AsyncExecutor.execute(() -> {
            StringBuilder failed = new StringBuilder();
            for (String p : copy) {
                File f = new File(p);
                if (f.exists() && !f.delete()) {
                    failed.append(failed.length() == 0 ? "" : ", ").append(f.getName());
                }
            }
            MainThread.post(() -> {
                if (failed.length() == 0) {
                    callback.onSuccess(R.string.album_deleted);
                } else {
                    callback.onError(context.getString(R.string.album_delete_failed, failed));
                }
            });
        });
    }
}
