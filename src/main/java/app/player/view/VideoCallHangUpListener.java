package app.player.view;

/**
 * Told when the device hangs up a video call (device push, call_signal 2).
 */
public interface VideoCallHangUpListener {
    void onHangUp();
}
