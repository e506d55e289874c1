/*
 * Reports a snapshot outcome with a success flag, file path and bitmap.
 */
package app.player.stream;

import android.graphics.Bitmap;

public interface SnapshotCallback {
    void onSnapshot(boolean success, String filePath, Bitmap bitmap);
}
