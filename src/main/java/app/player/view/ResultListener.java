/*
 * Callback that hands a decoded ZXing barcode Result to its receiver.
 */
package app.player.view;

import com.google.zxing.Result;

public interface ResultListener {
    void onResultReceived(Result army);
}
