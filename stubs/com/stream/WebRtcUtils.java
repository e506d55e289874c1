// Stand-in for the camera SDK: the noise suppressor for 16-bit mono PCM (WebRTC's NS in the real SDK).
package com.stream;

/**
 * A high-pass filter (about 100 Hz) followed by a noise gate: the noise floor is tracked as the
 * slowly rising minimum of block energies, and blocks near the floor are attenuated.
 */
public class WebRtcUtils {
    private static int rate;
    private static double prevIn;
    private static double prevOut;
    private static double noiseFloor;
    private static boolean ready;

    private WebRtcUtils() {
    }

    public static synchronized void webRtcNsInit(int sampleRate) {
        rate = sampleRate > 0 ? sampleRate : 8000;
        prevIn = 0;
        prevOut = 0;
        noiseFloor = -1;
        ready = true;
    }

    /** Returns the denoised samples (a new array of the same length); n is the count to process. */
    public static synchronized short[] webRtcNsProcess(int sampleRate, int n, short[] buf) {
        if (buf == null) {
            return null;
        }
        if (!ready || sampleRate != rate) {
            webRtcNsInit(sampleRate);
        }
        short[] out = buf.clone();
        int count = Math.min(Math.max(n, 0), buf.length);
        if (count == 0) {
            return out;
        }
        double a = Math.exp(-2 * Math.PI * 100.0 / rate);
        double[] hp = new double[count];
        for (int i = 0; i < count; i++) {
            double x = buf[i];
            double y = a * (prevOut + x - prevIn);
            prevIn = x;
            prevOut = y;
            hp[i] = y;
        }
        int block = Math.max(1, rate / 100);
        for (int start = 0; start < count; start += block) {
            int end = Math.min(count, start + block);
            double energy = 0;
            for (int i = start; i < end; i++) {
                energy += hp[i] * hp[i];
            }
            double rms = Math.sqrt(energy / (end - start));
            if (noiseFloor < 0 || rms < noiseFloor) {
                noiseFloor = rms;
            } else {
                noiseFloor *= 1.002;
            }
            double gain = rms <= noiseFloor * 2 ? 0.1 : (rms <= noiseFloor * 4 ? 0.5 : 1.0);
            for (int i = start; i < end; i++) {
                double v = hp[i] * gain;
                out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(v)));
            }
        }
        return out;
    }

    public static synchronized void webRtcNsFree() {
        ready = false;
    }
}
