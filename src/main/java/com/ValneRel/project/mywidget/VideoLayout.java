package com.ValneRel.project.mywidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.farsi.valnerel.R;
import com.renvivio.custom.Fara419PlayNode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.player.stream.BitmapCallback;
import app.player.view.CaptureCallback;
import app.util.AlarmConstants;

/**
 * Player view for a cloud clip given by URL: android.media.MediaPlayer drawing on a TextureView,
 * the picture fitted inside the view with its aspect ratio kept, and a spinner while the clip
 * loads or buffers. Sound starts off; toggleAudio turns it on and off. A snapshot saves the
 * current picture as JPEG, and recording saves the clip itself, both in the album's folders
 * (AlarmConstants.getImageDir() and getVideoDir()) under the node's device id (see setPlayNode).
 * <p>
 * Status ({@link #getStatus()}): 0 idle, 1 loading, 2 playing, 3 failed, 4 finished, 6 paused.
 */
public class VideoLayout extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PREPARING = 1;
    public static final int STATUS_PLAYING = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_COMPLETED = 4;
    public static final int STATUS_PAUSED = 6;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextureView textureView;
    private ProgressBar loadingView;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private int status = STATUS_IDLE;
    private String url;
    private boolean audioOn;
    private int videoWidth;
    private int videoHeight;
    private Fara419PlayNode playNode;
    private ClipRecording recording;

    public VideoLayout(Context context) {
        super(context);
        init(context);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(0xFF000000);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setIndeterminate(true);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The device the clips come from; its id names the folders of snapshots and recordings. */
    public void setPlayNode(Fara419PlayNode playNode) {
        this.playNode = playNode;
    }

    public int getStatus() {
        return status;
    }

    /** Same as playUrl. */
    public void play(String url) {
        playUrl(url);
    }

    /** Stops what is playing and starts the clip at url; it plays as soon as it has loaded. */
    public void playUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        releasePlayer();
        this.url = url;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(this::onPrepared);
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                status = STATUS_COMPLETED;
                loadingView.setVisibility(View.GONE);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                status = STATUS_ERROR;
                loadingView.setVisibility(View.GONE);
            }
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                loadingView.setVisibility(View.VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                loadingView.setVisibility(View.GONE);
            }
            return false;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            fitPicture();
        });
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            if (surface != null) {
                player.setSurface(surface);
            }
            applyVolume();
            status = STATUS_PREPARING;
            loadingView.setVisibility(View.VISIBLE);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            status = STATUS_ERROR;
            loadingView.setVisibility(View.GONE);
            releasePlayer();
        }
    }

    private void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        loadingView.setVisibility(View.GONE);
        // Paused while loading: stay paused until resume.
        if (status != STATUS_PAUSED) {
            mp.start();
            status = STATUS_PLAYING;
        }
    }

    /** Pauses a playing or loading clip (status 6). */
    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        if (status == STATUS_PLAYING) {
            mediaPlayer.pause();
            status = STATUS_PAUSED;
        } else if (status == STATUS_PREPARING) {
            status = STATUS_PAUSED;
        }
    }

    /** Goes on with a paused clip. */
    public void resume() {
        if (mediaPlayer == null || status != STATUS_PAUSED) {
            return;
        }
        if (prepared) {
            mediaPlayer.start();
            status = STATUS_PLAYING;
        } else {
            status = STATUS_PREPARING;
        }
    }

    /** Stops playing and frees the player; a recording in progress is dropped. */
    public void release() {
        releasePlayer();
        if (recording != null) {
            recording.cancel();
            recording = null;
        }
        url = null;
        status = STATUS_IDLE;
    }

    private void releasePlayer() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        prepared = false;
        videoWidth = 0;
        videoHeight = 0;
        loadingView.setVisibility(View.GONE);
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
                // A player that failed to start may refuse; it is dropped either way.
            }
        }
    }

    /** Turns the sound on or off; returns true when it is now on. */
    public boolean toggleAudio() {
        audioOn = !audioOn;
        applyVolume();
        return audioOn;
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = audioOn ? 1f : 0f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Starts or stops saving the playing clip. Starting returns true and saves the whole clip in
     * the background; when it is saved, callback.onResult(true, path) reports the file. Stopping
     * before that returns false, deletes the unfinished file and reports onResult(false, null).
     * Without a clip nothing starts and false is returned.
     */
    public boolean toggleRecord(BitmapCallback callback) {
        if (recording != null) {
            recording.cancel();
            recording = null;
            if (callback != null) {
                callback.onResult(false, null);
            }
            return false;
        }
        if (url == null) {
            return false;
        }
        File file = new File(mediaDir(AlarmConstants.getVideoDir()), timestamp() + "." + extensionOf(url));
        recording = new ClipRecording(url, file, callback);
        new Thread(recording, "VideoLayout-record").start();
        return true;
    }

    /**
     * Saves the picture on screen as a JPEG. callback.onSuccess(path) gets the file;
     * callback.onFailure(R.string.widget_snap_failed) is called when there is no picture or it
     * cannot be written. Results come on the main thread.
     */
    public void setSnap(final CaptureCallback callback) {
        if (mediaPlayer == null || !prepared) {
            callback.onFailure(R.string.widget_snap_failed);
            return;
        }
        final Bitmap shown = textureView.isAvailable() ? textureView.getBitmap() : null;
        final String source = url;
        final long positionUs = mediaPlayer.getCurrentPosition() * 1000L;
        final File file = new File(mediaDir(AlarmConstants.getImageDir()), timestamp() + ".jpeg");
        new Thread(() -> {
            // Without a drawn frame (no surface yet), the frame is read from the clip itself.
            Bitmap bitmap = shown != null ? shown : frameAt(source, positionUs);
            final boolean saved = bitmap != null && saveJpeg(bitmap, file);
            mainHandler.post(() -> {
                if (saved) {
                    callback.onSuccess(file.getAbsolutePath());
                } else {
                    callback.onFailure(R.string.widget_snap_failed);
                }
            });
        }, "VideoLayout-snap").start();
    }

    private static Bitmap frameAt(String source, long positionUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                retriever.setDataSource(source, new HashMap<String, String>());
            } else {
                retriever.setDataSource(Uri.parse(source).getPath());
            }
            return retriever.getFrameAtTime(positionUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    private static boolean saveJpeg(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }

    /** The folder for the current device's media under the album's folder root. */
    private File mediaDir(String root) {
        String device = "cloud";
        if (playNode != null && playNode.node != null) {
            String id = playNode.node.sDevId != null && !playNode.node.sDevId.isEmpty()
                    ? playNode.node.sDevId : playNode.node.dwNodeId;
            if (id != null && !id.isEmpty()) {
                device = id.replaceAll("[^A-Za-z0-9_.-]", "_");
            }
        }
        return new File(root, device);
    }

    private static String timestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /** The clip's file extension from its URL path, "mp4" when it has none. */
    static String extensionOf(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && path.length() - dot - 1 >= 2 && path.length() - dot - 1 <= 4) {
                return path.substring(dot + 1).toLowerCase(Locale.US);
            }
        }
        return "mp4";
    }

    /** Copies the clip at url into file, off the main thread. */
    private final class ClipRecording implements Runnable {
        private final String source;
        private final File file;
        private final BitmapCallback callback;
        private volatile boolean cancelled;

        ClipRecording(String source, File file, BitmapCallback callback) {
            this.source = source;
            this.file = file;
            this.callback = callback;
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            boolean saved = false;
            File dir = file.getParentFile();
            if (dir == null || dir.isDirectory() || dir.mkdirs()) {
                try (InputStream in = new URL(source).openStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16 * 1024];
                    int read;
                    while (!cancelled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    saved = !cancelled;
                } catch (IOException e) {
                    saved = false;
                }
            }
            if (!saved) {
                file.delete();
            }
            final boolean ok = saved;
            mainHandler.post(() -> {
                if (recording != this) {
                    // Stopped by toggleRecord or release, which have already answered.
                    return;
                }
                recording = null;
                if (callback != null) {
                    callback.onResult(ok, ok ? file.getAbsolutePath() : null);
                }
            });
        }
    }

    private void fitPicture() {
        int width = textureView.getWidth();
        int height = textureView.getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        // The texture is stretched to the view; scaling back by the ratios keeps the clip's shape.
        float scale = Math.min((float) width / videoWidth, (float) height / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / width, videoHeight * scale / height, width / 2f, height / 2f);
        textureView.setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::fitPicture);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
        fitPicture();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        fitPicture();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
