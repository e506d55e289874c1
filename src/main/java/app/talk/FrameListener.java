/*
 * Callback that receives each encoded camera frame from CameraTalkSession.
 */
package app.talk;

import app.media.data.VideoFrame;

public interface FrameListener {
    void onFrame(VideoFrame frame);
}
