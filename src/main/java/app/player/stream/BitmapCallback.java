/*
 * Callback with separate success-flagged methods for bitmap and string results.
 */
package app.player.stream;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(boolean success, Bitmap bitmap);
    void onResult(boolean success, String value);
}
