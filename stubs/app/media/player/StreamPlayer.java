// Stand-in for the camera SDK: the player core (live view, playback, talk and video call, snapshot, recording, PTZ).
package app.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.Utils.ControlView;
import com.Player.Source.MediaTalkInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.Player.web.request.ConnectInfo;
import com.renvivio.entity.SupportStreamType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import app.player.stream.FrameFilter;
import app.player.stream.SnapshotCallback;
import app.player.stream.TalkInfoFilter;
import app.render.layout.LayoutListener;
import app.stream.manager.StreamManager;
import common.sdk.client.DeviceClient;
import sim.Camera;
import sim.Cameras;

/**
 * One player plays one device channel. Its state machine runs on the main looper (postDelayed),
 * so a Robolectric test drives it by idling the main looper: start -> 1 connecting -> after
 * CONNECT_MS 2 playing (or -101 / -102 bad login, -111 unreachable, -6154 privacy mode) ->
 * frames at the stream's rate -> stop() 4. Playback runs as state 10 from the first record file
 * in the range, skipping gaps, to the range's end, then 4. Each frame is a Bitmap drawn from the
 * camera's name, channel, stream, time and PTZ position into the ImageView given at start.
 * The app's alias names (app.player.core.StreamPlayer, app.player.live.LiveSession,
 * app.player.core.PlayerManager) are this class.
 */
public class StreamPlayer {
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_PLAYBACK = 10;
    public static final int ERR_USER = -101;
    public static final int ERR_PASSWORD = -102;
    public static final int ERR_OFFLINE = -111;
    public static final int ERR_PRIVACY = -6154;
    /** talk negotiation results handed to TalkInfoFilter.accept */
    public static final int TALK_READY = 1;
    public static final int TALK_BUSY = 108;
    /** how long connecting takes, ms */
    public static final long CONNECT_MS = 300;
    /** how long before an auto-retry after losing the device, ms */
    public static final long RETRY_MS = 5000;

    /** Hears the loading progress of a start (100 = the stream is up). */
    public interface OnLoadProgressListener {
        void onLoadProgress(StreamPlayer player, int progress);
    }

    private static final AtomicLong HANDLES = new AtomicLong(1000);

    public boolean keepAlive;
    /** the conn params being played; empty or null = not ready */
    public volatile String playUrl;
    public boolean ptzEnabled = true;
    public int streamMode;
    public int transmitMode;
    /** a talk (audio to the device) is running */
    public volatile boolean talking;
    /** the session with the device is up */
    public volatile boolean connected;
    /** the node being played (streamtype = the current stream) */
    public volatile TDevNodeInfor deviceNode;

    private final Context context;
    /** 3 = dual-lens view (two pictures) */
    private final int viewMode;
    private final Handler main = new Handler(Looper.getMainLooper());

    private volatile int state = STATE_IDLE;
    private int generation;
    private ImageView view;
    private ImageView view2;
    private ControlView controlView;
    private Camera camera;
    private ConnectInfo conn;
    private int streamType;
    private volatile long handle;
    private boolean autoRetry;
    private boolean realtime = true;
    private boolean cacheEnabled;
    private int playModel;
    private boolean progressDone;

    private boolean playbackMode;
    private List<TVideoFile> playbackFiles = new ArrayList<>();
    private long playbackEnd;
    /** The playback speed step, 0-6: 3 plays at 1x, each step halves or doubles it. */
    private int playSpeed = 3;
    private volatile long position;
    private int beforePause;

    private Bitmap frame;
    private Bitmap frame2;
    private long frames;
    private long lastTick;
    private volatile long playTime;
    private final long[] frameTimes = new long[64];
    private final int[] frameBytes = new int[64];

    private String snapDir;
    private String snapshotPending;
    private volatile boolean snapshotArmed;
    private String thumbnailFile;
    private boolean thumbnailDone;
    private SnapshotCallback snapshotCallback;

    private String recordDir;
    private volatile Mp4Writer recorder;

    private volatile boolean muted;
    private volatile boolean soundEnabled = true;
    private volatile boolean listening;
    private FrameFilter audioFilter;
    private long audioFramesPlayed;

