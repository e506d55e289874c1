/*
 * Drives two-way camera talk over a StreamPlayer. startCamera fetches the CameraX provider
 * asynchronously, and bindCamera attaches a preview and an analysis stage. Each analysed frame
 * goes to encodeFrame on the single executor thread, which encodes it, sends it through
 * liveSession and hands a copy to the optional FrameListener. toggleCamera and toggleTalk flip
 * local flags and the matching stream switch, but only while liveSession reports connected.
 * release unbinds the camera, stops the player and queues encoder teardown on that same executor.
 */
package app.talk;

import android.annotation.SuppressLint;
import android.util.Size;

import androidx.activity.ComponentActivity;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.view.PreviewView;

import com.Player.Source.MediaTalkInfo;
import com.Player.TFrameInfo;
import com.video.h264.H264VideoEncode;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import app.audio.talk.AudioTalkThread;
import app.media.data.VideoFrame;
import app.media.player.StreamPlayer;
import app.player.stream.Logger;
import app.player.stream.TalkInfoFilter;
import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Captures from the camera, encodes each analysis frame and sends it through the StreamPlayer, and
 * switches the video and talk streams. setMediaInfo must come before startCamera, because the
 * frame size and rate are read from mediaInfo.
 */
public class CameraTalkSession {

    public final String TAG = getClass().getSimpleName();
    public ProcessCameraProvider cameraProvider;
    /**
     * A single thread runs every analysis callback and the encoder teardown in release, so
     * encoder, buffer and frameInfo are only used from it.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public ComponentActivity activity;
    public PreviewView previewView;
    public StreamPlayer liveSession;
    /**
     * Both flags start true, so the first toggle of each one turns its stream off.
     */
    public boolean cameraOpen = true;
    public boolean talkOpen = true;
    /**
     * This lens facing is passed to CameraSelector, and switchCamera flips it between 0 and 1.
     */
    public int cameraFacing = 0;
    /**
     * Output buffer for the encoder; it is created with the encoder on the first frame and reused
     * afterwards.
     */
    private ByteBuffer buffer;
    /**
     * Time of the last frame sent, in milliseconds; it stays 0 until the first send.
     */
    public long lastFrameTime = 0;
    public H264VideoEncode encoder;
    public MediaTalkInfo mediaInfo;
    public TFrameInfo frameInfo;
    public FrameListener frameListener;

    public CameraTalkSession(ComponentActivity activity, StreamPlayer liveSession, PreviewView previewView) {
        this.activity = activity;
        this.liveSession = liveSession;
        this.previewView = previewView;
    }

    /**
     * Setup is lazy: the encoder, frameInfo and buffer are created from the first frame's width
     * and height and the given rate. Later frames reuse them even if their size differs.
     */
    private void encodeFrame(int width, int height, int frameRate, ImageProxy frame) {
        byte[] nv21 = ImageUtil.yuv_420_888toNv21(frame);

        if (encoder == null) {
            encoder = new H264VideoEncode();
            frameInfo = new TFrameInfo();
            // The buffer holds ten bytes per pixel of the first frame, e.g. 640 x 480 gives
            // 3,072,000 bytes. Its capacity is passed to the encoder as the output limit.
            buffer = ByteBuffer.allocate(width * height * 10);
            encoder.a(width, height, frameRate);
            encoder.b();
        }
        // Resets position and limit before each encode, because the previous frame's get moved the
        // position.
        buffer.clear();
        // The result is treated as the number of encoded bytes written to the start of the array;
        // zero or less means nothing is sent.
        int encodeLength = encoder.c(nv21, nv21.length, buffer.array(), buffer.capacity(), frameInfo);

        if (encodeLength > 0) {
            // Rewinds the buffer so the copy for the listener starts at the first encoded byte.
            buffer.position(0);

            if (liveSession != null) {
                // Frame type 1 is passed on as 1 and any other value as 2; for example, 0 and 5
                // both become 2.
                int frameType = frameInfo.frameType == 1 ? 1 : 2;
                if (lastFrameTime != 0) {
                    String log = "time cost ="
                            + (System.currentTimeMillis() - lastFrameTime) + ",+ length=" + encodeLength;
                }
                lastFrameTime = System.currentTimeMillis();
                liveSession.sendVideoData(0, frameType, buffer, encodeLength);
            }
            // The listener gets its own copy of exactly encodeLength bytes, so it can keep the
            // data after the buffer is reused for the next frame.
            if (frameListener != null) {
                byte[] byteArray = new byte[encodeLength];
                buffer.get(byteArray, 0, encodeLength);
                VideoFrame videoFrame = new VideoFrame();
                videoFrame.setLength(encodeLength);
                videoFrame.setData(byteArray);
                frameListener.onFrame(videoFrame);
            }
        }
        // Closing the ImageProxy lets CameraX deliver the next frame to the analyzer.
        frame.close();
    }

