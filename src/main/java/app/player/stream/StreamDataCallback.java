/*
 * Delivers one stream chunk with timestamp, frame type, extra value and length.
 */
package app.player.stream;

public interface StreamDataCallback {
    void onStreamData(long timestampMicro, int frameType, long extra, byte[] data, int length);
}
