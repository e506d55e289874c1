/*
 * Mutable holder for one channel's number, stream type, frame rate and enabled flag, with a getter
 * and setter for each field; nothing checks the values, so any int is kept as set.
 */
package app.model;

public class ChannelConfig {
    private int channelNo;
    private int streamType;
    private int frameRate;
    private boolean enabled;

    public int getFrameRate() {
        return frameRate;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }
}
