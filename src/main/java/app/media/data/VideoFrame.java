package app.media.data;

/**
 * One encoded video frame: the frame's bytes and how many of them are used.
 */
public class VideoFrame {
    private byte[] data;
    private int length;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