    /**
     * Runs once the provider future has finished. The analysis size requested comes from
     * mediaInfo; the encoder uses the size of the frames actually delivered.
     */
    private void bindCamera(ListenableFuture<ProcessCameraProvider> future) {
        try {
            // Size and rate are read only once here, so a later setMediaInfo takes effect only on
            // the next bind.
            MediaTalkInfo info = mediaInfo;
            int mVideoWidth = info.iVideoWidth;
            int mVideoHeight = info.iVideoHeight;
            int mVideoFrameRate = info.iVideoFrameRate;
            // This runs from the future's listener, so get returns the finished provider without
            // waiting.
            cameraProvider = future.get();

            // The preview uses a fixed 576 by 720 target, independent of mediaInfo.
            Preview previewView1 = new Preview.Builder().
                    setTargetResolution(new Size(576, 720)).
                    setTargetRotation(0).
                    build();

            ImageAnalysis frameAnalysis = new ImageAnalysis.Builder().
                    setTargetResolution(new Size(mVideoWidth, mVideoHeight)).
                    setTargetRotation(0).
                    setOutputImageRotationEnabled(true).
                    setBackpressureStrategy(0).
                    setOutputImageFormat(1).
                    build();
            // Passes the delivered frame's own size, which may differ from the requested target
            // resolution.
            frameAnalysis.setAnalyzer(executor, frame -> {
                encodeFrame(frame.getWidth(), frame.getHeight(), mVideoFrameRate, frame);
            });
            CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(cameraFacing).build();
            // Unbinding first means a rebind after switchCamera or toggleCamera replaces the old
            // use cases instead of adding to them.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(activity, cameraSelector, previewView1, frameAnalysis);
            previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            previewView1.setSurfaceProvider(previewView.getSurfaceProvider());
        } catch (ExecutionException | InterruptedException e) {
            // A failure to get the provider is rethrown unchecked on the main executor that runs
            // this listener.
            throw new RuntimeException(e);
        }
    }

    public void startTalk() {
        // Sets the player's talking flag before the audio thread starts; toggleTalk and release
        // clear it.
        liveSession.talking = true;
        new AudioTalkThread(liveSession).start();
    }

    @SuppressLint("RestrictedApi")
    public void startCamera() {
        // Does nothing until setMediaInfo has been called and a preview view is set.
        if (mediaInfo == null) return;
        if (previewView == null) return;

        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
        // Binding waits until the provider is available and then runs on the main thread.
        future.addListener(() -> bindCamera(future), ContextCompat.getMainExecutor(activity));
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public MediaTalkInfo getMediaInfo() {
        return mediaInfo;
    }

    public boolean toggleCamera() {
        // When not connected, nothing changes and the current state is returned.
        if (liveSession != null && liveSession.connected) {
            if (cameraOpen) {
                // Stream 0 is switched off and the camera use cases are unbound, so no more frames
                // reach the encoder.
                liveSession.setStreamSwitch(0, 0);
                cameraOpen = false;
                if (cameraProvider != null) cameraProvider.unbindAll();
            } else {
                liveSession.setStreamSwitch(0, 1);
                cameraOpen = true;
                // Reopening rebinds the camera through startCamera, using the current facing.
                startCamera();
            }
            Logger.log("setCameraOpen", ",isCameraOpen=" + cameraOpen);
        }
        return cameraOpen;
    }

    public void setMediaInfo(MediaTalkInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public boolean toggleTalk() {
        if (liveSession != null && liveSession.connected) {
            if (talkOpen) {
                // Talk uses stream 1, and turning it off also clears the talking flag.
                liveSession.setStreamSwitch(1, 0);
                liveSession.talking = false;
                talkOpen = false;
            } else {
                liveSession.setStreamSwitch(1, 1);
                startTalk();
                talkOpen = true;
            }
            Logger.log("setTalkOpen", ",isTalkOpen=" + talkOpen);
        }
        return talkOpen;
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    public void sendRequest(TalkInfoFilter filter) {
        if (liveSession != null) {
            liveSession.setTalkInfoFilter(filter);
        }
    }

    public void switchCamera() {
        // Any facing other than 0 becomes 0, so the value alternates between 0 and 1; the camera
        // is then rebound.
        if (cameraFacing == 0) {
            cameraFacing = 1;
        } else {
            cameraFacing = 0;
        }
        startCamera();
    }

    public void release() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (liveSession != null) {
            liveSession.talking = false;
            liveSession.stop();
        }
        if (!executor.isShutdown()) {
            // Encoder teardown is queued behind any frame still being encoded, and shutdown lets
            // that task run before the thread ends. A second release skips this block.
            executor.execute(() -> {
                if (encoder != null) {
                    encoder.d();
                    encoder = null;
                }
            });
            executor.shutdown();
        }
    }
}