    private TalkInfoFilter talkFilter;
    private boolean talkWanted;
    private MediaTalkInfo talkInfo;

    private LayoutListener layoutListener;
    private OnLoadProgressListener progressListener;
    /** an app.player.view.DeviceListener (held as Object, see setDataListener) */
    private Object dataListener;

    public StreamPlayer(Context context) {
        this(context, 0);
    }

    public StreamPlayer(Context context, int viewMode) {
        this.context = context;
        this.viewMode = viewMode;
    }

    // ---- start and stop ----

    /** Starts the live view of the conn params' device channel, drawn into out. */
    public void startPlay(String connParams, int streamType, ImageView out) {
        start(connParams, streamType, out, null, false, null, null);
    }

    /** The dual-lens start: the first lens into video, the second into the overlay. */
    public void startPlayWithSurface(String connParams, int streamType, ImageView video, ImageView overlay) {
        start(connParams, streamType, video, viewMode == 3 ? overlay : null, false, null, null);
    }

    public void setControlView(ControlView controlView) {
        this.controlView = controlView;
    }

    /** Plays the device's records from start to end (state 10); needs a start before. */
    public void playback(TDateTime start, TDateTime end, int speed) {
        String url = playUrl;
        if (url == null || url.isEmpty() || start == null || end == null) {
            return;
        }
        start(url, streamType, view, view2, true, start, end);
    }

    private synchronized void start(String connParams, int type, ImageView out, ImageView out2,
                                    boolean playback, TDateTime from, TDateTime to) {
        endSession(STATE_IDLE);
        final int gen = ++generation;
        conn = ConnectInfo.changetoConnectInfo(connParams);
        playUrl = connParams;
        deviceNode = TDevNodeInfor.changeToTDevNodeInfor(connParams, conn != null && !conn.DevId.isEmpty() ? 2 : 0);
        streamType = type >= 0 ? type : (conn != null ? conn.DevStreamNo : 0);
        if (deviceNode != null) {
            deviceNode.streamtype = streamType;
        }
        view = out;
        view2 = out2;
        playbackMode = playback;
        if (playback) {
            position = from.toMillis();
            playbackEnd = to.toMillis();
        }
        progressDone = false;
        thumbnailDone = false;
        state = STATE_CONNECTING;
        progress(gen, 10);
        main.postDelayed(() -> connect(gen), CONNECT_MS);
    }

    private void connect(int gen) {
        Camera cam;
        int result;
        synchronized (this) {
            if (gen != generation) {
                return;
            }
            cam = conn == null ? null : Cameras.reach(conn.DevId, conn.DevIp, conn.DevPort);
            if (cam == null) {
                result = ERR_OFFLINE;
            } else {
                result = cam.checkLogin(conn.DevUserName, conn.DevUserPwd, Cameras.atHotspot(conn.DevIp, conn.DevPort));
            }
            if (result != 0) {
                fail(gen, result);
                return;
            }
            camera = cam;
            handle = HANDLES.incrementAndGet();
            StreamManager.openSession(handle, cam.uid);
            cam.log((playbackMode ? "playback" : "live") + " session ch" + channel() + " stream " + streamType);
            if (playbackMode) {
                playbackFiles = cam.recordings(channel(), position, playbackEnd);
                if (playbackFiles.isEmpty()) {
                    cam.log("playback: no records");
                    StreamManager.closeSession(handle);
                    handle = 0;
                    camera = null;
                    state = STATE_STOPPED;
                    return;
                }
                position = Math.max(position, playbackFiles.get(0).startMillis());
                state = STATE_PLAYBACK;
            } else if (cam.privacyOn(channel())) {
                state = ERR_PRIVACY;
            } else {
                state = STATE_PLAYING;
            }
            connected = state == STATE_PLAYING || state == STATE_PLAYBACK;
            lastTick = SystemClock.uptimeMillis();
        }
        progress(gen, 60);
        if (talkWanted) {
            negotiateTalk(gen);
        }
        main.post(() -> tick(gen));
    }

    private void fail(int gen, int code) {
        state = code;
        connected = false;
        if (autoRetry && code == ERR_OFFLINE) {
            main.postDelayed(() -> {
                synchronized (StreamPlayer.this) {
                    if (gen != generation || state != ERR_OFFLINE) {
                        return;
                    }
                    state = STATE_CONNECTING;
                }
                connect(gen);
            }, RETRY_MS);
        }
    }

