// Stand-in for the camera SDK: what the H.264 encoder reports about the frame it produced.
package com.Player;

import java.io.Serializable;

public class TFrameInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 1 = key frame, 2 = predicted frame */
    public int frameType;
    public int width;
    public int height;
    /** the frame's number since the encoder started */
    public long frameIndex;

    public TFrameInfo() {
    }
}
