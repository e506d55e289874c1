package app.player.view;

/**
 * Told when a finger goes down on a video cell of the play layout.
 */
public interface ChannelTouchListener {
    void onChannelTouch(int index);
}