    /** Stops playing; state 4. A running recording ends and a talk closes. */
    public void stop() {
        synchronized (this) {
            generation++;
            endSession(STATE_STOPPED);
        }
    }

    private void endSession(int newState) {
        stopRecording();
        if (camera != null) {
            camera.closeTalk(this);
        }
        if (handle != 0) {
            StreamManager.closeSession(handle);
        }
        if (snapshotArmed && snapshotCallback != null && state != STATE_IDLE) {
            final SnapshotCallback cb = snapshotCallback;
            final String path = snapshotTarget();
            main.post(() -> cb.onSnapshot(false, path, null));
        }
        snapshotArmed = false;
        snapshotPending = null;
        talking = false;
        listening = false;
        talkInfo = null;
        connected = false;
        handle = 0;
        camera = null;
        state = newState;
    }

    /** True when not playing (idle or stopped); false while connecting, playing or paused. */
    public boolean isStreaming() {
        int s = state;
        return !(s == STATE_CONNECTING || s == STATE_PLAYING || s == STATE_PAUSED || s == STATE_PLAYBACK
                || s == ERR_PRIVACY);
    }

    /** Pauses the picture (state 5) keeping the session; a second call resumes. */
    public synchronized void pause() {
        if (state == STATE_PLAYING || state == STATE_PLAYBACK) {
            beforePause = state;
            state = STATE_PAUSED;
        } else if (state == STATE_PAUSED) {
            state = beforePause;
            lastTick = SystemClock.uptimeMillis();
            final int gen = generation;
            main.post(() -> tick(gen));
        }
    }

