/*
 * Records microphone audio as 16-bit mono PCM at 8000 Hz by default into audioRecord.pcm in the
 * app's files directory, and plays that file back through an AudioTrack. Each buffer passes
 * through the WebRtcUtils noise suppressor before it is written. startRecording() and playAudio()
 * each do their work on a new background thread, so both return at once. Recording ends only when
 * stopRecording() clears the shared volatile recording flag that the recording thread polls. Both
 * threads rebuild audioFile themselves, and the single audioTrack field lets playAudio() detect a
 * playback in progress and release the previous track.
 */
package app.alarm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.stream.WebRtcUtils;

import app.player.stream.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class AudioRecorder {

    /**
     * Used for the files directory and the permission check; startRecording() casts it to Activity
     * when permission is missing, so in that case it must be an Activity or the cast throws.
     */
    public Context context;

    public File audioFile;

    /**
     * Sample rate in Hz shared by recording, noise suppression and playback, so a file has to be
     * played with the same value it was recorded with.
     */
    public int sampleRate = 8000;

    public int inChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    public int outChannelConfig = AudioFormat.CHANNEL_OUT_MONO;

    /**
     * Each sample is written and read as one big-endian short through DataOutputStream and
     * DataInputStream, two bytes per sample.
     */
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * set by startRecording() before the recording thread starts, and cleared by stopRecording()
     * to end the read loop
     */
    public volatile boolean recording;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    /** Same as getAudioFile(). */
    public File getFile() {
        return getAudioFile();
    }

    /** Same as playAudio(). */
    public void play() {
        playAudio();
    }

    /** Same as startRecording(). */
    public void startRecord() {
        startRecording();
    }

    /** Same as stopRecording(). */
    public void stopRecord() {
        stopRecording();
    }

    /**
     * Builds the default file path on the first call only, and afterwards returns whatever
     * audioFile holds; the recording and playback threads also overwrite that field.
     */
    public File getAudioFile() {
        if (audioFile == null) {
            audioFile = new File(context.getFilesDir(), "audioRecord.pcm");
        }
        return audioFile;
    }

    public void playAudio() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Refuses to start a second playback while the current track still reports
                    // PLAYSTATE_PLAYING.
                    if (audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        Logger.log("play", "正在播放中");
                        return;
                    }
                    audioFile = new File(context.getFilesDir(), "audioRecord.pcm");
                    if (!audioFile.exists()) {
                        Logger.log("play", "音频文件不存在或为空");
                        return;
                    }
                    // The file length in bytes halved gives the sample count; for example, a
                    // 16000-byte file holds 8000 samples, which is one second at 8000 Hz.
                    int audioShortLength = (int) audioFile.length() / 2;
                    short[] audio = new short[audioShortLength];
                    FileInputStream fis = null;
                    BufferedInputStream bis = null;
                    DataInputStream dis = null;
                    fis = new FileInputStream(audioFile);
                    bis = new BufferedInputStream(fis);
                    dis = new DataInputStream(bis);
                    int i = 0;
                    // Reads the whole file into memory one short at a time until the buffered
                    // stream reports nothing left.
                    while (dis.available() > 0) {
                        audio[i] = dis.readShort();
                        i++;
                    }
                    dis.close();
                    bis.close();
                    fis.close();
                    // Releases the previous track before replacing it, so its native resources are
                    // not kept alive.
                    if (audioTrack != null) {
                        audioTrack.release();
                    }
                    // The buffer is sized in bytes for the whole clip (samples times 2), so the
                    // single write below can hand over every sample.
                    audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                            outChannelConfig, audioFormat, audioShortLength * (Short.SIZE/8),
                            AudioTrack.MODE_STREAM);
                    // stop the track once the last sample has been played
                    audioTrack.setNotificationMarkerPosition(audioShortLength);
                    String message = "setNotificationMarkerPosition=" + audioShortLength;
                    audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {

                        @Override
                        public void onPeriodicNotification(AudioTrack track) {

                        }

                        @Override
                        public void onMarkerReached(AudioTrack track) {
                            // Stopping here lets the next playAudio() call pass the
                            // PLAYSTATE_PLAYING check.
                            audioTrack.stop();
                        }
                    });
                    // play() comes before write() because in MODE_STREAM the samples start
                    // sounding as they are fed, and write() then blocks this background thread
                    // until all samples are queued.
                    audioTrack.play();
                    audioTrack.write(audio, 0, audioShortLength);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public AudioTrack audioTrack;

    /**
     * If RECORD_AUDIO is not granted, only the permission request is made and nothing is recorded,
     * so the caller has to call again after the grant. The flag is set before the thread starts,
     * so a stopRecording() that follows at once is not overwritten by the thread.
     */
    public void startRecording() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            String[] mPermissionList = new String[]{Manifest.permission.RECORD_AUDIO};
            ActivityCompat.requestPermissions((Activity) context, mPermissionList, 1);
        } else {
            recording = true;
            new Thread() {
                @Override
                public void run() {
                    // Any previous recording is deleted, so each session replaces the file that
                    // playAudio() reads.
                    audioFile = new File(context.getFilesDir(), "audioRecord.pcm");
                    if (audioFile.exists()) {
                        audioFile.delete();
                    }
                    FileOutputStream fis = null;
                    BufferedOutputStream bis = null;
                    DataOutputStream dis = null;
                    AudioRecord audioRecord = null;
                    // Tracks whether the noise suppressor was initialised and not yet freed, so
                    // the finally block frees it only once, including when an exception interrupts
                    // the loop.
                    boolean nsReady = false;
                    try {
                        audioFile.createNewFile();
                        fis = new FileOutputStream(audioFile);
                        bis = new BufferedOutputStream(fis);
                        dis = new DataOutputStream(bis);

                        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, inChannelConfig, audioFormat);
                        short[] buffer = new short[bufferSize];
                        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                                inChannelConfig, audioFormat, bufferSize);

                        audioRecord.startRecording();
                        // Initialised after recording starts and before the first read, at the
                        // same sample rate that every webRtcNsProcess call receives.
                        WebRtcUtils.webRtcNsInit(sampleRate);
                        nsReady = true;

                        // read, denoise and write samples until stopRecording() is called
                        int bufferReadResult;
                        while (recording) {
                            bufferReadResult = audioRecord.read(buffer, 0, bufferSize);
                            // The buffer returned by webRtcNsProcess replaces the read buffer, and
                            // only the first bufferReadResult samples of it are written.
                            buffer = WebRtcUtils.webRtcNsProcess(sampleRate, bufferReadResult, buffer);
                            for (int i = 0; i < bufferReadResult; i++) {
                                dis.writeShort(buffer[i]);
                            }
                        }
                        // On a normal shutdown, the suppressor is freed and nsReady cleared first.
                        // The recorder is then stopped and the stream chain closed, so buffered
                        // samples reach the file.
                        WebRtcUtils.webRtcNsFree();
                        nsReady = false;
                        audioRecord.stop();

                        audioRecord.release();
                        dis.close();
                        bis.close();
                        fis.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // This cleanup runs on both the normal and the exception path. Closing the
                        // outer DataOutputStream also closes the buffered and file streams beneath
                        // it, so fis is closed directly only when the wrapper was never created.
                        if (nsReady) {
                            WebRtcUtils.webRtcNsFree();
                        }
                        if (audioRecord != null) {
                            audioRecord.release();
                        }
                        try {
                            if (dis != null) {
                                dis.close();
                            } else if (fis != null) {
                                fis.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * Only clears the flag; the recording thread sees it at its next loop check, after the current
     * read returns, and then finishes the file.
     */
    public void stopRecording() {
        recording = false;
    }
}
