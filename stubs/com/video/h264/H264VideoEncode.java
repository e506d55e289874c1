// Stand-in for the camera SDK: the H.264 encoder of the phone's camera frames for a video call.
package com.video.h264;

import com.Player.TFrameInfo;

import java.util.zip.Deflater;

/**
 * Makes Annex-B shaped output: a start code, a NAL header (an IDR slice every frameRate frames,
 * a P slice otherwise) and the deflated NV21 picture (the difference to the previous picture for
 * a P slice). The app calls it by the real names and by the obfuscated ones: a = init,
 * b = start, c = encode, d = release.
 */
public class H264VideoEncode {
    private int width;
    private int height;
    private int frameRate;
    private boolean started;
    /** frames encoded since init */
    public long frames;
    private byte[] previous;

    public H264VideoEncode() {
    }

    /** Sets the picture size and rate; 0 = ok, -1 for a bad size. */
    public int init(int width, int height, int frameRate) {
        if (width <= 0 || height <= 0) {
            return -1;
        }
        this.width = width;
        this.height = height;
        this.frameRate = frameRate > 0 ? frameRate : 15;
        this.frames = 0;
        this.previous = null;
        this.started = false;
        return 0;
    }

    public int start() {
        if (width <= 0) {
            return -1;
        }
        started = true;
        return 0;
    }

    /**
     * Encodes one NV21 picture into out; the length written, or -1 when not started, the input is
     * short or the output does not fit.
     */
    public int encode(byte[] nv21, int len, byte[] out, int outCap, TFrameInfo info) {
        if (!started || nv21 == null || out == null || len < width * height * 3 / 2 || len > nv21.length) {
            return -1;
        }
        boolean key = frames % frameRate == 0 || previous == null || previous.length != len;
        byte[] input = new byte[len];
        if (key) {
            System.arraycopy(nv21, 0, input, 0, len);
        } else {
            for (int i = 0; i < len; i++) {
                input[i] = (byte) (nv21[i] - previous[i]);
            }
        }
        byte[] header = key ? new byte[]{0, 0, 0, 1, 0x65} : new byte[]{0, 0, 0, 1, 0x41};
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        deflater.setInput(input);
        deflater.finish();
        int limit = Math.min(outCap, out.length);
        if (limit <= header.length) {
            deflater.end();
            return -1;
        }
        System.arraycopy(header, 0, out, 0, header.length);
        int n = header.length;
        while (!deflater.finished()) {
            if (n >= limit) {
                deflater.end();
                return -1;
            }
            n += deflater.deflate(out, n, limit - n);
        }
        deflater.end();
        if (previous == null || previous.length != len) {
            previous = new byte[len];
        }
        System.arraycopy(nv21, 0, previous, 0, len);
        if (info != null) {
            info.frameType = key ? 1 : 2;
            info.width = width;
            info.height = height;
            info.frameIndex = frames;
        }
        frames++;
        return n;
    }

    public void release() {
        started = false;
        previous = null;
        frames = 0;
    }

    public int a(int width, int height, int frameRate) {
        return init(width, height, frameRate);
    }

    public int b() {
        return start();
    }

    public int c(byte[] nv21, int len, byte[] out, int outCap, TFrameInfo info) {
        return encode(nv21, len, out, outCap, info);
    }

    public void d() {
        release();
    }
}
