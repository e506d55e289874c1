/*
 * Declares one no-argument callback, onFrameAvailable, signalling that a frame is ready.
 */
package camera.listener;

public interface FrameListener {

    void onFrameAvailable();

}
