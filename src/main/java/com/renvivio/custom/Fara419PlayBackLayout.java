package com.renvivio.custom;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import app.player.view.ControlListener;
import app.player.view.VideoPlayView;
import lib.app.common.PlaybackListener;

/**
 * Playback counterpart of {@link Fara419PlayLayout}: one {@link VideoPlayView} per node, laid out
 * one per page or as a 2x2 grid, each playing a device's SD-card records through
 * StreamPlayer.playback. The current canvas follows the timeline bar and reports its state to the
 * {@link ControlListener}: onRecordStateChanged(index, playing) for the play/pause button,
 * onAudioStateChanged for sound and onButtonStateChanged(index, ok) after a snapshot.
 */
public class Fara419PlayBackLayout extends FrameLayout {
    /** How often the timeline bar and the state are refreshed while playing. */
    public static final long TICK_MS = 500;

    public VideoPlayView[] videoCanvases = new VideoPlayView[0];
    public List<Fara419PlayNode> playNodes = new ArrayList<>();
    public int currentIndex = 0;
    public int onePageNums = 1;
    public boolean land;
    private TextView titleView;
    private ControlListener stateChangeListener;
    private Fara419SeekTimeBar seekTimeBar;
    private boolean audioOn;
    private boolean paused;
    private int speed = 3;
    private int lastState = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
            if (videoCanvases.length > 0) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public Fara419PlayBackLayout(Context context) {
        super(context);
    }

    public Fara419PlayBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setStateChangeListener(ControlListener listener) {
        this.stateChangeListener = listener;
    }

    /** Builds one canvas per node (replacing the old ones) and shows them. */
    public void initPlayers(Activity activity, List<? extends Fara419PlayNode> nodes, boolean fitScreen) {
        releaseCanvases();
        playNodes = new ArrayList<>(nodes == null ? new ArrayList<>() : nodes);
        videoCanvases = new VideoPlayView[playNodes.size()];
        for (int i = 0; i < videoCanvases.length; i++) {
            VideoPlayView canvas = new VideoPlayView(0, 0, activity, fitScreen, false, false);
            canvas.playNode = playNodes.get(i);
            canvas.streamType = -1; // the device's stored stream, until startMultiPlayback is given a choice
            final int index = i;
            canvas.getRootLayout().setOnClickListener(v -> select(index));
            videoCanvases[i] = canvas;
            addView(canvas.getRootLayout());
        }
        currentIndex = 0;
        if (titleView != null && !playNodes.isEmpty()) {
            titleView.setText(playNodes.get(0).getName());
        }
        relayout();
    }

    /** initPlayers under the name the cloud screen calls it by. */
    public void initNodes(Activity activity, ArrayList<Fara419PlayNode> nodes, boolean fitScreen) {
        initPlayers(activity, nodes, fitScreen);
    }

    /** 1 = one canvas fills the layout, 4 = a 2x2 grid. */
    public void setOnePageNum(int num) {
        onePageNums = num <= 1 ? 1 : 4;
        relayout();
    }

