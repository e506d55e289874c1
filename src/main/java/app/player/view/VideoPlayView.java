/*
 * Builds one video tile and drives its stream. The tile is a RelativeLayout holding a status line,
 * a video ImageView (optionally stacked with a touch overlay and a ControlView), a REC badge and
 * an icon, all wrapped around a StreamPlayer that connects, decodes, records, snapshots and
 * carries talk audio. startPreview gives the player its URL, which makes isReady true. From then
 * on the caller's polling of getState triggers a one-shot capability query whose reply fans out
 * into light, privacy, alerter, double-screen and stream-support queries; each reply is stored in
 * a field and reported to uiHandler with a numbered message. Stop, restart and reload run on new
 * threads guarded by the switching flag through beginSwitching. Each folds elapsed play time in
 * syncTime and then posts a code to eventHandler. setUiHandler must be called before capability
 * replies arrive.
 */
package app.player.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Core.Utils.ControlView;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevNodeInfor;
import com.Player.web.request.ConnectInfo;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.UserInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvivio.custom.DevAlerter;
import com.renvivio.custom.DevDoubleScreen;
import com.renvivio.custom.DevLightSwitch;
import com.renvivio.custom.DevPrivacy;
import com.renvivio.custom.Fara419DevAbilityLevel;
import com.renvivio.custom.Fara419PlayLayout;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419ReqDevAbilityLevel;
import com.renvivio.custom.Fara419VideoListResult;
import com.renvivio.entity.SupportStreamType;
import com.stream.TsSdkRtc;

