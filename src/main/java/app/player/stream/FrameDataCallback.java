/*
 * Receives frame bytes or frame length info, with timestamp and track.
 */
package app.player.stream;

public interface FrameDataCallback {
    void onFrame(long timestampMicro, int trackId, byte[] data, int length);
    void onFrameInfo(long timestampMicro, int trackId, long length, int extra);
}
