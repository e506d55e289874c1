package app.player.media;

/**
 * Receives the media bytes a player operation produces (recording, download, preview or playback
 * data), one chunk at a time.
 */
public interface DataCallback {
    /**
     * length bytes of data starting at offset; the array may be reused after the call returns.
     */
    void onData(byte[] data, int offset, int length);
}
