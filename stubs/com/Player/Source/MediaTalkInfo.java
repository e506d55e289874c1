// Stand-in for the camera SDK: talk and video-call parameters the device agreed to.
package com.Player.Source;

import java.io.Serializable;

public class MediaTalkInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int iVideoWidth;
    public int iVideoHeight;
    public int iVideoFrameRate;
    public int iAudioSampleRate;
    public int iAudioChannels;

    public MediaTalkInfo() {
    }
}
