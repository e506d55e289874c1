package app.common.ui;

import lib.app.common.PlaybackListener;

/**
 * A change in a device-recording playback, reported by the playback layout to the callback given
 * with startPlayback / startMultiPlayback.
 */
public class PlayEvent implements PlaybackListener {
    /** The playback is showing pictures. */
    public static final int STARTED = 1;
    /** The playback stopped (end reached, stopped by the user or failed). */
    public static final int STOPPED = 2;

    private final int state;

    public PlayEvent(int state) {
        this.state = state;
    }

    @Override
    public int getState() {
        return state;
    }
}
