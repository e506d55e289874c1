package app.player.view;

/**
 * Told, on the stopping thread, once a video cell has stopped its player.
 */
public interface PlayStopListener {
    void onStopped(VideoPlayView view);
}
