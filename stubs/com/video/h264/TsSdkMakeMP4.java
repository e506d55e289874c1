// Stand-in for the camera SDK: its ffmpeg front end, here only the audio conversions the app runs (to 8 kHz mono G.711 A-law).
package com.video.h264;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * execCmd takes ffmpeg-style arguments: input options, "-i" input, output options, output path.
 * Input: a WAV file (PCM 8 or 16 bit), or raw PCM with "-f s16be|s16le" and "-ar"/"-ac" before
 * "-i". Output: "-f alaw" (or "-acodec pcm_alaw"), "mulaw", "s16le" or "s16be" at the output
 * "-ar"/"-ac". Channels are mixed down and the rate converted linearly. The listener hears
 * onProgress and onDone, or onFailure, on a worker thread.
 */
public class TsSdkMakeMP4 {
    public interface OnCmdExecListener {
        void onProgress(float progress);

        void onDone();

        void onFailure();
    }

    private static volatile OnCmdExecListener listener;

    private TsSdkMakeMP4() {
    }

    public static void setCmdExecListener(OnCmdExecListener l) {
        listener = l;
    }

    /** Runs the conversion on a worker thread. */
    public static void execCmd(final String[] cmd) {
        final OnCmdExecListener l = listener;
        Thread t = new Thread(() -> {
            boolean ok;
            try {
                ok = convert(cmd, l);
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
            if (l != null) {
                if (ok) {
                    l.onDone();
                } else {
                    l.onFailure();
                }
            }
        }, "TsSdkMakeMP4");
        t.start();
    }

    /** The conversion itself, on the calling thread; false for arguments it cannot run. */
    public static boolean convert(String[] cmd, OnCmdExecListener l) throws IOException {
        if (cmd == null || cmd.length < 3) {
            return false;
        }
        String inFormat = null;
        String outFormat = null;
        String outCodec = null;
        int inRate = 8000;
        int inChannels = 1;
        int outRate = 0;
        int outChannels = 0;
        String input = null;
        String output = cmd[cmd.length - 1];
        int i = "ffmpeg".equals(cmd[0]) ? 1 : 0;
        for (; i < cmd.length - 1; i++) {
            String a = cmd[i];
            String v = i + 1 < cmd.length ? cmd[i + 1] : null;
            switch (a) {
                case "-i": input = v; i++; break;
                case "-f": if (input == null) { inFormat = v; } else { outFormat = v; } i++; break;
                case "-ar": if (input == null) { inRate = Integer.parseInt(v); } else { outRate = Integer.parseInt(v); } i++; break;
                case "-ac": if (input == null) { inChannels = Integer.parseInt(v); } else { outChannels = Integer.parseInt(v); } i++; break;
                case "-acodec": if (input != null) { outCodec = v; } i++; break;
                case "-ab": case "-y": if (!"-y".equals(a)) { i++; } break;
                default: break;
            }
        }
        if (input == null || output == null || output.equals(input)) {
            return false;
        }
        byte[] raw = Files.readAllBytes(new File(input).toPath());
        short[][] pcm;
        // Without -f, the input is read only as WAV, where ffmpeg would probe the file for any
        // format it knows.
        if (inFormat == null || "wav".equals(inFormat)) {
            int[] fmt = new int[2];
            pcm = readWav(raw, fmt);
            if (pcm == null) {
                return false;
            }
            inChannels = fmt[0];
            inRate = fmt[1];
        } else if ("s16be".equals(inFormat) || "s16le".equals(inFormat)) {
            pcm = readRaw(raw, inChannels, "s16be".equals(inFormat) ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        } else {
            return false;
        }
        if (l != null) {
            l.onProgress(0.3f);
        }
        short[] mono = mix(pcm);
        int rate = outRate > 0 ? outRate : inRate;
        short[] samples = resample(mono, inRate, rate);
        // Without -ac the output is mono, whereas ffmpeg keeps the input's channel count; with -ac
        // above 1, the mixed sample is only repeated once per channel.
        int channels = outChannels > 0 ? outChannels : 1;
        String kind = outFormat != null ? outFormat : ("pcm_alaw".equals(outCodec) ? "alaw" : null);
        // Unlike ffmpeg, the output format is never guessed from the output file's extension:
        // without -f or -acodec pcm_alaw, nothing is written.
        if (kind == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (short s : samples) {
            for (int c = 0; c < channels; c++) {
                switch (kind) {
                    case "alaw": out.write(linearToAlaw(s)); break;
                    case "mulaw": out.write(linearToUlaw(s)); break;
                    case "s16le": out.write(s & 0xff); out.write((s >> 8) & 0xff); break;
                    case "s16be": out.write((s >> 8) & 0xff); out.write(s & 0xff); break;
                    default: return false;
                }
            }
        }
        if (l != null) {
            l.onProgress(0.9f);
        }
        // The output file is overwritten whether or not -y was given, whereas ffmpeg without -y
        // would ask before overwriting it.
        try (FileOutputStream f = new FileOutputStream(output)) {
            out.writeTo(f);
        }
        if (l != null) {
            l.onProgress(1f);
        }
        return true;
    }

    /** samples per channel; fmt gets {channels, rate}; null when not a PCM WAV */
    static short[][] readWav(byte[] b, int[] fmt) {
        if (b.length < 12 || !"RIFF".equals(new String(b, 0, 4)) || !"WAVE".equals(new String(b, 8, 4))) {
            return null;
        }
        ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        int pos = 12;
        int channels = 0;
        int rate = 0;
        int bits = 0;
        int format = 0;
        while (pos + 8 <= b.length) {
            String id = new String(b, pos, 4);
            int size = bb.getInt(pos + 4);
            int body = pos + 8;
            if ("fmt ".equals(id) && size >= 16) {
                format = bb.getShort(body) & 0xffff;
                channels = bb.getShort(body + 2);
                rate = bb.getInt(body + 4);
                bits = bb.getShort(body + 14);
            } else if ("data".equals(id)) {
                if ((format != 1 && format != 0xFFFE) || channels <= 0 || (bits != 16 && bits != 8)) {
                    return null;
                }
                int len = Math.min(size < 0 ? b.length - body : size, b.length - body);
                fmt[0] = channels;
                fmt[1] = rate;
                int frame = channels * bits / 8;
                int n = len / frame;
                short[][] out = new short[channels][n];
                for (int k = 0; k < n; k++) {
                    for (int c = 0; c < channels; c++) {
                        int at = body + k * frame + c * bits / 8;
                        out[c][k] = bits == 16 ? bb.getShort(at) : (short) (((b[at] & 0xff) - 128) << 8);
                    }
                }
                return out;
            }
            pos = body + size + (size & 1);
        }
        return null;
    }

    static short[][] readRaw(byte[] b, int channels, ByteOrder order) {
        int ch = Math.max(1, channels);
        int n = b.length / (2 * ch);
        ByteBuffer bb = ByteBuffer.wrap(b).order(order);
        short[][] out = new short[ch][n];
        for (int k = 0; k < n; k++) {
            for (int c = 0; c < ch; c++) {
                out[c][k] = bb.getShort((k * ch + c) * 2);
            }
        }
        return out;
    }

    static short[] mix(short[][] pcm) {
        int n = pcm[0].length;
        short[] out = new short[n];
        for (int k = 0; k < n; k++) {
            int sum = 0;
            for (short[] c : pcm) {
                sum += c[k];
            }
            out[k] = (short) (sum / pcm.length);
        }
        return out;
    }

    static short[] resample(short[] in, int from, int to) {
        if (from == to || in.length == 0) {
            return in;
        }
        int n = (int) ((long) in.length * to / from);
        short[] out = new short[n];
        for (int k = 0; k < n; k++) {
            double pos = (double) k * from / to;
            int i0 = (int) pos;
            int i1 = Math.min(i0 + 1, in.length - 1);
            double f = pos - i0;
            out[k] = (short) Math.round(in[i0] * (1 - f) + in[i1] * f);
        }
        return out;
    }

    /** G.711 A-law encoding of one 16-bit sample. */
    public static int linearToAlaw(short sample) {
        int pcm = sample >> 3;
        int mask;
        if (pcm >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            pcm = -pcm - 1;
        }
        int[] segEnd = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};
        int seg = 0;
        while (seg < 8 && pcm > segEnd[seg]) {
            seg++;
        }
        if (seg >= 8) {
            return (0x7F ^ mask) & 0xff;
        }
        int aval = seg << 4;
        aval |= seg < 2 ? (pcm >> 1) & 0x0F : (pcm >> seg) & 0x0F;
        return (aval ^ mask) & 0xff;
    }

    /** G.711 A-law decoding (to check a conversion). */
    public static short alawToLinear(int aval) {
        aval ^= 0x55;
        int t = (aval & 0x0F) << 4;
        int seg = (aval & 0x70) >> 4;
        if (seg == 0) {
            t += 8;
        } else if (seg == 1) {
            t += 0x108;
        } else {
            t += 0x108;
            t <<= seg - 1;
        }
        return (short) ((aval & 0x80) != 0 ? t : -t);
    }

    /** G.711 mu-law encoding of one 16-bit sample. */
    public static int linearToUlaw(short sample) {
        int pcm = sample;
        int sign = pcm < 0 ? 0x80 : 0;
        if (pcm < 0) {
            pcm = -pcm;
        }
        pcm = Math.min(pcm + 0x84, 0x7FFF);
        int seg = 7;
        for (int m = 0x4000; (pcm & m) == 0 && seg > 0; m >>= 1) {
            seg--;
        }
        int mant = (pcm >> (seg + 3)) & 0x0F;
        return ~(sign | (seg << 4) | mant) & 0xff;
    }
}