    public void setLand(boolean land) {
        this.land = land;
        relayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::relayout);
    }

    private void relayout() {
        int w = getWidth();
        int h = getHeight();
        int cols = onePageNums == 1 ? 1 : 2;
        int cw = cols == 1 ? w : w / 2;
        int ch = cols == 1 ? h : h / 2;
        for (int i = 0; i < videoCanvases.length; i++) {
            View root = videoCanvases[i].getRootLayout();
            boolean shown = onePageNums == 1 ? i == currentIndex : i < 4;
            root.setVisibility(shown ? VISIBLE : GONE);
            int slot = onePageNums == 1 ? 0 : i;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    w > 0 ? cw : ViewGroup.LayoutParams.MATCH_PARENT, h > 0 ? ch : ViewGroup.LayoutParams.MATCH_PARENT);
            lp.leftMargin = (slot % cols) * cw;
            lp.topMargin = (slot / cols) * ch;
            root.setLayoutParams(lp);
        }
    }

    private void select(int index) {
        if (index < 0 || index >= videoCanvases.length) {
            return;
        }
        currentIndex = index;
        if (titleView != null) {
            titleView.setText(playNodes.get(index).getName());
        }
        lastState = -1;
        tick();
    }

    public VideoPlayView getCurrentVideoCanvas() {
        return currentIndex < videoCanvases.length ? videoCanvases[currentIndex] : null;
    }

    /**
     * Plays one node's records from start to end in the current canvas (made for it when the node
     * is not shown yet); the result's files are marked on the timeline bar. started hears the
     * canvas's state once the playback is asked for.
     */
    public void startPlayback(Fara419PlayNode node, TDateTime start, TDateTime end, Fara419SeekTimeBar bar,
                              Fara419VideoListResult result, Consumer<PlaybackListener> started) {
        int index = playNodes.indexOf(node);
        if (index < 0) {
            List<Fara419PlayNode> one = new ArrayList<>();
            one.add(node);
            initPlayers((Activity) getContext(), one, false);
            index = 0;
        }
        select(index);
        listenTo(bar);
        markRecords(bar, result);
        play(videoCanvases[index], start, end);
        if (started != null) {
            final VideoPlayView canvas = videoCanvases[index];
            started.accept(canvas::getState);
        }
    }

    /** Plays every shown node over the same range; the results are per node, in order. */
    public void startMultiPlayback(List<Fara419PlayNode> nodes, TDateTime start, TDateTime end, Fara419SeekTimeBar bar,
                                   int streamType, List<Fara419VideoListResult> results, Consumer<PlaybackListener> started) {
        if (nodes != null && !nodes.equals(playNodes)) {
            initPlayers((Activity) getContext(), nodes, false);
        }
        listenTo(bar);
        if (bar != null) {
            bar.clearRecords();
        }
        for (int i = 0; i < videoCanvases.length; i++) {
            videoCanvases[i].streamType = streamType;
            if (results != null && i < results.size()) {
                markRecords(i == currentIndex ? bar : null, results.get(i));
            }
            play(videoCanvases[i], start, end);
        }
        if (started != null && videoCanvases.length > 0) {
            final VideoPlayView canvas = videoCanvases[currentIndex];
            started.accept(canvas::getState);
        }
    }

    /** The bar follows the playback, and a time dragged to on it plays from there. */
    private void listenTo(Fara419SeekTimeBar bar) {
        this.seekTimeBar = bar;
        if (bar != null) {
            bar.setOnSeekListener(time -> seekTo(TDateTime.fromMillis(time)));
        }
    }

    private void markRecords(Fara419SeekTimeBar bar, Fara419VideoListResult result) {
        if (bar == null || result == null || result.multiData == null) {
            return;
        }
        for (TVideoFile f : result.multiData) {
            bar.addRecord(millis(f.syear, f.smonth, f.sday, f.shour, f.sminute, f.ssecond),
                    millis(f.eyear, f.emonth, f.eday, f.ehour, f.eminute, f.esecond));
        }
    }

    private void play(VideoPlayView canvas, TDateTime start, TDateTime end) {
        if (canvas.playNode == null || start == null || end == null) {
            return;
        }
        canvas.setPlaybackRange(start, end);
        // The player needs the device session and the view to draw into; playback then replaces
        // the live session with the records from start to end.
        canvas.player.startPlay(canvas.playNode.getConnParams(), canvas.streamType, canvas.videoView);
        canvas.player.playback(canvas.startTime, canvas.endTime, speed);
        canvas.playing = true;
        paused = false;
        canvas.setMute(!audioOn);
        lastState = -1;
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, TICK_MS);
    }

    /** Moves the current canvas's playback to the time, keeping the range's end. */
    public void seekTo(TDateTime time) {
        VideoPlayView canvas = getCurrentVideoCanvas();
        if (canvas != null && canvas.endTime != null) {
            play(canvas, time, canvas.endTime);
        }
    }

    private void tick() {
        VideoPlayView canvas = getCurrentVideoCanvas();
        if (canvas == null) {
            return;
        }
        canvas.updateCurrentTime();
        long ts = canvas.player.getTimestamp();
        if (seekTimeBar != null && ts > 0 && !seekTimeBar.isDragging()) {
            seekTimeBar.setCurrentTime(ts * 1000);
        }
        int state = canvas.getState();
        if (state != lastState) {
            lastState = state;
            if (stateChangeListener != null) {
                stateChangeListener.onRecordStateChanged(currentIndex, isPlaying());
                stateChangeListener.onStatusCode(state);
            }
        }
    }

    /** True while the current canvas plays records (not paused, not stopped). */
    public boolean isPlaying() {
        VideoPlayView canvas = getCurrentVideoCanvas();
        return canvas != null && canvas.isPlaybackMode();
    }

    /** Pauses or resumes the current canvas. */
    public void togglePlay() {
        VideoPlayView canvas = getCurrentVideoCanvas();
        if (canvas == null) {
            return;
        }
        if (!canvas.isPlaybackMode() && canvas.getState() != 5 && canvas.startTime != null) {
            play(canvas, canvas.startTime, canvas.endTime);
            return;
        }
        canvas.pause();
        paused = canvas.getState() == 5;
        tick();
    }

    /** The playback speed index (3 = normal, of the seven the speed menu shows), sent to the player. */
    public void setSpeed(int speedIndex) {
        this.speed = speedIndex;
        VideoPlayView canvas = getCurrentVideoCanvas();
        if (canvas != null) {
            canvas.speedIndex = speedIndex;
            canvas.player.setPlaySpeed(speedIndex);
        }
    }

    /** The first canvas is ready: the listener hears the state and the sound (off). */
    public void onPlayReady() {
        lastState = -1;
        tick();
    }

    public void onMultiPlayReady() {
        onPlayReady();
    }

    public void setIsAudio(boolean on) {
        audioOn = on;
        VideoPlayView canvas = getCurrentVideoCanvas();
        if (canvas != null) {
            canvas.setMute(!on);
            if (stateChangeListener != null) {
                stateChangeListener.onAudioStateChanged(currentIndex, on);
            }
        }
    }

    public boolean getAudio() {
        return audioOn;
    }

    /** Saves a picture of the current canvas; false when it is not playing. */
    public boolean takeSnapshot() throws Exception {
        VideoPlayView canvas = getCurrentVideoCanvas();
        boolean ok = canvas != null && canvas.isPlaybackMode() && canvas.playNode != null;
        if (ok) {
            canvas.saveImageFrame(VideoPlayView.getImageDir(canvas.playNode.getDevId()));
        }
        if (stateChangeListener != null) {
            stateChangeListener.onButtonStateChanged(currentIndex, ok);
        }
        return ok;
    }

    /** Stops the current canvas. */
    public void stopPlay() throws Exception {
        VideoPlayView canvas = getCurrentVideoCanvas();
        if (canvas != null) {
            canvas.player.stop();
            canvas.playing = false;
            tick();
        }
    }

    /** Stops every canvas and then sends an empty message to done (on its thread). */
    public void stopAll(Handler done) {
        for (VideoPlayView canvas : videoCanvases) {
            canvas.player.stop();
            canvas.playing = false;
        }
        if (done != null) {
            done.sendEmptyMessage(0);
        }
    }

    /** Stops every canvas at once or after delay ms. */
    public void stopPlayback(boolean delayed, int delay) {
        handler.postDelayed(() -> stopAll(null), delayed ? Math.max(0, delay) : 0);
    }

    /** Pauses (true) or resumes (false) every playing canvas, after delay ms. */
    public void setPaused(boolean pause, int delay) {
        handler.postDelayed(() -> {
            for (VideoPlayView canvas : videoCanvases) {
                int state = canvas.getState();
                if (pause ? canvas.isPlaybackMode() : state == 5) {
                    canvas.pause();
                }
            }
            paused = pause;
            tick();
        }, Math.max(0, delay));
    }

    /** Restarts the ticker after the screen comes back. */
    public void resume() {
        handler.removeCallbacks(ticker);
        if (videoCanvases.length > 0) {
            handler.post(ticker);
        }
    }

    /** Stops and removes every canvas. */
    public void reset() {
        stopAll(null);
        releaseCanvases();
        playNodes = new ArrayList<>();
    }

    public boolean isPaused() {
        return paused;
    }

    private void releaseCanvases() {
        handler.removeCallbacks(ticker);
        for (VideoPlayView canvas : videoCanvases) {
            canvas.player.stop();
            removeView(canvas.getRootLayout());
        }
        videoCanvases = new VideoPlayView[0];
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    private static long millis(int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, mo - 1, d, h, mi, s);
        return c.getTimeInMillis();
    }
}