    /** Reconnects to the same device and stream. */
    public void refresh() {
        String url = playUrl;
        if (url != null && !url.isEmpty()) {
            start(url, streamType, view, view2, false, null, null);
        }
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean isRealtime() {
        return realtime;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    // ---- state ----

    public int getPlayState() {
        return state;
    }

    /** Busy while connecting or while a snapshot waits for its frame. */
    public boolean isBusy() {
        return snapshotArmed || state == STATE_CONNECTING;
    }

    /** Frames drawn in the last second. */
    public synchronized int getFps() {
        return (int) countSince(SystemClock.uptimeMillis() - 1000, false);
    }

    /** Kbit/s of the stream over the last second. */
    public synchronized int getBitrateKbps() {
        return (int) (countSince(SystemClock.uptimeMillis() - 1000, true) * 8 / 1000);
    }

    /** The receive speed, e.g. "93KB/s". */
    public synchronized String getNetSpeed() {
        return countSince(SystemClock.uptimeMillis() - 1000, true) / 1024 + "KB/s";
    }

    private long countSince(long since, boolean bytes) {
        if (state != STATE_PLAYING && state != STATE_PLAYBACK) {
            return 0;
        }
        long n = 0;
        for (int i = 0; i < frameTimes.length; i++) {
            if (frameTimes[i] > since) {
                n += bytes ? frameBytes[i] : 1;
            }
        }
        return n;
    }

    /** ms of picture played since the last reset. */
    public long getPlayTime() {
        return playTime;
    }

    public void resetPlayTime() {
        playTime = 0;
    }

    /** Epoch seconds of the picture shown: the playback position, or now when live; 0 when idle. */
    public void setPlaySpeed(int step) {
        playSpeed = step;
    }

    public int getPlaySpeed() {
        return playSpeed;
    }

    public long getTimestamp() {
        int s = state;
        if (playbackMode && (s == STATE_PLAYBACK || s == STATE_PAUSED)) {
            return position / 1000;
        }
        return s == STATE_PLAYING || s == STATE_PAUSED ? System.currentTimeMillis() / 1000 : 0;
    }

    /** The session handle (what devices' pushes to StreamManager carry), 0 when not connected. */
    public long getChannelId() {
        return handle;
    }

    public boolean isAudioMuted() {
        return muted || !soundEnabled;
    }

    // ---- streams and view ----

    /** Switches the playing stream (0 main, 1 sub, 2 third): 0 = done, -1 not playing, -2 not served. */
    public int switchStream(int type) {
        Camera cam;
        synchronized (this) {
            cam = camera;
            if (cam == null || state != STATE_PLAYING) {
                return -1;
            }
            if (type < 0 || type >= cam.streamCount()) {
                notifyStream(type, cam, false);
                return -2;
            }
            streamType = type;
            if (deviceNode != null) {
                deviceNode.streamtype = type;
            }
            if (conn != null) {
                conn.DevStreamNo = type;
            }
            frame = null;
            frame2 = null;
        }
        cam.log("stream switched to " + type);
        notifyStream(type, cam, true);
        return 0;
    }

    private void notifyStream(int type, Camera cam, boolean ok) {
        SupportStreamType support = SupportStreamType.getType((1 << cam.streamCount()) - 1);
        tell("onStreamTypeChanged", new Class<?>[]{int.class, SupportStreamType.class}, ok ? type : -1, support);
    }

    /** Calls the data listener's method on the main thread. */
    private void tell(String method, Class<?>[] types, Object... args) {
        final Object l = dataListener;
        if (l == null) {
            return;
        }
        main.post(() -> {
            try {
                l.getClass().getMethod(method, types).invoke(l, args);
            } catch (ReflectiveOperationException e) {
                // a listener without the method hears nothing
            }
        });
    }

    /** The stream of the next start; while playing it switches now. */
    public void setStreamType(int type) {
        if (state == STATE_PLAYING) {
            switchStream(type);
        } else {
            streamType = type;
            if (deviceNode != null) {
                deviceNode.streamtype = type;
            }
        }
    }

    public int getStreamType() {
        return streamType;
    }

    /** 0 = fill the view, 1 = keep the picture's proportions. */
    public void setPlayModel(int model) {
        this.playModel = model;
        final ImageView v = view;
        if (v != null) {
            main.post(() -> v.setScaleType(model == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY));
        }
    }

    public void resetView() {
        final LayoutListener l = layoutListener;
        synchronized (this) {
            frame = null;
            frame2 = null;
        }
        if (l != null) {
            main.post(l::onLayoutReset);
        }
    }

    public void setLayoutListener(LayoutListener listener) {
        this.layoutListener = listener;
    }

    public void setOnLoadProgressListener(OnLoadProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * The app's app.player.view.DeviceListener hears PTZ results (onPan/Tilt/Zoom/Focus/
     * IrisStateChanged(cmd, ok)) and stream switches (onStreamTypeChanged). The parameter is
     * Object because that interface needs the app's Fara419MenuBean, which is not in the build
     * yet; once it is, the type can be DeviceListener.
     */
    public void setDataListener(Object listener) {
        this.dataListener = listener;
    }

    private void progress(int gen, int percent) {
        final OnLoadProgressListener l = progressListener;
        if (l == null) {
            return;
        }
        main.post(() -> {
            if (gen == generation) {
                l.onLoadProgress(StreamPlayer.this, percent);
            }
        });
    }

    // ---- PTZ ----

    /**
     * Moves the camera: 9 up, 10 down, 11 left, 12 right, 35-38 diagonals, 5/6 zoom, 7/8 focus,
     * 13/14 iris, 15/39/16 save/go to/delete a preset (speed = its slot), 0 stops. 0 = sent, -1 =
     * not playing or no PTZ.
     */
    public int ptzControl(int cmd, int speed) {
        Camera cam = camera;
        int ch = channel();
        boolean ok = cam != null && connected && ptzEnabled && cam.has("ptz");
        if (ok) {
            cam.ptzCommand(ch, cmd, speed, SystemClock.uptimeMillis());
        }
        String method = cmd == 5 || cmd == 6 ? "onZoomStateChanged"
                : cmd == 7 || cmd == 8 ? "onFocusStateChanged"
                : cmd >= 13 && cmd <= 16 ? "onIrisStateChanged"
                : cmd == 9 || cmd == 10 ? "onTiltStateChanged" : "onPanStateChanged";
        tell(method, new Class<?>[]{int.class, boolean.class}, cmd, ok);
        return ok ? 0 : -1;
    }

    // ---- audio and talk ----

    /** The parameter is the mute flag. */
    public void setAudioOn(boolean mute) {
        this.muted = mute;
    }

    public void setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
    }

    /** Plays the device's sound. */
    public void startPreviewAudio() {
        listening = true;
        muted = false;
    }

    /**
     * Listens to the device's sound; each audio frame goes to the filter first and is played
     * unless the filter takes it (returns true).
     */
    public void startTalkWithFilter(FrameFilter filter) {
        audioFilter = filter;
        listening = true;
    }

    /**
     * Talks to the device (camId -1 = the channel; +30000 broadcast, +20000 front end); ppt =
     * push-to-talk. Nothing happens when the device cannot talk or its talk is taken.
     */
    public void startAudioChannel(int camId, boolean ppt, FrameFilter filter) {
        Camera cam = camera;
        audioFilter = filter;
        if (cam == null || !connected) {
            return;
        }
        String kind = cam.features.getString("talk");
        if (kind == null || "none".equals(kind)) {
            cam.log("talk refused: no speaker");
            return;
        }
        if (cam.openTalk(this)) {
            talking = true;
            listening = !ppt;
        }
    }

    public void stopTalk() {
        talking = false;
        listening = false;
        Camera cam = camera;
        if (cam != null) {
            cam.closeTalk(this);
        }
    }

    public boolean isAudioActive() {
        return listening || talking;
    }

    /** Audio frames the player played (not taken by the filter) since the start. */
    public long getAudioFramesPlayed() {
        return audioFramesPlayed;
    }

    /**
     * Asks the device for a talk and video-call session: the filter hears (info, 1) when it is
     * ready, (null, 108) when the device is busy. Before the stream is up, it asks once it is.
     */
    public void setTalkInfoFilter(TalkInfoFilter filter) {
        final int gen;
        synchronized (this) {
            talkFilter = filter;
            talkWanted = filter != null;
            gen = generation;
            if (!connected) {
                return;
            }
        }
        negotiateTalk(gen);
    }

    private void negotiateTalk(int gen) {
        main.post(() -> {
            Camera cam;
            TalkInfoFilter f;
            synchronized (StreamPlayer.this) {
                if (gen != generation || !talkWanted) {
                    return;
                }
                talkWanted = false;
                cam = camera;
                f = talkFilter;
            }
            if (cam == null || f == null) {
                return;
            }
            if (!cam.openTalk(StreamPlayer.this)) {
                f.accept(null, TALK_BUSY);
                return;
            }
            MediaTalkInfo info = new MediaTalkInfo();
            boolean call = cam.has("call");
            info.iVideoWidth = call ? 640 : 320;
            info.iVideoHeight = call ? 480 : 240;
            info.iVideoFrameRate = call ? 15 : 10;
            info.iAudioSampleRate = 8000;
            info.iAudioChannels = 1;
            talkInfo = info;
            if (!progressDone) {
                progressDone = true;
                final OnLoadProgressListener l = progressListener;
                if (l != null) {
                    l.onLoadProgress(StreamPlayer.this, 100);
                }
            }
            f.accept(info, TALK_READY);
        });
    }

    /** The agreed talk parameters, null before the device agreed. */
    public MediaTalkInfo getTalkInfo() {
        return talkInfo;
    }

    /** Turns the call's video (0) or talk (1) stream on (1) or off (0); 0 = done, -1 = no call. */
    public int setStreamSwitch(int which, int on) {
        Camera cam = camera;
        if (cam == null || !cam.talkOwnedBy(this) || which < 0 || which > 1) {
            return -1;
        }
        synchronized (cam) {
            cam.callStreams[which] = on == 0 ? 0 : 1;
        }
        cam.log("call " + (which == 0 ? "video" : "talk") + (on == 0 ? " off" : " on"));
        return 0;
    }

    /** Sends an encoded video frame of the call (type 1 key, 2 P) to the device; the length or -1. */
    public int sendVideoData(int channel, int frameType, ByteBuffer data, int len) {
        Camera cam = camera;
        if (cam == null || data == null || len <= 0 || !cam.talkOwnedBy(this)) {
            return -1;
        }
        ByteBuffer view = data.duplicate();
        if (view.remaining() < len && view.capacity() < len) {
            return -1;
        }
        synchronized (cam) {
            if (cam.callStreams[0] == 0) {
                return -1;
            }
            cam.videoFramesReceived++;
            cam.videoBytesReceived += len;
            if (frameType == 1) {
                cam.keyFramesReceived++;
            }
        }
        return len;
    }

    /** Sends call or talk audio (8 kHz PCM or A-law) to the device; the length or -1. */
    public int sendAudioData(byte[] data, int len) {
        Camera cam = camera;
        if (cam == null || data == null || len <= 0 || len > data.length || !cam.talkOwnedBy(this)) {
            return -1;
        }
        synchronized (cam) {
            if (cam.callStreams[1] == 0) {
                return -1;
            }
            cam.audioBytesReceived += len;
        }
        return len;
    }

    // ---- device commands over the session ----

    /** A custom JSON command to the device being played; ret -1 when there is none. */
    public DevResponse callCustomFunc(byte[] json) {
        String url = playUrl;
        if (url == null || url.isEmpty()) {
            return new DevResponse(-1, null);
        }
        return DeviceClient.getSdk().callCustomFunc(url, DeviceClient.PROTOCOL_CUSTOM, json);
    }

    public DevResponse sendDevRequest(int protocol, byte[] json) {
        String url = playUrl;
        if (url == null || url.isEmpty()) {
            return new DevResponse(-1, null);
        }
        return DeviceClient.getSdk().callCustomFunc(url, protocol, json);
    }

    // ---- recording ----

    public void setRecordPath(String dir) {
        this.recordDir = dir;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Starts (a new file &lt;record dir&gt;/yyyyMMddHHmmss.mp4) or stops a local recording of the picture. */
    public synchronized void setRecording(boolean on) {
        if (!on) {
            stopRecording();
            return;
        }
        if (recorder != null || recordDir == null || (state != STATE_PLAYING && state != STATE_PLAYBACK)) {
            return;
        }
        File dir = new File(recordDir);
        dir.mkdirs();
        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".mp4";
        try {
            recorder = new Mp4Writer(new File(dir, name));
        } catch (IOException e) {
            recorder = null;
        }
    }

    /** The file being recorded, null when not recording. */
    public String getRecordFile() {
        Mp4Writer r = recorder;
        return r == null ? null : r.file.getPath();
    }

    private void stopRecording() {
        Mp4Writer r = recorder;
        recorder = null;
        if (r != null) {
            r.close();
        }
    }

    /** Starts (ctrlType 1) or stops (0) a recording on the device itself. */
    public void setRecorder(int mediaType, int ctrlType) {
        Camera cam = camera;
        if (cam != null && connected) {
            cam.manualRecord(channel(), ctrlType == 1, System.currentTimeMillis());
        }
    }

    // ---- snapshots ----

    /** The folder of snapshots taken with setSnapshotFlag alone (named by the time). */
    public void setSnapPath(String dir) {
        this.snapDir = dir;
    }

    /** The next snapshot goes to dir/fileName (.png as PNG, otherwise JPEG). */
    public synchronized void saveSnapshot(String dir, String fileName) {
        if (dir == null || fileName == null) {
            snapshotPending = null;
            return;
        }
        snapshotPending = dir.endsWith("/") ? dir + fileName : dir + "/" + fileName;
    }

    /** Arms a snapshot: the next frame is written, then the snapshot callback hears it. */
    public void setSnapshotFlag(boolean flag) {
        snapshotArmed = flag;
    }

    /** Where the first frame of each connection is saved as the node's thumbnail (JPEG). */
    public void setSnapshotFile(String path) {
        this.thumbnailFile = path;
        this.thumbnailDone = false;
    }

    public SnapshotCallback getSnapshotCallback() {
        return snapshotCallback;
    }

    public void setSnapshotCallback(SnapshotCallback callback) {
        this.snapshotCallback = callback;
    }

    private String snapshotTarget() {
        if (snapshotPending != null) {
            return snapshotPending;
        }
        String dir = snapDir != null ? snapDir : context.getFilesDir().getPath();
        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".jpg";
        return dir.endsWith("/") ? dir + name : dir + "/" + name;
    }

    // ---- the frame loop ----

    private void tick(int gen) {
        Camera cam;
        Bitmap shown;
        long interval;
        synchronized (this) {
            if (gen != generation || camera == null) {
                return;
            }
            cam = camera;
            long now = SystemClock.uptimeMillis();
            long dt = Math.max(0, now - lastTick);
            lastTick = now;
            if (Cameras.reach(conn.DevId, conn.DevIp, conn.DevPort) != cam) {
                cam.log("session lost");
                StreamManager.closeSession(handle);
                handle = 0;
                camera = null;
                stopRecording();
                fail(gen, ERR_OFFLINE);
                return;
            }
            if (!playbackMode) {
                boolean privacy = cam.privacyOn(channel());
                if (privacy && state == STATE_PLAYING) {
                    state = ERR_PRIVACY;
                    connected = false;
                } else if (!privacy && state == ERR_PRIVACY) {
                    state = STATE_PLAYING;
                    connected = true;
                }
            }
            interval = 1000 / fps();
            if (state == ERR_PRIVACY || state == STATE_PAUSED) {
                main.postDelayed(() -> tick(gen), 1000);
                return;
            }
            if (state != STATE_PLAYING && state != STATE_PLAYBACK) {
                return;
            }
            if (playbackMode && !advancePlayback(playSpeed >= 3 ? dt << (playSpeed - 3) : dt >> (3 - playSpeed))) {
                cam.log("playback ended");
                stopRecording();
                state = STATE_STOPPED;
                connected = false;
                return;
            }
            playTime += dt;
            shown = render(cam);
            int bytes = frameSize();
            int slot = (int) (frames % frameTimes.length);
            frameTimes[slot] = now;
            frameBytes[slot] = bytes;
            frames++;
            if (listening && !muted && soundEnabled) {
                FrameFilter f = audioFilter;
                if (f == null || !f.accept(2)) {
                    audioFramesPlayed++;
                }
            }
            Mp4Writer r = recorder;
            if (r != null) {
                r.add(shown);
            }
        }
        show(shown);
        main.postDelayed(() -> tick(gen), interval);
    }

    /** Moves the playback position by dt, skipping gaps between files; false at the end. */
    private boolean advancePlayback(long dt) {
        long p = position + dt;
        for (TVideoFile f : playbackFiles) {
            long s = f.startMillis();
            long e = f.endMillis();
            if (p < e) {
                position = Math.max(p, s);
                return position < playbackEnd;
            }
        }
        position = playbackEnd;
        return false;
    }

    private int fps() {
        return streamType == 0 ? 15 : (streamType == 1 ? 12 : 10);
    }

    private int width() {
        return streamType == 0 ? 1280 : (streamType == 1 ? 640 : 320);
    }

    private int height() {
        return width() * 9 / 16;
    }

    private int frameSize() {
        int pixels = width() * height();
        return frames % fps() == 0 ? pixels / 10 : pixels / 50;
    }

    private int channel() {
        ConnectInfo c = conn;
        return c == null ? 0 : c.DevChNo;
    }

    private Bitmap render(Camera cam) {
        int w = width();
        int h = height();
        boolean resized = frame == null || frame.getWidth() != w;
        if (resized) {
            frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            frame2 = view2 != null ? Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) : null;
        }
        long time = playbackMode ? position : System.currentTimeMillis();
        int[] ptz = cam.ptzPosition(channel(), SystemClock.uptimeMillis());
        draw(frame, cam, time, ptz, view2 != null ? "lens 1" : null);
        if (frame2 != null) {
            draw(frame2, cam, time, ptz, "lens 2");
        }
        if (resized) {
            final LayoutListener l = layoutListener;
            if (l != null) {
                main.post(() -> l.onLayoutChanged(w, h));
            }
        }
        return frame;
    }

    private void draw(Bitmap bmp, Camera cam, long time, int[] ptz, String lens) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.HSVToColor(new float[]{cam.hue(channel()), 0.45f, 0.35f + ptz[2] / 400f}));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setTextSize(h / 14f);
        String[] lines = {
                cam.name + "  CH" + (channel() + 1) + "  " + (streamType == 0 ? "MAIN" : streamType == 1 ? "SUB" : "THIRD")
                        + (lens != null ? "  " + lens : ""),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time))
                        + (playbackMode ? "  PLAYBACK" : "  LIVE"),
                "PTZ " + ptz[0] / 10 + "\u00b0 " + ptz[1] / 10 + "\u00b0 x" + ptz[2] / 10f,
        };
        for (int i = 0; i < lines.length; i++) {
            c.drawText(lines[i], w / 40f, h / 10f * (i + 1), p);
        }
        // the crosshair shows where the camera points
        float x = w * (ptz[0] / 3600f);
        float y = h / 2f - (h / 2f) * (ptz[1] / 900f);
        p.setStrokeWidth(Math.max(2, w / 320f));
        c.drawLine(x - w / 30f, y, x + w / 30f, y, p);
        c.drawLine(x, y - w / 30f, x, y + w / 30f, p);
        if (recorder != null) {
            p.setColor(Color.RED);
            c.drawCircle(w - w / 20f, h / 12f, h / 40f, p);
        }
    }

    /** On the main thread: puts the frame on screen and serves snapshots. */
    private void show(Bitmap shown) {
        ImageView v = view;
        ImageView v2 = view2;
        Bitmap second = frame2;
        if (v != null) {
            v.setImageBitmap(shown);
            v.invalidate();
        }
        if (v2 != null && second != null) {
            v2.setImageBitmap(second);
            v2.invalidate();
        }
        if (!progressDone) {
            progressDone = true;
            final OnLoadProgressListener l = progressListener;
            if (l != null) {
                l.onLoadProgress(this, 100);
            }
        }
        String thumb = thumbnailFile;
        if (!thumbnailDone && thumb != null) {
            thumbnailDone = true;
            write(shown, thumb);
        }
        if (snapshotArmed) {
            String path;
            synchronized (this) {
                path = snapshotTarget();
                snapshotArmed = false;
                snapshotPending = null;
            }
            boolean ok = write(shown, path);
            SnapshotCallback cb = snapshotCallback;
            if (cb != null) {
                cb.onSnapshot(ok, path, ok ? shown.copy(Bitmap.Config.ARGB_8888, false) : null);
            }
        }
    }

    private static boolean write(Bitmap bmp, String path) {
        File f = new File(path);
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        boolean png = path.toLowerCase(Locale.US).endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            return bmp.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)
                    && f.length() > 0;
        } catch (IOException e) {
            return false;
        }
    }

    /** A minimal MP4: an ftyp box, then an mdat box of JPEG frames (its size written on close). */
    private static final class Mp4Writer {
        final File file;
        private final RandomAccessFile raf;
        private long mdatStart;
        private int count;

        Mp4Writer(File file) throws IOException {
            this.file = file;
            raf = new RandomAccessFile(file, "rw");
            raf.setLength(0);
            byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                    'i', 's', 'o', 'm', 'm', 'j', 'p', '2'};
            raf.write(ftyp);
            mdatStart = raf.getFilePointer();
            raf.writeInt(8);
            raf.write(new byte[]{'m', 'd', 'a', 't'});
        }

        synchronized void add(Bitmap bmp) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, jpeg);
            try {
                raf.writeInt(jpeg.size());
                raf.write(jpeg.toByteArray());
                count++;
            } catch (IOException e) {
                // the disk is full: the frames so far stay
            }
        }

        synchronized void close() {
            try {
                long end = raf.getFilePointer();
                raf.seek(mdatStart);
                raf.writeInt((int) (end - mdatStart));
                raf.close();
            } catch (IOException e) {
                // nothing more to save
            }
        }
    }

    // ---- video group: remote desktop control ----

    /**
     * Sends a remote-control mouse event (the MouseEvent code, x and y in the device's 0..8191
     * coordinates) to the device being played; the device logs it. 0 = sent, -1 = not playing or
     * the device has no remote control.
     */
    public int sendMouseEvent(int code, int x, int y) {
        Camera cam = camera;
        if (cam == null || !connected || !cam.has("remote")) {
            return -1;
        }
        cam.log("mouse " + code + " " + x + "," + y + " ch" + channel());
        return 0;
    }
}
