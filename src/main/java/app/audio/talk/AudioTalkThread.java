package app.audio.talk;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.media.player.StreamPlayer;
import app.player.stream.Logger;

/**
 * Talk uplink of a video call: records the microphone as 8 kHz mono 16-bit PCM and sends each
 * block to the device through the player, for as long as the player's talking flag is set.
 * The thread ends when talking is cleared (CameraTalkSession.toggleTalk / release) or the
 * microphone cannot be opened.
 */
public class AudioTalkThread extends Thread {
    public static final int SAMPLE_RATE = 8000;
    /** 40 ms of 8 kHz 16-bit mono audio. */
    public static final int BLOCK_BYTES = 640;

    private final StreamPlayer player;

    public AudioTalkThread(StreamPlayer player) {
        super("AudioTalkThread");
        this.player = player;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void run() {
        if (player == null) {
            return;
        }
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, BLOCK_BYTES * 4));
            record.startRecording();
        } catch (RuntimeException e) {
            if (record != null) {
                record.release();
            }
            Logger.error("AudioTalkThread", "microphone unavailable: " + e.getMessage());
            return;
        }
        byte[] block = new byte[BLOCK_BYTES];
        try {
            while (player.talking && !isInterrupted()) {
                int n = record.read(block, 0, block.length);
                if (n > 0) {
                    player.sendAudioData(block, n);
                } else if (n < 0) {
                    break;
                } else {
                    Thread.sleep(20);
                }
            }
        } catch (InterruptedException ignored) {
            // ends the talk uplink
        } finally {
            try {
                record.stop();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            record.release();
        }
    }
}