import app.media.common.io.FileNames;
import app.media.player.StreamPlayer;
import app.common.util.DebugLog;
import app.player.view.DeviceListener;
import app.player.stream.FrameFilter;
import app.player.stream.Logger;
import app.player.stream.SnapshotCallback;
import app.player.ResourceIds;
import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.util.AlarmConstants;
import app.player.util.AsyncExecutor;
import app.player.util.ImageSaver;
import app.player.util.StorageUtil;
import app.render.layout.LayoutListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoPlayView {
    /**
     * Values compared against player.getPlayState(): isConnected tests for STATE_PLAYING and
     * isPlaybackMode for STATE_PLAYBACK.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_OPENING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PLAYBACK = 10;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_DUAL = 1;
    public static final int MODE_ZOOM = 3;
    public static final int MODE_FULL = 4;
    public static final int MODE_SPLIT = 2;
    private static final String SEPARATOR = "-";
    public static final int MSG_CHANNEL_CHANGED = 65541;
    public static final int MSG_STREAM_CHANGED = 65542;
    /**
     * Directory for still images, built by getImageDir in startPreview. capture, takePicture and
     * the capture variants hand it to the player as the snapshot path and check that it exists
     * first.
     */
    public String alerterField;
    /**
     * Directory for recordings, built by getRecordDir in startPreview. toggleRecord checks that it
     * exists and shows it in the toast after a recording stops.
     */
    public String alerterValue;
    /**
     * Last value passed to setPaused; startPreview resets it to false.
     */
    private boolean paused;
    /**
     * Rebuilt by setSize, and for tiles without controls by the player's layout callback, so that
     * it always wraps the current videoView.
     */
    public SnapshotRenderer snapshotRenderer;
    public Handler callbackHandler;
    /**
     * Own copies made by setPlaybackRange. startPlayback passes both to player.playback, and
     * updateCurrentTime moves startTime's hour, minute and second to the player's current
     * timestamp.
     */
    public TDateTime startTime;
    public TDateTime endTime;
    /**
     * Set by setPlaybackRange; until then updateCurrentTime does nothing.
     */
    private boolean hasPlaybackRange;
    public Fara419VideoListResult videoList;
    /**
     * Assigned at the end of startPreview and null before the first call. The capability reply,
     * the double-screen location listener, saveImageFrame, the light and privacy toggles,
     * setSignalStatus and isDualLensDevice all read it.
     */
    public Fara419PlayNode playNode;
    /**
     * Subfolder under the snapshot root into which applyPlayMode saves a frame; it is null until
     * setRecordSubDir is called.
     */
    private String recordSubDir;
    public int streamIndex;
    /**
     * Parsed capability reply. While it is null, the light, privacy, alerter and double-screen
     * replies update their own fields but send nothing to uiHandler.
     */
    private Fara419DevAbilityLevel abilityLevel;
    /**
     * Cached device state from the last query reply. toggleLightSwitch, togglePrivacy and
     * toggleAlerter read the current flag, send the opposite value, and write it back into the
     * cache only when the device answers with result 1.
     */
    private DevLightSwitch lightSwitch;
    private DevPrivacy privacy;
    private DevDoubleScreen doubleScreen;
    private DevAlerter alerter;
    public Handler uiHandler;
    /**
     * Stream kinds this channel supports, taken from the capability reply's stream_support entry
     * at the channel's index; it stays null if that index is out of range.
     */
    private SupportStreamType streamSupport;
    public long timestamp;
    public View privacyView;
    public String url;
    public String connectParams;
    public int retryCount;
    public int playState;
    public int recordState;
    /**
     * Same 8192 scale that the double-screen location listener uses when it converts a touch point
     * into Seek coordinates.
     */
    public final float maxCoord = 8192.0F;
    /**
     * Names capture files by local time to the second as a 14-digit stamp, so two captures in the
     * same second get the same file name.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    public int sourceType = 0;
    public boolean pendingRefresh = false;
    public boolean playing = false;
    /**
     * Reset to 0 by startPreview.
     */
    private int sessionId = 0;
    private boolean fullScreen = false;
    private boolean deviceBusy = false;
    public boolean selected = false;
    public boolean switching = false;
    public boolean defaultScale = false;
    public long playTime = 0L;
    /**
     * Eight slots that this class does not fill. setChannelButtonsVisibility touches all eight, so
     * every slot must be set before it is called.
     */
    public ImageButton[] channelButtons = new ImageButton[8];
    public StreamState streamState = new StreamState();
    /**
     * Last requested stream type. getStreamType prefers the value reported by the player's device
     * node over this one.
     */
    public int streamType = 1;
    public boolean needRefresh = false;
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * One-shot latch that makes getState request capabilities only once per instance; nothing here
     * resets it, including startPreview.
     */
    private boolean abilityQueried = false;
    public int cameraChannel = -1;
    public boolean touchLocked = false;
    public Fara419PlayLayout.SnapCallListener playListener = null;
    /**
     * Completes the background jobs: code 0 comes after stopPlay, 1 after restartPlayer and
     * restartMuted, 3 after reloadPlayback and 4 after release. The same handler is also passed to
     * every AsyncExecutor.send call. It runs on the looper of the thread that built this view.
     */
    @SuppressLint("HandlerLeak")
    private Handler eventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Code 0: after a stop, blanks the picture only when the tile is muted.
                    if (VideoPlayView.this.muted) {
                        VideoPlayView.this.videoView.setImageBitmap((Bitmap)null);
                    }
                    break;
                case 1:
                    VideoPlayView.this.applyPlayMode();
                    break;
                case 2:
                default:
                    break;
                case 3:
                    // Code 3: reapplies the mute state, then asks the player to play the stored
                    // range again.
                    VideoPlayView.this.setMute(VideoPlayView.this.muted);
                    VideoPlayView.this.startPlayback();
                    break;
                case 4:
                    // Code 4: blanks the picture, reapplies mute, and clears playUrl so that
                    // isReady becomes false. Most methods then do nothing until startPreview runs
                    // again.
                    VideoPlayView.this.videoView.setImageBitmap((Bitmap)null);
                    VideoPlayView.this.setMute(VideoPlayView.this.muted);
                    VideoPlayView.this.player.playUrl = null;
            }

        }
    };
    /**
     * Volatile because the worker thread in switchChannel sets and clears it while the caller's
     * thread reads it to drop overlapping switches.
     */
    public volatile boolean switchingChannel = false;
    /**
     * Starts true; startPreview calls setMute(false), and the eventHandler codes 3 and 4 reapply
     * whatever value is current.
     */
    public boolean muted = true;
    private Context context;
    private RelativeLayout rootLayout;
    /**
     * Chooses the layout in the constructor and the start call in startPreview, and decides
     * whether setTouchLocked does anything.
     */
    public boolean hasControl;
    public boolean dualMode;
    private TextView statusText;
    public ImageView recIcon;
    public TextView recText;
    public ImageView videoView;
    public StreamPlayer player;
    public ImageView touchOverlay;
    public ControlView controlView;

    /**
     * width and height size the root layout. isScale picks FIT_CENTER over FIT_XY for tiles
     * without controls. hasControl builds a stacked overlay and control layout, and isduiscreen a
     * video with a hidden ControlView on top.
     */
    public VideoPlayView(int width, int height, Context ctx, boolean isScale, boolean hasControl, boolean isduiscreen) {
        this.context = ctx;
        this.defaultScale = isScale;
        this.rootLayout = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams rootLp = new RelativeLayout.LayoutParams(width, height);
        this.hasControl = hasControl;
        this.dualMode = isduiscreen;
        
        this.rootLayout.setLayoutParams(rootLp);
        
        // Status text
        this.statusText = new TextView(ctx);
        // The status text gets an id so that the video container can be placed above it later with
        // rule 2 (ABOVE); rule 12 on the next lines pins the text to the parent's bottom.
        this.statusText.setId(ResourceIds.Ids.ts0723_camrea_img);
        this.statusText.setTextSize(10.0F);
        this.statusText.setText(ctx.getResources().getString(ResourceIds.Strings.rts0723_eady));
        this.statusText.setTextColor(this.context.getResources().getColor(ResourceIds.Colors.color_ts0723_white));
        this.statusText.setSingleLine();
        this.statusText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee scroll without end. The text must be focusable
        // for a single-line marquee to move at all.
        this.statusText.setMarqueeRepeatLimit(-1);
        this.statusText.setFocusable(true);
        this.statusText.setFocusableInTouchMode(true);
        this.statusText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rootlp = new RelativeLayout.LayoutParams(-2, -2);
        rootlp.addRule(12);
        rootlp.setMarginStart(5);
        this.rootLayout.addView(this.statusText, rootlp);
        
        // Video container
        RelativeLayout containerLayout = new RelativeLayout(ctx);
        this.recIcon = new ImageView(ctx);
        this.recIcon.setImageResource(ResourceIds.Drawables.img_correct);
        RelativeLayout.LayoutParams recIconLp = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 13 is CENTER_IN_PARENT, so the icon sits in the middle of the video area.
        recIconLp.addRule(13);
        
        this.recText = new TextView(ctx);
        // -65536 is opaque red in ARGB. Rules 6 (ALIGN_TOP) and 11 (ALIGN_PARENT_RIGHT) place the
        // REC badge in the top-right corner.
        this.recText.setTextColor(ColorStateList.valueOf(-65536));
        RelativeLayout.LayoutParams recTextLp = new RelativeLayout.LayoutParams(-2, -2);
        recTextLp.addRule(6);
        recTextLp.addRule(11);
        this.recText.setPadding(0, 2, 7, 0);
        this.recText.setText("\u25cfREC");
        this.recText.setTextSize(15.0F);
        this.recText.setLayoutParams(recTextLp);
        // Hides the REC badge from the start; recText is already created, so this works before it
        // is attached.
        setRecVisible(false);
        
        // Video view
        this.videoView = new ImageView(ctx);
        if (hasControl) {
            this.player = new StreamPlayer(this.context, 3);
            this.touchOverlay = new ImageView(ctx);
            this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            // The overlay and the video frame both get height 0 and weight 1 in a vertical
            // LinearLayout, so each takes half the height. For example, a 600-pixel tile gives
            // about 300 pixels to each, less the 2-pixel top margin on the video frame.
            this.touchOverlay.setLayoutParams(new RelativeLayout.LayoutParams(-1, 0));
            this.controlView = new ControlView(ctx);
            this.controlView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            LinearLayout layout = new LinearLayout(ctx);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            layout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(-1, 0);
            LP.weight = 1.0F;
            layout.addView(this.touchOverlay, LP);
            FrameLayout f0 = new FrameLayout(ctx);
            f0.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            LP = new LinearLayout.LayoutParams(-1, 0);
            LP.weight = 1.0F;
            LP.topMargin = 2;
            f0.addView(this.videoView);
            f0.addView(this.controlView);
            layout.addView(f0, LP);
            containerLayout.addView(layout);
        } else if (isduiscreen) {
            this.player = new StreamPlayer(this.context);
            if (this.isHardwareLayerNeeded()) {
                // Applied only on API levels 11 to 13.
                this.videoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            this.videoView.setScaleType(isScale ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
            this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            this.controlView = new ControlView(ctx);
            this.controlView.setLocationListener(new ControlView.LocationListener(){
                @Override
                public void onLocation(PointF point) {
                    // Acts only for channel 1 of a type-8 device. A tap at x = 540 on a
                    // 1080-pixel-wide view gives 540 × 8192 / 1080 = 4096, the middle of the
                    // device range.
                    if (VideoPlayView.this.playNode.getDev_ch_no() == 1 && VideoPlayView.this.playNode.dev_type == 8) {
                        DevDoubleScreen.ValueBean value = new DevDoubleScreen.ValueBean();
                        value.Enable = 1;
                        value.Type = 2;
                        // Seek position scaled to the device's 8192 coordinate range
                        value.Seek = new int[] {
                                (int)(point.x * 8192.0F / (float)VideoPlayView.this.controlView.getWidth()),
                                (int)(point.y * 8192.0F / (float)VideoPlayView.this.controlView.getHeight())
                        };
                        // Sends with no callback; on result 1 setDoubleScreenState stores Enable 1
                        // and keeps the ControlView visible.
                        VideoPlayView.this.setDoubleScreenState(value, null);
                    }

                }
            });
            this.controlView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            this.controlView.setVisibility(View.GONE);
            containerLayout.addView(this.videoView);
            containerLayout.addView(this.controlView);
        } else {
            this.player = new StreamPlayer(this.context);
            if (this.isHardwareLayerNeeded()) {
                this.videoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            this.videoView.setScaleType(isScale ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
            this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            containerLayout.addView(this.videoView);
        }
        
        containerLayout.addView(this.recText);
        containerLayout.addView(this.recIcon, recIconLp);
        RelativeLayout.LayoutParams rvLp = new RelativeLayout.LayoutParams(-1, -1);
        rvLp.addRule(2, ResourceIds.Ids.ts0723_camrea_img);
        this.rootLayout.addView(containerLayout, rvLp);
        // TsSdkRtc.rtcMode is a static field, so setting it here affects every player in the
        // process, not only this tile.
        this.player.keepAlive = true;
        TsSdkRtc.rtcMode = false;
        this.player.setLayoutListener(new LayoutListener(){
            @Override
            public void onLayoutChanged(int width, int height) {
                // hasControl is the constructor parameter captured by the listener. Only tiles
                // without controls rebuild their SnapshotRenderer on each layout change and
                // reapply defaultScale.
                if (!hasControl) {
                    if (VideoPlayView.this.videoView != null) {
                        VideoPlayView.this.snapshotRenderer = SnapshotRenderer.create(VideoPlayView.this.videoView);
                        VideoPlayView.this.snapshotRenderer.setFitCenter(VideoPlayView.this.defaultScale);
                    }
                }
            }
            @Override
            public void onLayoutReset() {}
        });
    }

    /**
     * Each "###" in the name becomes a path separator, so "a###b" gives the image root followed by
     * "a/b/". The path is also printed to standard output.
     */
    public static String getImageDir(String fileMainName) {
        String path = AlarmConstants.getImageDir() + fileMainName.replace("###", "/") + "/";
        System.out.println("\u56fe\u7247\u5730\u5740\uff1a" + path);
        return path;
    }

    /**
     * Same mapping as getImageDir, but under the recording root.
     */
    public static String getRecordDir(String in_fileMainName) {
        String path = AlarmConstants.getRecordRoot() + in_fileMainName.replace("###", "/") + "/";
        System.out.println("\u5f55\u50cf\u5730\u5740\uff1a" + path);
        return path;
    }

    /**
     * Runs once, from getState. The reply is parsed with fastjson; a result of -1 or a missing
     * value stops everything else. Otherwise each capability flag set to 1 starts its own
     * follow-up query, the stream support for this channel is read, and uiHandler gets 5 and, for
     * remote support, 6.
     */
    private void requestDevAbilityLevel() {
        Fara419ReqDevAbilityLevel callback = new Fara419ReqDevAbilityLevel();
        callback.setOperation(109);
        callback.setRequest_Type(0);
        AsyncExecutor.send(this.player, callback.toBytes(), this.eventHandler, new AlarmCallbacks.Callback<DevResponse,Integer>(){
            @Override
            public void onSuccess(DevResponse data) {
                Logger.debug("getDevAbilityLevel", data.responseJson + "   " + data.ret);

                try {
                    // Only JSONException is caught. playNode and uiHandler must already be set,
                    // because the steps below dereference both.
                    VideoPlayView.this.abilityLevel = (Fara419DevAbilityLevel) JSON.parseObject(data.responseJson, Fara419DevAbilityLevel.class);
                    if (VideoPlayView.this.abilityLevel.getResult() == -1 || VideoPlayView.this.abilityLevel.getValue() == null) {
                        return;
                    }

                    if (VideoPlayView.this.abilityLevel.getValue().getEnable_MSwitch() == 1) {
                        VideoPlayView.this.requestDevLight();
                    }
                    if(VideoPlayView.this.abilityLevel.getValue().getPtz_Ctrl()==2){
                        VideoPlayView.this.player.ptzEnabled = false;
                    }
                    String username = null;
                    UserInfo userInfo = UserInfo.getUserInfo(VideoPlayView.this.context);
                    if(userInfo!=null){
                        username = userInfo.getFullName();
                    }

                    // Privacy state is only queried for devices shared by the current user
                    if (VideoPlayView.this.abilityLevel.getValue().getEnable_Privacy() == 1&&!TextUtils.isEmpty(VideoPlayView.this.playNode.share_sou)&&!TextUtils.isEmpty(username)&&VideoPlayView.this.playNode.share_sou.equals(username)) {
                        VideoPlayView.this.requestDevPrivacy();
                    }

                    if(VideoPlayView.this.abilityLevel.getValue().getEDetector()==1){
                        VideoPlayView.this.requestDevAlerter();
                    }

                    if(VideoPlayView.this.playNode.getDev_ch_no()==1&&VideoPlayView.this.playNode.dev_type==8) {
                      VideoPlayView.this.requestDoubleScreenState();
                    }

                    // The array is indexed by channel number. With a length of 2, channel 1 reads
                    // index 1, while channel 2 fails the bounds check and leaves streamSupport as
                    // it was.
                    int[] stream_supportArr = VideoPlayView.this.abilityLevel.getValue().getStream_support();
                    if(stream_supportArr != null && stream_supportArr.length > 0
                            && VideoPlayView.this.playNode.getDev_ch_no() < stream_supportArr.length){
                        VideoPlayView.this.streamSupport = SupportStreamType.getType(stream_supportArr[VideoPlayView.this.playNode.getDev_ch_no()]);
                    }

                    if (VideoPlayView.this.abilityLevel != null) {
                        VideoPlayView.this.uiHandler.sendEmptyMessage(5);
                    }
                    if(VideoPlayView.this.abilityLevel.getValue().getRemote()==1){
                        VideoPlayView.this.uiHandler.sendEmptyMessage(6);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Integer integer) {
            }
        });
    }

    /**
     * Stores the alerter state and sends uiHandler 3 once capabilities are known; toggleAlerter
     * and hasDetector depend on this field being filled.
     */
    private void requestDevAlerter(){
        DevAlerter callback = new DevAlerter();
        callback.setOperation(118);
        callback.setRequest_Type(0);
        AsyncExecutor.send(this.player, callback.toBytes(), this.eventHandler, new AlarmCallbacks.Callback<DevResponse,Integer>(){
            @Override
            public void onSuccess(DevResponse data) {
                Logger.debug("getDevAlerter", "getDevAlerter:" + data.responseJson + "   " + data.ret);
                VideoPlayView.this.alerter = (DevAlerter) JSON.parseObject(data.responseJson, DevAlerter.class);
                if (VideoPlayView.this.abilityLevel != null) {
                    VideoPlayView.this.uiHandler.sendEmptyMessage(3);
                }
                if(VideoPlayView.this.alerter.getResult()==1){
                    if(VideoPlayView.this.alerter.getValue()!=null){
                        int enable = VideoPlayView.this.alerter.getValue().Enable;

                    }
                }
            }

            @Override
            public void onError(Integer integer) {

            }
        });
    }

    /**
     * The reply's Enable value decides whether the ControlView overlay is shown (1) or hidden (any
     * other value); uiHandler gets 4 once capabilities are known.
     */
    private void requestDoubleScreenState(){
        Logger.debug("getDevDoubleScreenState", "getDevDoubleScreenState:");
        DevDoubleScreen callback = new DevDoubleScreen();
        callback.setRequest_Type(0);
        AsyncExecutor.send(this.player, callback.toBytes(), this.eventHandler, new AlarmCallbacks.Callback<DevResponse,Integer>(){
            @Override
            public void onSuccess(DevResponse data) {
                Logger.debug("getDevDoubleScreenState", "getDevDoubleScreenState:" + data.responseJson + "   " + data.ret);
                VideoPlayView.this.doubleScreen = (DevDoubleScreen) JSON.parseObject(data.responseJson, DevDoubleScreen.class);
                if(VideoPlayView.this.doubleScreen!=null){
                    if(VideoPlayView.this.doubleScreen.getValue()!=null) {
                        if (VideoPlayView.this.doubleScreen.getValue().Enable == 1) {
                            VideoPlayView.this.controlView.setVisibility(View.VISIBLE);
                        } else {
                            VideoPlayView.this.controlView.setVisibility(View.GONE);
                        }
                    }
                }
                if(VideoPlayView.this.abilityLevel!=null){
                    VideoPlayView.this.uiHandler.sendEmptyMessage(4);
                }
            }
            @Override
            public void onError(Integer integer) {

            }
        });
    }

    /**
     * Sent only when the capability reply has Enable_MSwitch 1. The reply fills lightSwitch, which
     * hasMotionSwitch and toggleLightSwitch need, and sends uiHandler 1 once capabilities are
     * known.
     */
    private void requestDevLight(){
        DevLightSwitch callback = new DevLightSwitch();
        callback.setOperation(114);
        callback.setRequest_Type(0);
        AsyncExecutor.send(this.player, callback.toBytes(), this.eventHandler, new AlarmCallbacks.Callback<DevResponse,Integer>(){
            @Override
            public void onSuccess(DevResponse data) {
                Logger.debug("getDevLight", "getDevLight:" + data.responseJson + "   " + data.ret);
                VideoPlayView.this.lightSwitch = (DevLightSwitch) JSON.parseObject(data.responseJson, DevLightSwitch.class);
                if (VideoPlayView.this.abilityLevel != null) {
                    VideoPlayView.this.uiHandler.sendEmptyMessage(1);
                }
                int result = VideoPlayView.this.lightSwitch.getResult();
            }

            @Override
            public void onError(Integer integer) {

            }
        });
    }

    /**
     * Shows the privacy overlay only when the reply has result 1, a value and Enable 1; any other
     * reply removes it. uiHandler gets 2 once capabilities are known.
     */
    private void requestDevPrivacy(){
        DevPrivacy callback = new DevPrivacy();
        callback.setOperation(117);
        callback.setRequest_Type(0);
        AsyncExecutor.send(this.player, callback.toBytes(), this.eventHandler, new AlarmCallbacks.Callback<DevResponse,Integer>(){
            @Override
            public void onSuccess(DevResponse data) {
                Logger.debug("getDevPrivacy", "getDevPrivacy:" + data.responseJson + "   " + data.ret);
                VideoPlayView.this.privacy = (DevPrivacy)JSON.parseObject(data.responseJson, DevPrivacy.class);
                if (VideoPlayView.this.abilityLevel != null) {
                    VideoPlayView.this.uiHandler.sendEmptyMessage(2);
                }
                if(VideoPlayView.this.privacy.getResult()==1&&VideoPlayView.this.privacy.getValue()!=null&&VideoPlayView.this.privacy.getValue().Enable==1){
                    VideoPlayView.this.setPrivacyView(true);
                }else{
                    VideoPlayView.this.setPrivacyView(false);
                }
            }

            @Override
            public void onError(Integer integer) {

            }
        });
    }

    /**
     * 打开隐私权限
     */
    private void forcePrivacyOn(){
        setPrivacyView(true);
        if(this.privacy!=null&&this.privacy.getValue()!=null){
            this.privacy.getValue().Enable = 1;
        }
    }

    /**
     * Refreshes only while a URL is set and the player is in STATE_PLAYING.
     */
    public void refreshPlayer() {
        if (this.isReady() && this.isConnected()) {
            this.player.refresh();
        }
    }

    public void clearPlayNode(){
        // Clearing playUrl makes isReady false, so most controls stop acting on the player.
        this.player.playUrl = null;
    }

    public void setDeviceBusy(boolean busy) {
        this.deviceBusy = busy;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.rootLayout.setOnClickListener(listener);
    }

    public void setRecIconVisible(boolean visible) {
        if (visible) {
            this.recIcon.setVisibility(View.VISIBLE);
        } else if (this.recIcon.getVisibility() != View.GONE) {
            this.recIcon.setVisibility(View.GONE);
        }
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    /**
     * Passes the media and control types to the player only while it is in STATE_PLAYING;
     * otherwise it only logs a warning.
     */
    public void setRecorderMode(int in_iMediaType, int in_iCtrlType) {
        if (this.isConnected()) {
            Logger.debug("SetRecorder", "in_iMediaType=" + in_iMediaType + ",in_iCtrlType=" + in_iCtrlType);
            this.player.setRecorder(in_iMediaType, in_iCtrlType);
        } else {
            Logger.warn("SetRecorder", "Device not connected");
        }
    }

    /**
     * Enable 1 is sent as 2 and anything else as 1. The cached Enable changes only after a reply
     * with result 1, followed by uiHandler 3. alerter.getValue() must be non-null, because it is
     * read before the request is sent.
     */
    public void toggleAlerter(){
        if(this.alerter!=null){
            int enable = this.alerter.getValue().Enable == 1 ? 2 : 1;
            DevAlerter callback = new DevAlerter();
            callback.setOperation(118);
            callback.setRequest_Type(1);
            callback.setValue(new DevAlerter.ValueBean(enable));
            Logger.debug("setDevAlerter", "setDevAlerter: " + callback.toString());
            AsyncExecutor.send(this.player, callback.toBytes(), this.eventHandler, new AlarmCallbacks.Callback<DevResponse,Integer>(){
                @Override
                public void onSuccess(DevResponse data) {
                    Logger.debug("setDevAlerter", "setDevAlerter:" + data.responseJson + "   " + data.ret);
                    DevAlerter alerter = JSON.parseObject(data.responseJson, DevAlerter.class);
                    if(alerter.getResult()==1){
                        VideoPlayView.this.alerter.getValue().Enable = enable;
                        if(VideoPlayView.this.abilityLevel!=null){
                            VideoPlayView.this.uiHandler.sendEmptyMessage(3);
                        }
                    }
                }

                @Override
                public void onError(Integer integer) {

                }
            });
        }
    }

    /**
     * Deletes at most one file: the first one listed whose name before the first "-" equals str.
     * For example, "cam1-0001.jpg" matches "cam1". A missing or unreadable directory makes
     * listFiles return null, and the method returns without doing anything.
     */
    public void deleteFileByPrefix(String path, String str) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }

        for(int i = 0; i < files.length; ++i) {
            File file = files[i];
            String message = "listFile:" + file.getName();
            if (file.getName().contains("-") && str.equals(file.getName().split("-")[0])) {
                file.delete();
                break;
            }
        }

    }

    /**
     * On a reply with result 1, the requested Enable is applied locally through
     * setDoubleScreenEnable. The optional callback gets onSuccess(0) for any reply, even one with
     * a result other than 1, and onError(0) on failure.
     */
    public void setDoubleScreenState(DevDoubleScreen.ValueBean value, AlarmCallbacks.Callback<Integer, Integer> callback){
        Logger.debug("setDevDoubleScreenState", "setDevDoubleScreenState:");
        DevDoubleScreen req = new DevDoubleScreen();
        req.setRequest_Type(1);
        req.setValue(value);
        AsyncExecutor.send(this.player, req.toBytes(), this.eventHandler, new AlarmCallbacks.Callback<DevResponse,Integer>(){
            @Override
            public void onSuccess(DevResponse data) {
                Logger.debug("setDevDoubleScreenState", "setDevDoubleScreenState:" + data.responseJson + "   " + data.ret);
                DevDoubleScreen doubleScreen = JSON.parseObject(data.responseJson, DevDoubleScreen.class);
                if(doubleScreen.getResult()==1){
                    VideoPlayView.this.setDoubleScreenEnable(value.Enable);
                }
                if (callback!=null){
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onError(Integer integer) {
                if (callback!=null){
                    callback.onError(0);
                }
            }
        });
    }

    /**
     * Flips LampState between 1 and 2 for this node's channel and writes the new value back into
     * the cache after a reply with result 1, then sends uiHandler 1. lightSwitch.getValue() and
     * playNode must be non-null.
     */
    public void toggleLightSwitch(int i){
        if(this.lightSwitch!=null){
            int enable = this.lightSwitch.getValue().LampState == 1 ? 2 : 1;
            DevLightSwitch callback = new DevLightSwitch();
            callback.setOperation(114);
            callback.setRequest_Type(1);
            callback.setValue(new DevLightSwitch.ValueBean(this.playNode.dev_ch_no,enable));
            DebugLog.print("setDevLight: " + callback.toString());
            AsyncExecutor.send(this.player, callback.toBytes(), this.eventHandler, new AlarmCallbacks.Callback<DevResponse,Integer>(){
                @Override
                public void onSuccess(DevResponse data) {
                    DebugLog.print("setDevLight:" + data.responseJson + "   " + data.ret);
                    DevLightSwitch lightSwitch = JSON.parseObject(data.responseJson, DevLightSwitch.class);
                    if(lightSwitch.getResult()==1){
                        VideoPlayView.this.lightSwitch.getValue().LampState = enable;
                        if(VideoPlayView.this.abilityLevel!=null){
                            VideoPlayView.this.uiHandler.sendEmptyMessage(1);
                        }
                    }
                }

                @Override
                public void onError(Integer integer) {

                }
            });
        }
    }

    /**
     * Flips the privacy flag between 1 and 2 for this node's channel. After a reply with result 1
     * it updates the cache and sends uiHandler 2. Turning privacy on shows the overlay; turning it
     * off restarts the player and then removes the overlay.
     */
    public void togglePrivacy(){
        if(this.privacy!=null) {
            int enable = this.privacy.getValue().Enable == 1 ? 2 : 1;
            DevPrivacy callback = new DevPrivacy();
            callback.setOperation(117);
            callback.setRequest_Type(1);
            callback.setValue(new DevPrivacy.ValueBean(this.playNode.dev_ch_no,enable));
            Logger.debug("setDevPrivacy", "setDevPrivacy: " + callback.toString());
            AsyncExecutor.send(this.player, callback.toBytes(), this.eventHandler, new AlarmCallbacks.Callback<DevResponse,Integer>(){
                @Override
                public void onSuccess(DevResponse data) {
                    Logger.debug("setDevPrivacy", "setDevPrivacy:" + data.responseJson + "   " + data.ret);
                    DevPrivacy privacy = JSON.parseObject(data.responseJson, DevPrivacy.class);
                    if(privacy.getResult()==1){
                        VideoPlayView.this.privacy.getValue().Enable = enable;
                        if(VideoPlayView.this.abilityLevel!=null){
                            VideoPlayView.this.uiHandler.sendEmptyMessage(2);
                        }

                        if(VideoPlayView.this.privacy.getResult()==1&&VideoPlayView.this.privacy.getValue()!=null) {
                            if (VideoPlayView.this.privacy.getValue().Enable == 1) {
                                VideoPlayView.this.setPrivacyView(true);
                            }else {
                                VideoPlayView.this.restartPlayer();
                                VideoPlayView.this.setPrivacyView(false);
                            }
                        }else{
                            VideoPlayView.this.setPrivacyView(false);
                        }
                    }
                }

                @Override
                public void onError(Integer integer) {

                }
            });
        }
    }

    /**
     * playTime is the total folded in by syncTime. While it is still 0, the player's live counter
     * is returned instead.
     */
    public long getPlayTime() {
        return this.playTime == 0L ? this.player.getPlayTime() : this.playTime;
    }

    /**
     * A 1-pixel padding leaves a border around each tile showing the selection background; full
     * screen removes it.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (fullScreen) {
            this.rootLayout.setPadding(0, 0, 0, 0);
        } else {
            this.rootLayout.setPadding(1, 1, 1, 1);
        }

    }

    public void setSelectedBackground(boolean selected) {
        if (selected) {
            this.rootLayout.setBackgroundResource(ResourceIds.Drawables.ic_ts0723video_sel_bg);
        } else {
            this.rootLayout.setBackgroundResource(ResourceIds.Drawables.ic_ts0723video_nor_bg);
        }

    }

    public Fara419DevAbilityLevel getDevAbilityLevel() {
        return this.abilityLevel;
    }

    public void setChannelButtonsVisibility(int visibility) {
        for (int channel = 0; channel < 8; ++channel) {
            this.channelButtons[channel].setVisibility(visibility);
        }

    }

    public void setStreamIndex(int streamIndex) {
        this.streamIndex = streamIndex;
    }

    public DevAlerter getDevAlerter(){
        return this.alerter;
    }

    /**
     * Returns player.isStreaming() when a URL is set, and true otherwise.
     */
    public boolean setPaused(boolean paused) {
        this.paused = paused;
        if(isReady()){
            // The player's pause toggles: it pauses a playing stream (state 5) and resumes a paused one.
            if(paused != (player.getPlayState() == 5)){
                player.pause();
            }
            return player.isStreaming();
        }
        return true;
    }

    public DevDoubleScreen getDevDoubleScreen() {
        return this.doubleScreen;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setTouchLocked(final boolean locked) {
        this.touchLocked = locked;
        // Does nothing for tiles built without controls. Locking makes the ControlView swallow
        // every touch (the listener returns true) and hides the overlay; unlocking reverses both.
        if (this.hasControl && this.touchOverlay != null) {
            if(locked){
                if (this.controlView != null) {
                    this.controlView.setOnTouchListener((v, event) -> true);
                }
                this.touchOverlay.setVisibility(View.GONE);
            }else {
                this.touchOverlay.setVisibility(View.VISIBLE);
                if (this.controlView != null) {
                    this.controlView.setOnTouchListener((v, event) -> false);
                }
            }
        }

    }

    /**
     * With a connection, the switch runs on a new thread through changeStream, and calls made
     * while one is running are dropped. Without one, the new type is stored on the player and the
     * player restarts, unless it already uses that type.
     */
    public void switchChannel(int ch) {
        if (this.isConnected()) {
            if (this.switchingChannel) {
                return;
            }
            new Thread() {
                @Override
                public void run() {
                    VideoPlayView.this.switchingChannel = true;
                    VideoPlayView.this.changeStream(ch);
                    VideoPlayView.this.switchingChannel = false;
                    super.run();
                }
            }.start();
        } else {
            // Refreshes streamType from the device node before comparing, so asking for the
            // current type does nothing.
            if ((this.streamType = this.getStreamType()) == ch) {
                return;
            }
            this.streamType = ch;
            this.player.setStreamType(ch);
            this.restartPlayer();
        }

    }

    public void setTouchListener(View.OnTouchListener in_touchlistener){
        this.rootLayout.setOnTouchListener(in_touchlistener);
    }

    public DevLightSwitch getDevLightSwitch() {
        return lightSwitch;
    }

    /**
     * Starts talk with a FrameFilter whose accept always returns false, or stops it. Either way,
     * nothing happens without a URL.
     */
    public void setAudioListening(boolean enabled) {
        if (this.isReady()) {
            if (enabled) {
                this.player.startTalkWithFilter(new FrameFilter() {
                    @Override
                    public boolean accept(int in_iTindex) {
                        return false;
                    }
                });
            } else {
                this.player.stopTalk();
            }
        }

    }

    /**
     * Type 1 adds 30000 and type 2 adds 20000 to the camera id, so camera 3 with type 1 becomes
     * channel 30003; other types pass the id unchanged. This variant passes true as the second
     * argument of startAudioChannel.
     */
    public void setPptAudio(boolean enabled, int in_iCamid, int type) {
        if(type==1){
            in_iCamid+=30000;
        }else if(type==2){
            in_iCamid+=20000;
        }
        if (this.isReady()) {
            if (enabled) {
                this.player.startAudioChannel(in_iCamid,true, new FrameFilter() {
                    @Override
                    public boolean accept(int in_iTindex) {
                        return false;
                    }
                });
                DebugLog.log("player.StartPPTAudio(ch); ch = " + in_iCamid);
            } else {
                this.player.stopTalk();
            }
        }

    }

    public DevPrivacy getDevPrivacy(){
        return this.privacy;
    }

    /**
     * Uses channel -1 with false as the second argument; disabling stops talk like the other audio
     * methods.
     */
    public void setAudioTalk(boolean enabled) {
        if (this.isReady()) {
            if (enabled) {
                this.player.startAudioChannel(-1, false, new FrameFilter() {
                    @Override
                    public boolean accept(int in_iTindex) {
                        return false;
                    }
                });
            } else {
                this.player.stopTalk();
            }
        }
    }

    public int getLayoutHeight() {
        return ((RelativeLayout.LayoutParams)this.rootLayout.getLayoutParams()).height;
    }

    /**
     * Same channel offsets as setPptAudio, but passes false as the second argument of
     * startAudioChannel.
     */
    public void setPlayerAudio(boolean enabled, int in_iCamid, int type) {
        if(type==1){
            in_iCamid+=30000;
        }else if(type==2){
            in_iCamid+=20000;
        }
        if (this.isReady()) {
            if (enabled) {
                this.player.startAudioChannel(in_iCamid,false, new FrameFilter() {
                    @Override
                    public boolean accept(int in_iTindex) {
                        return false;
                    }
                });
                DebugLog.log("player.StartPPTAudio(ch); ch = " + in_iCamid);
            } else {
                this.player.stopTalk();
            }
        }

    }

    public int getStreamIndexValue() {
        return this.streamIndex;
    }

    public void setRecordSubDir(String dir) {
        this.recordSubDir = dir;
    }

    public int getLeftMargin() {
        return ((RelativeLayout.LayoutParams)this.rootLayout.getLayoutParams()).getMarginStart();
    }

    /**
     * Writes the margins back through setLayoutParams so the parent lays the tile out again.
     */
    public void setPosition(int left, int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.rootLayout.getLayoutParams();
        layoutParams.setMarginStart(left);
        layoutParams.topMargin = top;
        this.rootLayout.setLayoutParams(layoutParams);
    }

    /**
     * Returns 0 when the requested type is already active, -1 when not in STATE_PLAYING, and
     * otherwise whatever switchStream returns.
     */
    public int changeStream(int ch) {
        int result;
        if (this.isConnected()) {
            if ((this.streamType = this.getStreamType()) == ch) {
                return 0;
            }
            this.streamType = ch;
            String StreamModeMessage = "CameraSwitchChannel:" + this.streamType;
            result = this.player.switchStream(this.streamType);
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Produces text such as "25fps 512Kbps " followed by the player's net speed, or an empty
     * string when not connected.
     */
    public String getStatsText() {
        if (this.isReady() && this.isConnected()) {
            int fps = this.player.getFps();
            int rate = this.player.getBitrateKbps();
            return fps + "fps " + rate + "Kbps " + this.player.getNetSpeed();
        } else {
            return "";
        }
    }

    public void setRecVisible(boolean visible) {
        if (visible) {
            this.recText.setVisibility(View.VISIBLE);
        } else {
            this.recText.setVisibility(View.GONE);
        }

    }

    public boolean isBusy() {
        return this.player.isBusy();
    }

    /**
     * Returns {fps, kbps}, or null when not connected, so callers must check for null.
     */
    public int[] getStats2() {
        int array[] = new int[2];
        if (this.isReady() && this.isConnected()) {
            int fps = this.player.getFps();
            int rate = this.player.getBitrateKbps();
            array[0] = fps;
            array[1] = rate;
            return array;
        } else {
            return null;
        }
    }

    public void setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
    }

    public boolean isPlaying() {
        if (this.isReady()) {
            return !this.player.isStreaming();
        }
        return false;
    }

    public Handler getCallbackHandler() {
        return this.callbackHandler;
    }

    public void logScaleType(ImageView.ScaleType type) {
        String StreamModeMessage = "isScreenScale : " + type;
    }

    public boolean isDeviceBusy() {
        return this.deviceBusy;
    }

    /**
     * Returns true only when SDK_INT is between 11 and 13 inclusive; the constructor then gives
     * the video view a software layer.
     */
    public boolean isHardwareLayerNeeded() {
        boolean needed = false;

        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (11 <= sdkVersion && sdkVersion <= 13) {
                needed = true;
            }
        } catch (NumberFormatException e) {
            return needed;
        }

        return needed;
    }

    public void setScale(boolean scale) {
        this.videoView.setScaleType(scale ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
        String StreamModeMessage = "isScreenScale : " + scale;
    }

    public boolean isFullScreen() {
        return this.fullScreen;
    }

    /**
     * Also does work on every poll. In state 4 it stops any recording and hides REC. The first
     * time state 2 or -6154 appears, it sets the latch and queries capabilities. After that, -6154
     * posts forcePrivacyOn to the UI thread. It returns 0 without a URL.
     */
    public int getState() {
        if(this.isReady()){
            int playstate = player.getPlayState();
            if(playstate==4&&player.isRecording()){
                player.setRecording(false);
                setRecVisible(false);
            }
            if(!abilityQueried){
                if(playstate==2||playstate==-6154){
                    abilityQueried = true;
                    this.requestDevAbilityLevel();
                }
            }else{
                if(playstate==-6154){
                    rootLayout.post(() -> forcePrivacyOn());
                }
            }
            return playstate;
        }
        return 0;
    }

    /**
     * Rebuilds the SnapshotRenderer and sets negative right and bottom margins of twice the size.
     * A 300 × 200 tile gets a rightMargin of -600 and a bottomMargin of -400.
     */
    public void setSize(int width, int height) {
        this.snapshotRenderer = SnapshotRenderer.create(this.videoView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.rootLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.rightMargin = width * -2;
        layoutParams.bottomMargin = height * -2;
        this.rootLayout.setLayoutParams(layoutParams);
    }

    public boolean isRecordingActive() {
        return this.isReady() ? this.player.isAudioActive() : false;
    }

    /**
     * The player's device node wins when present, so after a switch this reflects what the device
     * actually reports.
     */
    public int getStreamType() {
        int ch = this.streamType;
        if (this.player != null) {
            TDevNodeInfor nodeInfor = this.player.deviceNode;
            if (nodeInfor != null) {
                ch = nodeInfor.streamtype;
            }
        }

        return ch;
    }

    /**
     * Checks storage and creates the image directory before doing anything. Setting the snapshot
     * flag leaves the actual capture to the player, so the toast with the directory appears before
     * the file is written.
     */
    public void capture() throws Exception {
        if (!StorageUtil.isAvailable()) {
            Toast.makeText(this.context, ResourceIds.Strings.sdcard_ts0723_unavaible, Toast.LENGTH_SHORT)
                    .show();
        } else if (!ImageSaver.ensureDir(this.alerterField)) {
            Toast.makeText(this.context, ResourceIds.Strings.ts0723_snap_fail, Toast.LENGTH_SHORT).show();
        } else {
            this.player.setSnapPath(this.alerterField);
            this.player.setSnapshotFlag(true);
            Toast.makeText(this.context, this.getStringRes(ResourceIds.Strings.image_ts0723_save_in) + this.alerterField, Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Sets the player's play model from the shared flag (1 or 0), resets its view and saves a
     * frame under the snapshot root and recordSubDir. Posted as eventHandler code 1 after a
     * restart.
     */
    public void applyPlayMode() {
        if (this.isReady()) {
            this.player.setPlayModel(AuthCache.playModeFlag ? 1 : 0);
            String StreamModeMessage = "SetPlayModel:" + (AuthCache.playModeFlag ? 1 : 0);
            Logger.debug("SetPlayModel", StreamModeMessage);
            this.player.resetView();
            String imageRoot = AlarmConstants.getSnapshotRoot();
            this.saveImageFrame(imageRoot + this.recordSubDir + "/");
            this.logScaleType(ImageView.ScaleType.FIT_XY);
            this.needRefresh = false;
        }

    }

    public String getStringRes(int res) {
        return this.context.getString(res);
    }

    /**
     * Reports success with the directory as soon as the snapshot flag is set, before the player
     * has written any file.
     */
    public void takePicture(CaptureCallback callback) throws Exception {
        if (!StorageUtil.isAvailable()) {
            callback.onFailure(ResourceIds.Strings.sdcard_ts0723_unavaible);
        } else if (!ImageSaver.ensureDir(this.alerterField)) {
            callback.onFailure(ResourceIds.Strings.ts0723_snap_fail);
        } else {
            this.player.setSnapPath(this.alerterField);
            this.player.setSnapshotFlag(true);
            callback.onSuccess(this.alerterField);
        }
    }

    /**
     * Skipped while a switch job holds the switching flag. startTime and endTime must be set,
     * because both are turned into strings before the call.
     */
    public void startPlayback() {
        if (this.isReady()) {
            if (this.switching) {
                return;
            }
            String message = "PlayBack \u4e0d\u5e26\u53c2\u6570---------->" + this.startTime.toString() + "\n" + this.endTime.toString();
            this.player.playback(this.startTime, this.endTime, 0);
            this.needRefresh = false;
        }
    }

    public SupportStreamType getStreamSupport() {
        return this.streamSupport;
    }

    /**
     * A node with connection mode 2 is named by its umid, for example "<umid>_1.png" for channel
     * 1. Any other mode uses ip_port_channel.png. Storage or directory failures return without any
     * result.
     */
    public void saveImageFrame(String dir) {
        if (!StorageUtil.isAvailable()) {
            return;
        }
        if (!ImageSaver.ensureDir(dir)) {
            return;
        }
        String fileName = this.playNode.getConnMode() == 2 ? this.playNode.getUmid() + "_" + this.playNode.getDev_ch_no() + ".png"
                : this.playNode.getIp() + "_" + this.playNode.getPort() + "_" + this.playNode.getDev_ch_no() + ".png";
        this.player.saveSnapshot(dir, fileName);
        this.player.setSnapshotFlag(true);
    }

    /**
     * eventHandler code 3 then reapplies mute and replays the stored range on the handler's
     * thread.
     */
    public void reloadPlayback() {
        (new Thread() {
            @Override
            public void run() {
                if (!VideoPlayView.this.beginSwitching()) {
                    return;
                }
                VideoPlayView.this.syncTime();
                VideoPlayView.this.switching = false;
                VideoPlayView.this.eventHandler.sendEmptyMessage(3);
            }
        }).start();
    }

    public int getTopMargin() {
        return ((RelativeLayout.LayoutParams)this.rootLayout.getLayoutParams()).topMargin;
    }

    /**
     * Installs a callback only if the player has none, so an existing one keeps receiving events.
     * Names ending in ".png" are ignored, so frames saved by saveImageFrame do not reach this
     * callback. The file is a timestamped ".jpeg".
     */
    public void capture(String dir, final CaptureCallback callback) throws Exception {
        if (!StorageUtil.isAvailable()) {
            callback.onFailure(ResourceIds.Strings.sdcard_ts0723_unavaible);
        } else if (!ImageSaver.ensureDir(this.alerterField)) {
            callback.onFailure(ResourceIds.Strings.ts0723_snap_fail);
        } else {
            if (this.player.getSnapshotCallback() == null) {
                this.player.setSnapshotCallback(new SnapshotCallback() {
                    @Override
                    public void onSnapshot(boolean b, String str, Bitmap bitmap) {
                        if (str.contains(".png")) {
                            return;
                        }

                        callback.onSuccess(str);
                    }

                });
            }

            this.player.saveSnapshot(dir, this.timeFormat.format(new Date(System.currentTimeMillis())) + "." + "jpeg".toLowerCase());
            this.player.setSnapshotFlag(true);
        }
    }

    /**
     * Stops the current stream first, then sets real-time mode, disables the cache, and sets the
     * snapshot and record paths from the info string. The surface start is used for tiles with
     * controls and the plain start otherwise. Auto-retry and sound come next. playNode is assigned
     * last, so node-dependent work can run only after this returns.
     */
    public void startPreview(String url, String streamConfig, String infoString, boolean realtimeAudio, int streamType, Fara419PlayNode playNodeInfo, Fara419PlayLayout.SnapCallListener listener) {
        this.url = url;
        this.playListener = listener;
        this.player.streamMode = AuthCache.defaultStreamMode;
        this.player.setRealtime(true);
        this.player.setCacheEnabled(false);
        this.player.stop();
        this.paused = false;
        this.alerterField = getImageDir(infoString);
        this.alerterValue = getRecordDir(infoString);
        this.player.setSnapPath(this.alerterField);
        this.player.setRecordPath(this.alerterValue);
        String StreamConnect = streamConfig;
        this.connectParams = streamConfig;
        // When a stream type is given, the connect string is rebuilt with that type as the stream
        // number; -1 keeps streamConfig as it is.
        if (streamType != -1) {
            ConnectInfo streamInfo = ConnectInfo.changetoConnectInfo(streamConfig);
            streamInfo.DevStreamNo = streamType;
            StreamConnect = DevItemInfo.toConnectParams(streamInfo.VendorId, streamInfo.DevId, streamInfo.DevIp, streamInfo.DevPort, streamInfo.DevUserName, streamInfo.DevUserPwd, 1, streamInfo.DevChNo, streamType);
        }
        if (hasControl) {
            player.startPlayWithSurface(StreamConnect, streamType, videoView, touchOverlay);
            player.setControlView(controlView);
        } else {
            player.startPlay(StreamConnect, streamType, videoView);
        }
        this.player.setAutoRetry(true);
        setMute(false);
        // The snapshot file name is derived from playUrl, which the start call above has just set.
        this.player.setSnapshotFile(AlarmConstants.getSnapshotRoot() + FileNames.keyOf(this.player.playUrl) + ".jpg");
        this.playing = true;
        this.sessionId = 0;
        this.playNode = playNodeInfo;
    }

    public TextView getStatusText() {
        return this.statusText;
    }

    public void capturePng(final String dir, CaptureCallback callback) throws Exception {
        if (!StorageUtil.isAvailable()) {
            callback.onFailure(ResourceIds.Strings.sdcard_ts0723_unavaible);
        } else if (!ImageSaver.ensureDir(this.alerterField)) {
            callback.onFailure(ResourceIds.Strings.ts0723_snap_fail);
        } else {
            // Fails at once with -1 while the player is busy. Otherwise the callback is installed
            // before setSnapshotFlag(true) starts the capture, and it removes itself after
            // checking whether the file exists.
            if (!this.player.isBusy()) {
                final String fileName = this.timeFormat.format(new Date(System.currentTimeMillis())) + ".png";
                final String path = dir + fileName;
                this.player.saveSnapshot(dir, fileName);
                this.player.setSnapshotCallback(new SnapshotCallback() {
                    @Override
                    public void onSnapshot(boolean b, String s, Bitmap bitmap) {
                        if ((new File(path)).exists()) {
                            player.setSnapshotCallback(null);
                            callback.onSuccess(path);
                        } else {
                            player.setSnapshotCallback(null);
                            callback.onFailure(-1);
                        }
                    }

                });
                this.player.setSnapshotFlag(true);
            } else {
                callback.onFailure(-1);
            }

        }
    }

    /**
     * The playback parameters are unchanged; after folding play time, eventHandler code 1 runs
     * applyPlayMode on the handler's thread.
     */
    public void restartPlayer() {
        (new Thread() {
            @Override
            public void run() {
                if (!VideoPlayView.this.beginSwitching()) {
                    return;
                }
                VideoPlayView.this.syncTime();
                VideoPlayView.this.switching = false;
                VideoPlayView.this.eventHandler.sendEmptyMessage(1);
            }
        }).start();
    }

    /**
     * Synchronized test-and-set, so only one stop, restart or reload job runs at a time. A job
     * that loses returns without doing anything.
     */
    private synchronized boolean beginSwitching() {
        if (this.switching) {
            return false;
        }
        this.switching = true;
        return true;
    }

    /**
     * Keeps the REC badge in step with the player on every call, and returns false without a URL.
     */
    public boolean getRecordState() {
        if (this.isReady()) {
            boolean hasRecorded = this.player.isRecording();
            this.setRecVisible(hasRecorded);
            return hasRecorded;
        } else {
            return false;
        }
    }

    /**
     * The timestamp is in seconds; it is multiplied by 1000 and read in the default time zone. In
     * a UTC zone, 3725 gives 01:02:05. Only hour, minute and second are copied, so the date fields
     * of startTime stay as they were.
     */
    public void updateCurrentTime() {
        if(hasPlaybackRange){
            if (this.isReady()) {
                if(this.startTime==null){
                    return;
                }
                long timestamp = this.player.getTimestamp();
                if(timestamp!=0){
                    Date date = new Date(1000 * timestamp);
                    String message = "GetCurrentTime_Int" + timestamp;
                    this.startTime.iHour = date.getHours();
                    this.startTime.iMinute = date.getMinutes();
                    this.startTime.iSecond = date.getSeconds();
                    String hourMessage = "startTime.iHour :"+this.startTime.iHour;
                }
            }
        }
    }

    /**
     * Like restartPlayer but mutes first. The mute is set on the worker thread before play time is
     * folded.
     */
    public void restartMuted() {
        (new Thread() {
            @Override
            public void run() {
                if (!VideoPlayView.this.beginSwitching()) {
                    return;
                }
                VideoPlayView.this.setMute(true);
                VideoPlayView.this.syncTime();
                VideoPlayView.this.switching = false;
                VideoPlayView.this.eventHandler.sendEmptyMessage(1);
            }
        }).start();
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    public void setStatusText(String text) {
        this.statusText.setText(text);
    }

    public void pause() {
        if (this.isReady()) {
            this.player.pause();
        }

    }

    public int getLayoutWidth() {
        return ((RelativeLayout.LayoutParams)this.rootLayout.getLayoutParams()).width;
    }

    /**
     * Levels 1–25, 26–50, 51–75 and 76–100 map to icons 1 to 4; type-2 devices get the 4G set and
     * others the Wi-Fi set. For example, 60 gives icon 3. A level of 0 or below, above 100, or a
     * null playNode removes the icon.
     */
    public void setSignalStatus(String statusText, int strengthLevel) {
        this.statusText.setText(statusText);
        Drawable imgSignal = null;
        Fara419PlayNode mDevice = this.playNode;
        if (mDevice != null) {
            if (mDevice.dev_type == 2) {
                if (strengthLevel > 0 && strengthLevel <= 25) {
                    imgSignal = ContextCompat.getDrawable(this.context, ResourceIds.Drawables.signal_4g1);
                } else if (strengthLevel > 25 && strengthLevel <= 50) {
                    imgSignal = ContextCompat.getDrawable(this.context, ResourceIds.Drawables.signal_4g2);
                } else if (strengthLevel > 50 && strengthLevel <= 75) {
                    imgSignal = ContextCompat.getDrawable(this.context, ResourceIds.Drawables.signal_4g3);
                } else if (strengthLevel > 75 && strengthLevel <= 100) {
                    imgSignal = ContextCompat.getDrawable(this.context, ResourceIds.Drawables.signal_4g4);
                }
            } else if (strengthLevel > 0 && strengthLevel <= 25) {
                imgSignal = ContextCompat.getDrawable(this.context, ResourceIds.Drawables.signal_wifi1);
            } else if (strengthLevel > 25 && strengthLevel <= 50) {
                imgSignal = ContextCompat.getDrawable(this.context, ResourceIds.Drawables.signal_wifi2);
            } else if (strengthLevel > 50 && strengthLevel <= 75) {
                imgSignal = ContextCompat.getDrawable(this.context, ResourceIds.Drawables.signal_wifi3);
            } else if (strengthLevel > 75 && strengthLevel <= 100) {
                imgSignal = ContextCompat.getDrawable(this.context,ResourceIds.Drawables.signal_wifi4);
            }
        }

        if (imgSignal != null) {
            // The icon is sized to a square from a dimension resource and placed at the end of the
            // text.
            int size = (int)this.context.getResources().getDimension(ResourceIds.Dimens.ts0723_14);
            imgSignal.setBounds(0, 0, size, size);
            this.statusText.setCompoundDrawablesRelative((Drawable)null, (Drawable)null, imgSignal, (Drawable)null);
        } else {
            this.statusText.setCompoundDrawablesRelative((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
        }

    }

    public void setAudioEnabled(boolean enabled) {
        if (enabled) {
            this.player.setSoundEnabled(true);
        } else {
            this.player.setSoundEnabled(false);
        }
    }

    /**
     * Copies each field so that updateCurrentTime can move startTime without changing the caller's
     * objects.
     */
    public void setPlaybackRange(TDateTime start, TDateTime end){
        this.hasPlaybackRange = true;
        TDateTime tempStart = new TDateTime();
        tempStart.iDay = start.iDay;
        tempStart.iYear = start.iYear;
        tempStart.iHour = start.iHour;
        tempStart.iMonth = start.iMonth;
        tempStart.iMinute = start.iMinute;
        tempStart.iSecond = start.iSecond;

        TDateTime tempEnd = new TDateTime();
        tempEnd.iDay = end.iDay;
        tempEnd.iYear = end.iYear;
        tempEnd.iHour = end.iHour;
        tempEnd.iMonth = end.iMonth;
        tempEnd.iMinute = end.iMinute;
        tempEnd.iSecond = end.iSecond;

        this.startTime = tempStart;
        this.endTime = tempEnd;
    }

    /**
     * Replaces only the reference; the text view added in the constructor stays in the layout.
     */
    public void setStatusView(TextView newStatusText) {
        this.statusText = newStatusText;
    }

    public void setMute(boolean mute) {
        // The mute flag is passed to setAudioOn unchanged.
        this.muted = mute;
        this.player.setAudioOn(mute);
    }

    public boolean isPlaybackMode() {
        return this.isReady() && this.player.getPlayState() == STATE_PLAYBACK;
    }

    /**
     * Stopping hides REC and shows where recordings go; starting shows REC. Returns false only
     * when storage or the record directory is unavailable.
     */
    public boolean toggleRecord() throws Exception {
        if (!StorageUtil.isAvailable()) {
            Toast.makeText(this.context, ResourceIds.Strings.sdcard_ts0723_unavaible, Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else if (!ImageSaver.ensureDir(this.alerterValue)) {
            Toast.makeText(this.context, ResourceIds.Strings.ts0723_snap_fail, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (this.player.isRecording()) {
                this.player.setRecording(false);
                this.setRecVisible(false);
                Toast.makeText(this.context, this.getStringRes(ResourceIds.Strings.video_savets0723__in) + this.alerterValue, Toast.LENGTH_SHORT)
                        .show();
            } else {
                this.player.setRecording(true);
                this.setRecVisible(true);
            }

            return true;
        }
    }

    /**
     * REC is hidden at once. On the worker thread, recording stops first, then talk and any active
     * audio, then the stream. Play time is folded in, and eventHandler code 0 blanks the picture
     * if muted.
     */
    public void stopPlay() throws Exception {
        this.setRecVisible(false);
        (new Thread() {
            @Override
            public void run() {
                if (!VideoPlayView.this.beginSwitching()) {
                    return;
                }
                if (VideoPlayView.this.player.isRecording()) {
                    VideoPlayView.this.player.setRecording(false);
                }
                StreamPlayer player = VideoPlayView.this.player;
                if (player != null && player.talking) {
                    player.stopTalk();
                }
                if (VideoPlayView.this.player.isAudioActive()) {
                    VideoPlayView.this.player.stopTalk();
                }
                if (!VideoPlayView.this.player.isStreaming()) {
                    VideoPlayView.this.player.stop();
                }
                VideoPlayView.this.syncTime();
                VideoPlayView.this.switching = false;
                VideoPlayView.this.eventHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    public boolean isVisible() {
        return this.rootLayout.getVisibility() == View.VISIBLE;
    }

    public void setVisibility(int visibility) {
        this.rootLayout.setVisibility(visibility);
        this.videoView.setVisibility(visibility);
    }

    /**
     * The listener runs on the worker thread. If another switch job is running, beginSwitching
     * fails and the listener is not called at all.
     */
    public void stopPlay(PlayStopListener listener) {
        this.setRecVisible(false);
        (new Thread() {
            @Override
            public void run() {
                if (!VideoPlayView.this.beginSwitching()) {
                    return;
                }
                if (VideoPlayView.this.player.isRecording()) {
                    VideoPlayView.this.player.setRecording(false);
                }
                if (VideoPlayView.this.player.isAudioActive()) {
                    VideoPlayView.this.player.stopTalk();
                }
                if (!VideoPlayView.this.player.isStreaming()) {
                    VideoPlayView.this.player.stop();
                }
                VideoPlayView.this.syncTime();
                VideoPlayView.this.switching = false;
                listener.onStopped(VideoPlayView.this);
            }
        }).start();
    }

    /**
     * True only when a URL is set and the player reports STATE_PLAYING.
     */
    public boolean isConnected() {
        if (!this.isReady()) {
            return false;
        }

        return this.player.getPlayState() == STATE_PLAYING;
    }

    /**
     * Has no effect until a double-screen reply has been stored. Otherwise it updates the cached
     * Enable, shows the ControlView for 1 and hides it for anything else, and sends uiHandler 4
     * once capabilities are known.
     */
    public void setDoubleScreenEnable(int enable){
        if(this.doubleScreen!=null){
            if(this.doubleScreen.getValue()!=null){
                this.doubleScreen.getValue().Enable = enable;
                if (this.doubleScreen.getValue().Enable == 1) {
                    this.controlView.setVisibility(View.VISIBLE);
                } else {
                    this.controlView.setVisibility(View.GONE);
                }
                if(this.abilityLevel!=null){
                    this.uiHandler.sendEmptyMessage(4);
                }
            }
        }
    }

    /**
     * A non-empty playUrl is the condition used for readiness; eventHandler code 4 and
     * clearPlayNode clear it.
     */
    public boolean isReady() {
        return this.player != null && !TextUtils.isEmpty(this.player.playUrl);
    }

    @SuppressLint("InflateParams")
    public void setPrivacyView(boolean b){
        if(b){
            if(this.privacyView==null){
                this.privacyView = LayoutInflater.from(this.context).inflate(ResourceIds.Layouts.view_privacy,null);
                RelativeLayout.LayoutParams RP = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
                this.rootLayout.addView(this.privacyView,RP);
            }
        }else{
            if(this.privacyView!=null){
                if(this.privacyView.isAttachedToWindow()){
                    this.rootLayout.removeView(this.privacyView);
                    this.privacyView = null;
                }
            }
        }
    }

    public boolean hasDetector(){
        // Needs both the detector capability and a stored alerter reply, so it is false until
        // requestDevAlerter has answered.
        return this.getDevAbilityLevel()!=null&&this.getDevAbilityLevel().getValue()!=null&&this.getDevAbilityLevel().getValue().getEDetector()==1&&this.alerter!=null;
    }

    public void setSDKRecordListener(DeviceListener listener) {
        this.player.setDataListener(listener);
    }

    public boolean isDualLensDevice() {
        // playNode must be set by startPreview first.
        return this.playNode.dev_type == 8;
    }

    /**
     * Adds the player's counter into playTime and then resets the counter, so the same seconds are
     * not counted twice. For example, playTime 120 and a counter of 30 give 150, and the counter
     * restarts at 0.
     */
    public synchronized void syncTime() {
        this.updateCurrentTime();
        this.playTime += this.player.getPlayTime();
        this.player.resetPlayTime();
    }

    public boolean hasMotionSwitch(){
        // True only after the capability reply has Enable_MSwitch 1 and the light query has
        // answered.
        return this.getDevAbilityLevel()!=null&&this.getDevAbilityLevel().getValue()!=null&&this.getDevAbilityLevel().getValue().getEnable_MSwitch()==1&&this.getDevLightSwitch()!=null;
    }

    /**
     * Clears the URL string and the list data, stops recording, audio and the stream on the
     * caller's thread, then folds play time on a new thread. It sets switching directly rather
     * than through beginSwitching and ends with eventHandler code 4, which clears playUrl.
     */
    public void release() {
        this.url = "";
        Fara419VideoListResult result = this.videoList;
        if (result != null) {
            result.multiData = null;
        }
        if (this.player.isRecording()) {
            this.player.setRecording(false);
            this.setRecVisible(false);
        }
        if (this.player.isAudioActive()) {
            this.player.stopTalk();
        }
        if (!this.player.isStreaming()) {
            this.player.stop();
        }
        (new Thread() {
            @Override
            public void run() {
                VideoPlayView.this.switching = true;
                VideoPlayView.this.syncTime();
                VideoPlayView.this.switching = false;
                VideoPlayView.this.eventHandler.sendEmptyMessage(4);
            }
        }).start();
    }

    public boolean hasPrivacyEnabled(){
        // Requires the privacy capability and a privacy reply with a value, which only devices
        // shared by the current user request.
        return this.getDevAbilityLevel()!=null&&this.getDevAbilityLevel().getValue()!=null&&this.getDevAbilityLevel().getValue().getEnable_Privacy()==1&&this.privacy!=null&&this.privacy.getValue()!=null;
    }

    public boolean isRemoteEnabled(){
        return this.getDevAbilityLevel()!=null&&this.getDevAbilityLevel().getValue()!=null&&this.getDevAbilityLevel().getValue().getRemote()==1;
    }

    // ---- names Fara419PlayLayout calls these members by ----
    /** Preset position shown for this canvas; -1 = none. */
    public int playPosition = -1;
    /** Playback speed index (3 = normal, of seven) chosen in the speed menu. */
    public int speedIndex = 3;
    public int getSpeedIndex() { return speedIndex; }
    /**
     * Polling through this alias has the same side effects as getState.
     */
    public int getCameraState() { return getState(); }
    /**
     * Any exception from stopPlay is logged and not rethrown.
     */
    public void resetPlayer() { try { stopPlay(); } catch (Exception e) { Logger.error("resetPlayer", e); } }
    /** Connects again to the same device and stream (the state machine runs on the main looper). */
    public void reconnectAsync() { if (isReady()) player.refresh(); }
    /**
     * Calls pause, which toggles the player rather than only stopping it.
     */
    public void stopStream() { pause(); }
    public void startRecordIfReady() { refreshPlayer(); }
    /**
     * Only stops playback. The callback receives this view on the worker thread once the stop has
     * finished, and is not called if another switch job is running.
     */
    public void restartWithCallback(ValueCallback<VideoPlayView> callback) { stopPlay(callback::onValueReceived); }
    public void startRemotePlayback() { startPlayback(); }
    public void setScaleFull(boolean full) { setScale(full); }
    public void reloadAndPlay() { reloadPlayback(); }
    public boolean refreshRecordState() { return getRecordState(); }
    public DevDoubleScreen getDoubleScreen() { return getDevDoubleScreen(); }
    public int[] getStats() { return getStats2(); }
    public void setAudio(boolean on) { setAudioListening(on); }
    /**
     * Storage or directory failures show a toast; thrown exceptions are logged.
     */
    public void saveSnapshot() { try { capture(); } catch (Exception e) { Logger.error("saveSnapshot", e); } }
    public void captureToPath(String dir, CaptureCallback callback) throws Exception { capture(dir, callback); }
    /** True when this canvas (the second lens) has double-screen settings from the device. */
    public boolean isCameraDevice() { return getDevDoubleScreen() != null; }
}
