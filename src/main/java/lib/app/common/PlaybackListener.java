package lib.app.common;

/**
 * What a playback callback is told about the playback it started: the state it reached. The
 * playback layout reports it as an app.common.ui.PlayEvent, which implements this, so a callback
 * may take either type.
 */
public interface PlaybackListener {
    /**
     * One of the PlayEvent state constants.
     */
    int getState();
}
