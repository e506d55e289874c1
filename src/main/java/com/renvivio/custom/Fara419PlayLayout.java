/*
 * Shows several live or recorded video streams at once in a paging view, where each page is a
 * RelativeLayout holding a square grid of VideoPlayView canvases. videoCanvases, channelStates and
 * channelTimes are parallel arrays indexed by the same global channel number. initChannels creates
 * the canvases, starts a preview for each node and then calls applyChannelMode, which posts a page
 * rebuild once the view has been measured. startPolling runs a background thread that reads each
 * visible canvas state, updates the reconnect timers and sends messages to uiHandler, which
 * updates status text and notifies the DeviceListener on the handler's thread. Touches on a page
 * select a channel, switch single-pane mode on a double tap, change the grid size on a pinch, and
 * send PTZ commands on a swipe.
 */
package com.renvivio.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.player.ResourceIds;
import app.alarm2.AuthCache;
import app.utils.NetworkUtils;
import app.player.view.CaptureCallback;
import app.player.view.ChannelTouchListener;
import app.player.view.DeviceListener;
import app.player.view.PageAdapter;
import app.player.view.SelectChangeListener;
import app.player.view.StreamState;
import app.player.view.ToastUtil;
import app.player.view.ValueCallback;
import app.player.view.VideoCallHangUpListener;
import app.player.view.VideoPlayView;
import app.player.stream.FrameDataCallback;
import app.stream.manager.StreamManager;

import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Source.TDateTime;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.renvivio.entity.SupportStreamType;

import java.util.List;
import java.util.Locale;

/**
 * 视频播放 多画面控件播放
 */
@SuppressLint("HandlerLeak")
public class Fara419PlayLayout extends Fara419CustomViewPager implements Runnable {

    /**
     * Called on each ACTION_DOWN that reaches PageTouchListener while passTouchEvents is false.
     * This includes overlay-hidden and double-screen modes, where the rest of the touch handling
     * is skipped.
     */
    public interface TouchDownListener {
        /**
         * touch 监听
         */
        void onTouchDown();
    }

    /**
     * onStopped is called by toggleStreamOrStop after it restarts a stopped or idle channel.
     * onNumSelected is called by setOnePageNum, even when the count does not change, and by
     * setOnePageOneNum with the value 1.
     */
    public interface SelectNumListener {
        void onStopped();

        void onNumSelected(int onepage);
    }

    /**
     * The listener is handed to each canvas's startPreview inside initChannels, so it has to be
     * set with setSnapCallListner before initChannels runs to reach those canvases.
     */
    public interface SnapCallListener {
        void onSnapResult(long handle, UserImgCompareInfo userImgCompareInfo, String snapInfoStr);
    }

    /**
     * Default value of subTransmitMode, which is copied into each canvas player's transmitMode.
     */
    public static final int SUB_TRANSMIT_MODE_2 = 2;
    /**
     * For this code and the two iris codes below, sendPtzCommand passes the caller's flag through
     * instead of AuthCache.ptzSpeed.
     */
    public static final int PTZ_SPEED_CTRL = 39;
    public static final int PTZ_IRIS_OPEN = 15;
    public static final int PTZ_IRIS_CLOSE = 16;
    public static final int CMD_PRESET_SET = 102;
    public static final int CMD_PRESET_GO = 201;
    public static final int STATUS_CONNECTING = 1;
    /**
     * A channel whose stored state equals this value is frozen: updateChannelState returns at once
     * for it, so its reconnect timer never runs.
     */
    public static final int STATUS_SWITCHING = 4;
    public static final int STATUS_BUFFER_8 = 8;
    public static final int STATUS_BUFFER_9 = 9;
    public static final int STATUS_BUFFER_12 = 12;
    public static final int STATUS_BUFFER_16 = 16;
    public static final int STATUS_BUFFER_25 = 25;
    /**
     * Values stored in channelStates and compared against getCameraState(); getStateText turns
     * them into display text.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final byte MODE_LIVE = 0;
    public static final byte MODE_PLAYBACK = 1;
    public static final byte MODE_RECORD = 2;
    public static final byte MODE_SNAP = 4;
    public static final byte MODE_TALK = 3;

    public static final byte MODE_STOP_ALL = 12;

    /**
     * updateChannelState stores these codes as they are and returns, so a channel with bad
     * credentials is never reset by the six-second retry timer.
     */
    private static final int ERR_USER = -101;
    private static final int ERR_PASSWORD = -102;
    private static final int ERR_REJECT_ACCESS = -111;

    public static final int ERR_CODE_A = -6151;
    /**
     * Handled like the credential errors in updateChannelState; getStateText shows no text for it,
     * and resumeOrStop still allows a privacy toggle in this state.
     */
    public static final int ERR_CODE_B = -6154;

    public static final int FLAG_ONE = 1;

    /**
     * PTZ
     */
    public static final byte PTZ_STOP = 0;
    /**
     * Direction codes passed to player.ptzControl. PageTouchListener maps a swipe to one of the
     * eight direction codes and sends PTZ_STOP on release.
     */
    public static final byte PTZ_LEFT = 11;
    public static final byte PTZ_RIGHT = 12;
    public static final byte PTZ_UP = 9;
    public static final byte PTZ_DOWN = 10;
    public static final byte PTZ_UP_LEFT = 35;
    public static final byte PTZ_UP_RIGHT = 36;
    public static final byte PTZ_DOWN_LEFT = 37;
    public static final byte PTZ_DOWN_RIGHT = 38;
    public static final byte PTZ_ZOOM_OUT = 6;
    public static final byte PTZ_ZOOM_IN = 5;
    public static final byte PTZ_FOCUS_NEAR = 7;
    public static final byte PTZ_FOCUS_FAR = 8;
    public static final byte PTZ_IRIS_CLOSE_DIR = 13;
    public static final byte PTZ_IRIS_OPEN_DIR = 14;

    /**
     * Per-channel state, always the same length as videoCanvases; rebuildPages copies the old
     * entries into a resized array.
     */
    public int[] channelStates;
    /**
     * Given to each canvas as its callback handler in initChannels, so it must be set before that
     * call.
     */
    public Handler refreshListHandler;
    public Fara419PageIndicatorView pageIndicatorView;// 页码
    public PageSelectListener pageChangeListener;
    public SelectNumListener selectNumListener;
    private SelectChangeListener selectChangeListener;
    private ChannelTouchListener channelTouchListener;
    /**
     * When true, the page touch listener hands each event to the page's own onTouchEvent and skips
     * selection, pinch and PTZ handling.
     */
    public boolean passTouchEvents;
    public PageAdapter pageAdapter;
    /**
     * Set by initChannels; passed to new canvases and used to restore the fit mode after a zoom or
     * a grid change.
     */
    private boolean fitScreen;
    /**
     * When true, the page touch handling below ACTION_DOWN and the selection highlight are both
     * disabled.
     */
    public boolean hideOverlay;
    /**
     * Forces two panes per page in initChannels and makes addCanvasesToLayout split the page
     * between canvases 0 and 1.
     */
    public boolean doubleScreen;
    public boolean hardwareDecode;
    /**
     * Finger spread recorded when a second pointer goes down. ACTION_MOVE compares currentDistance
     * against it with a 100 pixel threshold.
     */
    private float baseDistance;
    private float currentDistance;
    /**
     * One RelativeLayout per page, indexed by page number. rebuildPages writes to slots 0 to
     * pageCount-1, so the array must be reallocated to pageCount before a rebuild.
     */
    public RelativeLayout[] pageLayouts;
    public SnapCallListener snapCallListener;
    private Context activityContext;
    private TouchDownListener touchListener;
    private Application application;
    private Fara419SeekTimeBar seekTimeBar;
    private List<Fara419PlayNode> nodeList;
    public int lastPageIndex;
    public int screenMode;
    public ShowListener showListener;
    public DeviceListener stateChangeListener;
    public VideoCallHangUpListener videoCallHangUpListener;
    /**
     * Time in milliseconds of the first failure seen for each channel; 0 means no failure timer is
     * running.
     */
    public long[] channelTimes;
    /**
     * Pixels a finger must travel along an axis before a move counts as a PTZ swipe in that
     * direction.
     */
    public final int swipeThreshold = 120;
    public int pageCount = 0;
    /**
     * Panes per page. addCanvasesToLayout uses the floor of its square root as the row count, so 4
     * gives 2x2, 9 gives 3x3 and 16 gives 4x4.
     */
    public int onePageNums = 4;
    public int currentPage = 0;
    /**
     * Empty until initChannels, so loops over it do nothing before then.
     */
    public VideoPlayView[] videoCanvases = new VideoPlayView[0];
    /**
     * startPolling returns early while this is true, and the polling loop keeps running while it
     * stays true. setDelayedCheck and the exception path of StatusPollTask clear it.
     */
    private boolean isRunning = false;
    public int currentIndex = 0;
    /**
     * Tap counter for handleDoubleClick; it is reset by run() 200 ms after a first tap and by any
     * swipe.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;
    public float scaleFactor = 0;
    public float scaleBase = 0;
    public boolean isPaused = false;
    /**
     * Set when a double tap or a pinch expands one channel to fill the page. A double tap in this
     * mode restores previousOnePageNum.
     */
    public boolean isSinglePageMode = false;
    public boolean isLandscape = false;
    public boolean isDisplaying = false;
    /**
     * Flipped by tapping the already-selected channel in one-pane mode and reported through
     * onTiltStateChanged; setOnePageNum clears it on a grid change.
     */
    public boolean isAudioToggled = false;
    /**
     * setDelayedCheck uses this handler to schedule pollTask, and it cancels any pending run
     * first.
     */
    public Handler delayHandler = new Handler();
    public StatusPollTask pollTask = new StatusPollTask();
    /**
     * Runs this layout's run() 200 ms after a first tap, which ends the double-tap window.
     */
    public Handler clickHandler = new Handler();
    /**
     * viewWidth and viewHeight are zeroed by setLand and refilled from the measured size in the
     * runnable that setLand posts.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * Set by applyChannelMode for the recognised channel counts.
     */
    public int columnCount = 0;
    /**
     * Number of channels that may play. Loops that start or stop streams skip canvases at or past
     * this index, even when the grid holds more canvases.
     */
    public int totalChannels = 0;
    public boolean isDelayed = false;
    public int layoutMode = 0;
    public boolean autoPlay = true;
    /**
     * Copied into each new canvas's player; setIn_bSubTransmit changes it only for canvases
     * created afterwards.
     */
    public int subTransmitMode = 2;

    /**
     * UI线程执行操作
     */
    public Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Drops a channel index outside the current canvas array. stopAll sends an
                    // empty message 0, which lands here as channel 0 with state 0.
                    if (msg.arg1 >= videoCanvases.length) {
                        return;
                    }

                    String tStatusHead = "WIFI:";
                    // A node with dev_type 2 gets the "4G:" prefix; any other node gets "WIFI:".
                    if (videoCanvases[msg.arg1].playNode != null && videoCanvases[msg.arg1].playNode.dev_type == 2) {
                        tStatusHead = "4G:";
                    }

                    // The status line is the state text, plus the canvas stats only when
                    // connected, plus the network prefix only after the frame callback has set
                    // cameraChannel to something other than -1.
                    videoCanvases[msg.arg1].setSignalStatus(
                            getStateText(msg.arg2) + " "
                                    + (msg.arg2 == STATE_CONNECTED ? videoCanvases[msg.arg1].getStatsText() : "")
                                    + "  " + (videoCanvases[msg.arg1].cameraChannel == -1 ? "" : tStatusHead)
                                    , videoCanvases[msg.arg1].cameraChannel);
                    // Only the selected channel's state is forwarded to the listener, which keeps
                    // the toolbar tied to the highlighted pane.
                    if (currentIndex == msg.arg1) {
                        notifyStateChanged(msg.arg1, msg.arg2);
                    }
                    break;
                case 1:
                    if (stateChangeListener != null) {
                        stateChangeListener.onAlarmStateChanged(currentIndex, videoCanvases[currentIndex].hasMotionSwitch());
                    }
                    break;
                case 2:
                    if (stateChangeListener != null) {
                        stateChangeListener.onLightStateChanged(currentIndex, videoCanvases[currentIndex].hasPrivacyEnabled());
                    }

                    //更新隐私视图
                    if (doubleScreen && videoCanvases.length > 1) {
                        DevPrivacy tPri = videoCanvases[currentIndex].getDevPrivacy();
                        if (tPri != null && tPri.getValue() != null && tPri.getValue().Enable == 1) {
                            videoCanvases[1].setPrivacyView(true);
                        } else {
                            videoCanvases[1].setPrivacyView(false);
                        }
                    }

                    break;
                case 3:
                    if (stateChangeListener != null) {
                        stateChangeListener.onWiperStateChanged(currentIndex, videoCanvases[currentIndex].hasDetector());
                    }
                    break;
                case 4:
                    // Unlike the other cases, this one reports on canvas 1 rather than the
                    // selected canvas, and only in double-screen mode.
                    if (stateChangeListener != null && doubleScreen && videoCanvases.length > 1) {
                        stateChangeListener.onHeaterStateChanged(1, videoCanvases[1].isCameraDevice());
                    }

                    break;
                case 5:// 码流切换状态
                    // Cases 5 and 6 are skipped until the selected canvas has ability information.
                    if (stateChangeListener != null && videoCanvases[currentIndex].getDevAbilityLevel() != null) {
                        stateChangeListener.onStreamTypeChanged(currentIndex, videoCanvases[currentIndex].getStreamSupport());
                    }
                    break;
                case 6:// 遥控
                    if (stateChangeListener != null && videoCanvases[currentIndex].getDevAbilityLevel() != null) {
                        stateChangeListener.onMenuItemClicked(currentIndex, Fara419MenuBean.MenuType.RemoteControl, videoCanvases[currentIndex].isRemoteEnabled());
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Grid size saved by setOnePageOneNum before it switches to one pane, so a later double tap
     * can restore it.
     */
    public int previousOnePageNum = 1;
    /**
     * Time of the last PTZ move command; sendPtzCommand allows at most one move every 500 ms.
     */
    public long lastSnapTime = 0;
    /**
     * The pinch branch of ACTION_MOVE acts only while this equals 1; after a grid change it is set
     * back to -1, so one gesture changes the grid once.
     */
    public int pinchState = -1;
    /**
     * Set by any scroll-state change and cleared when a page is selected.
     */
    public boolean isPageScrolling = false;

    /**
     * Both constructors register PageChangeListener, which starts and stops channels as the user
     * pages.
     */
    public Fara419PlayLayout(Context paramContext) {
        super(paramContext);
        setOnPageChangeListener(new Fara419PlayLayout.PageChangeListener());
    }

    public Fara419PlayLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        setOnPageChangeListener(new Fara419PlayLayout.PageChangeListener());
    }

    /**
     * These static accessors let the inner listener classes and the polling thread read and write
     * the layout's private fields.
     */
    public static float getPinchDistance(Fara419PlayLayout activity, MotionEvent event) {
        return activity.calcPinchDistance(event);
    }

    public static void refreshPages(Fara419PlayLayout activity, boolean repositionCanvas) {
        activity.rebuildPages(repositionCanvas);
    }

    public static boolean isRunningOf(Fara419PlayLayout activity) {
        return activity.isRunning;
    }

    public static float getBaseDistance(Fara419PlayLayout activity) {
        return activity.baseDistance;
    }

    public static boolean setRunningOf(Fara419PlayLayout activity, boolean running) {
        activity.isRunning = running;
        return running;
    }

    public static Context getActivityContext(Fara419PlayLayout activity) {
        return activity.activityContext;
    }

    public static Application getAppInstance(Fara419PlayLayout activity) {
        return activity.application;
    }

    public static void updateChannelOf(Fara419PlayLayout activity, int channel, int status) {
        activity.updateChannelState(channel, status);
    }

    public static TouchDownListener getTouchCallbackOf(Fara419PlayLayout activity) {
        return activity.touchListener;
    }

    public static ChannelTouchListener getChannelTouchCallbackOf(Fara419PlayLayout activity) {
        return activity.channelTouchListener;
    }

    public static boolean isFitScreenOf(Fara419PlayLayout activity) {
        return activity.fitScreen;
    }

    public static int setClickCountOf(Fara419PlayLayout activity, int count) {
        activity.clickCount = count;
        return count;
    }

    public static float getCurrentDistance(Fara419PlayLayout activity) {
        return activity.currentDistance;
    }

    public static float setCurrentDistanceOf(Fara419PlayLayout activity, float distance) {
        activity.currentDistance = distance;
        return distance;
    }

    /**
     * Euclidean distance between pointers 0 and 1, so the event must carry at least two pointers;
     * for example, points (0,0) and (30,40) give 50.
     */
    private float calcPinchDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Resizes the canvas and state arrays to onePageNums * pageCount, rebuilds one page layout per
     * page, installs a new adapter and, when repositionCanvas is true, restarts the idle visible
     * channels and resets connected ones on other pages.
     */
    private void rebuildPages(boolean repositionCanvas) {
        // Clean existing page layouts
        if (pageLayouts != null) {
            for (int i = 0; i < pageLayouts.length; ++i) {
                if (pageLayouts[i] != null) {
                    pageLayouts[i].removeAllViews();
                }
            }
        }

        // For example, 6 channels at 4 per page give pageCount 2 and 8 canvases; the last 2 have
        // no node.
        int totalCanvases = onePageNums * pageCount;
        VideoPlayView[] newCanvases = new VideoPlayView[totalCanvases];
        int[] newStates = new int[totalCanvases];
        long[] newTimes = new long[totalCanvases];

        for (int idx = 0; idx < totalCanvases; ++idx) {
            // Existing canvases keep their player, state and timer. Extra slots get new canvases
            // in the idle state with a zero timer, and they get none of the stream index or
            // handlers that initChannels sets.
            if (idx < videoCanvases.length) {
                newCanvases[idx] = videoCanvases[idx];
                newStates[idx] = channelStates[idx];
                newTimes[idx] = channelTimes[idx];
            } else {
                newCanvases[idx] = new VideoPlayView(0, 0, activityContext, fitScreen, hideOverlay, false);
                newCanvases[idx].setRecIconVisible(hardwareDecode);
                newCanvases[idx].player.transmitMode = subTransmitMode;

                newStates[idx] = STATE_IDLE;
                newTimes[idx] = 0;
            }
            // Touch locking follows the orientation on every canvas, old or new.
            newCanvases[idx].setTouchLocked(isLandscape);
        }

        channelStates = newStates;
        channelTimes = newTimes;
        videoCanvases = newCanvases;

        // Rebuild each page layout
        for (int idx = 0; idx < videoCanvases.length; ++idx) {
            int pageIndex = idx / onePageNums;
            if (idx % onePageNums != 0) {
                continue;
            }
            RelativeLayout pageLayout = new RelativeLayout(activityContext);
            addCanvasesToLayout(pageLayout, pageIndex, onePageNums);
            pageLayout.setOnTouchListener(new Fara419PlayLayout.PageTouchListener());
            pageLayouts[pageIndex] = pageLayout;
        }

        PageAdapter adapter = new PageAdapter(pageLayouts);
        pageAdapter = adapter;
        setAdapter(adapter);
        // The page follows the selected channel; for example, index 5 with 4 per page gives page
        // 1.
        currentPage = currentIndex / onePageNums;

        // Visible channels below totalChannels that are ready but not connected, not in state 10
        // and not pendingRefresh are started through stopChannel. Connected channels on other
        // pages are reset so that only the visible page streams.
        if (repositionCanvas) {
            for (int i = 0; i < videoCanvases.length; ++i) {
                if (i < totalChannels) {
                    if (i >= currentPage * onePageNums && i < currentPage * onePageNums + onePageNums) {
                        if (!videoCanvases[i].isConnected() && videoCanvases[i].getCameraState() != 10
                                && videoCanvases[i].isReady() && !videoCanvases[i].pendingRefresh) {
                            stopChannel(i);
                        }
                    } else if (videoCanvases[i].isConnected()) {
                        try {
                            videoCanvases[i].setMute(false);
                            videoCanvases[i].resetPlayer();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }

        // setCurrentItem can fire onPageSelected, which selects the first channel of the page. The
        // saved index is reselected afterwards; for example, channel 5 is selected again after
        // page 1 has selected 4.
        int selectedIndex = currentIndex;
        setCurrentItem(currentPage);
        if (currentIndex != selectedIndex && selectedIndex < videoCanvases.length) {
            selectChannel(selectedIndex);
        }
        Fara419PageIndicatorView indicator = pageIndicatorView;
        if (indicator != null) {
            indicator.updateIndicator(currentPage, pageCount);
        }
    }

    /**
     * Positions the canvases of one page inside pageLayout and records each canvas's bounds for
     * hit testing. capacity is the number of panes per page.
     */
    public void addCanvasesToLayout(RelativeLayout pageLayout, int pageIdx, int capacity) {
        int width = viewWidth;
        int height = viewHeight;

        // Handle double-screen layout
        if (doubleScreen && videoCanvases.length >= 2) {
            if (isLandscape) {
                int halfWidth = (int) (width / 2.0D);
                pageLayout.addView(layoutCanvas(videoCanvases[0], 0, 0, halfWidth, height).getRootLayout());
                pageLayout.addView(layoutCanvas(videoCanvases[1], halfWidth, 0, halfWidth, height).getRootLayout());
            } else {
                int halfHeight = (int) (height / 2.0D);
                pageLayout.addView(layoutCanvas(videoCanvases[0], 0, 0, width, halfHeight).getRootLayout());
                pageLayout.addView(layoutCanvas(videoCanvases[1], 0, halfHeight, width, halfHeight).getRootLayout());
            }
            return;
        }
        int rows;
        int cellWidth;
        int cellHeight;

        // Both orientations use the same grid: rows is the floor of the square root of capacity,
        // and each cell is width/rows by height/rows; for example, 9 panes on 900x600 give 300x200
        // cells.
        if (isLandscape) {
            rows = (int) Math.sqrt(capacity);
            cellHeight = height / rows;
            cellWidth = width / rows;
            String tmpStr = "land , w:" + width + ",h" + height + ",rows:" + rows;
        } else {
            rows = (int) Math.sqrt(capacity);
            cellWidth = width / rows;
            cellHeight = height / rows;
            String tmpStr = "potrat , w:" + width + ",h" + height + ",rows:" + rows;
        }


        int col = 0;
        int row = 0;
        int startIndex = pageIdx * capacity;
        // Canvases are placed in row-major order, and the loop stops early at the end of the array
        // or at a null slot.
        for (int idx = startIndex; idx < startIndex + capacity; ++idx) {
            if (idx >= videoCanvases.length || videoCanvases[idx] == null) {
                break;
            }
            int left = col * cellWidth;
            int top = row * cellHeight;
            pageLayout.addView(layoutCanvas(videoCanvases[idx], left, top, cellWidth, cellHeight).getRootLayout());

            ++col;
            // The wrap test uses the global index, which stays aligned because each page starts at
            // a multiple of capacity. On page 1 of a 2x2 grid, indices 4 to 7 land at (0,0),
            // (1,0), (0,1) and (1,1).
            if ((idx + 1) % rows == 0) {
                ++row;
                col = 0;
            }
        }
    }

    /**
     * Returns the index of the visible canvas whose stored bounds contain the point, or -1 when
     * none does. Only canvases on currentPage are tested.
     */
    public int findCanvasAt(float touchX, float touchY) {
        StringBuilder sb = new StringBuilder();
        sb.append("currentPage:");
        sb.append(currentPage);
        sb.append(",pageNums:");
        sb.append(pageCount);
        sb.append(",currentPage * pageNums=");
        sb.append(currentPage * pageCount + onePageNums);
        // In right-to-left locales the x coordinate is mirrored against the view width, so a touch
        // at 100 on a 1000-pixel view is tested as 900.
        if (isRtl()) {
            touchX = getWidth() - touchX;
        }
        for (int i = 0; i < videoCanvases.length; ++i) {
            if (i >= currentPage * onePageNums && i < currentPage * onePageNums + onePageNums) {
                StreamState state = videoCanvases[i].streamState;
                sb.setLength(0);
                sb.append("x=");
                sb.append(touchX);
                sb.append(",-------------->");
                sb.append(i);
                sb.append("  ");
                sb.append(state.toString());
                if (touchX >= state.left && touchX <= state.right && touchY >= state.top && touchY <= state.bottom) {
                    sb.setLength(0);
                    sb.append("x=");
                    sb.append(touchX);
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Derives the layout direction from the default locale, not from the view's own resolved
     * direction.
     */
    private boolean isRtl() {
        Locale locale = Locale.getDefault();
        int dir = TextUtils.getLayoutDirectionFromLocale(locale);
        if (dir == View.LAYOUT_DIRECTION_RTL) {
            return true;
        }
        return false;
    }

    /**
     * Moves and sizes the canvas and stores the same rectangle in its streamState, which
     * findCanvasAt reads; for example, left 540 and width 540 give a right edge of 1080.
     */
    private VideoPlayView layoutCanvas(VideoPlayView canvas, int left, int top, int width, int height) {
        canvas.setPosition(left, top);
        canvas.setSize(width, height);
        StreamState state = canvas.streamState;
        state.left = left;
        state.right = left + width;
        state.top = top;
        state.bottom = top + height;
        return canvas;
    }

    /**
     * Called by the polling thread for each visible channel with its current camera state. It
     * drives a six-second retry: a failing channel is restarted through ChannelResetTask on
     * uiHandler.
     */
    private void updateChannelState(int channel, int status) {
        // Ignores a channel index beyond the state array.
        if (channel >= channelStates.length) {
            return;
        }
        if (channelStates[channel] == STATUS_SWITCHING) {
            return;
        }
        // Credential errors and ERR_CODE_B are recorded without starting the failure timer.
        if (status == ERR_USER || status == ERR_PASSWORD || status == ERR_CODE_B) {
            channelStates[channel] = status;
            return;
        }
        // When the stored state equals 12, a reset is posted on every poll, whatever the new
        // status.
        if (channelStates[channel] == 12) {
            uiHandler.post(new ChannelResetTask(channel));
        }
        long now = System.currentTimeMillis();
        // Any negative status or STATE_FAILED starts the timer, but only when no timer is running,
        // so the earliest failure time is kept.
        if (status < 0 || status == STATE_FAILED) {
            long last = channelTimes[channel];
            if (last == 0) {
                channelTimes[channel] = now;
            }
        }
        // Once more than 6000 ms have passed since the first failure, the timer is cleared, a
        // reset is posted and the channel is marked connecting. For example, a first failure at
        // 10000 ms and a poll at 16001 ms trigger a reset.
        long elapsed = now - channelTimes[channel];
        if (elapsed > 6000 && channelTimes[channel] != 0) {
            channelTimes[channel] = 0;
            uiHandler.post(new ChannelResetTask(channel));
            channelStates[channel] = STATE_CONNECTING;
        }
    }

    /**
     * Maps a channel state to localized text. STATE_CONNECTED and ERR_CODE_B give an empty string,
     * state 10 gives buffering text, 7 gives stop text, and any unlisted code falls back to the
     * connect-fail text.
     */
    public String getStateText(int status) {
        String text = "";
        switch (status) {
            case STATE_CONNECTING:
                text = activityContext.getString(ResourceIds.Strings.ts0723_connecting);
                break;
            case STATE_CONNECTED:

                break;
            case STATE_FAILED:
                text = activityContext.getString(ResourceIds.Strings.ts0723_connect_fail);
                break;
            case STATE_STOPPED:
                text = activityContext.getString(ResourceIds.Strings.ts0723_stop);
                break;
            case ERR_PASSWORD:
                text = activityContext.getString(ResourceIds.Strings.ts0723_passworderro);
                break;
            case ERR_USER:
                text = activityContext.getString(ResourceIds.Strings.ts0723_usererro);
                break;
            case ERR_REJECT_ACCESS:
                text = activityContext.getString(ResourceIds.Strings.ts0723_NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
                break;
            case STATE_IDLE:
                text = activityContext.getString(ResourceIds.Strings.rts0723_eady);
                break;
            case 10:
                text = activityContext.getString(ResourceIds.Strings.ts0723_buffering);
                break;
            case 7:
                text = activityContext.getString(ResourceIds.Strings.ts0723_stop);
                break;
            case ERR_CODE_B:
                break;
            default:
                text = activityContext.getString(ResourceIds.Strings.ts0723_connect_fail);
                break;
        }
        return text;
    }

    /**
     * Separate static mapping that needs no layout instance. Any status not listed keeps the stop
     * text set at the start, and 1 gives an empty string.
     */
    public static String getStatusText(Context context, int status) {
        String text = context.getString(ResourceIds.Strings.ts0723_stop);
        if (0 == status) {
            text = context.getString(ResourceIds.Strings.rts0723_eady);
        } else if (1 == status) {
            // 正在连接
            text = "";
        } else if (2 == status) {
            // 连接上
            text = context.getString(ResourceIds.Strings.ts0723_stop);
        } else if (3 == status) {
            // 连接失败
            text = context.getString(ResourceIds.Strings.ts0723_connect_fail);
        } else if (-10 == status) {
            // 无数据
            text = context.getString(ResourceIds.Strings.ts0723_no_data);
        } else if (-11 == status) {
            text = context.getString(ResourceIds.Strings.ts0723_exception_error);
        } else if (-12 == status) {
            // 不支持此设备
            text = context.getString(ResourceIds.Strings.ts0723_unsupport_device);
        } else if (-13 == status) {
            // 超过最大接入数
            text = context.getString(ResourceIds.Strings.ts0723_max_channel);
        } else if (-9 == status) {
            //网络异常
            text = context.getString(ResourceIds.Strings.ts0723_net_error);
        }
        return text;
    }

    /**
     * Click listener bound to one channel index; a click makes that channel the selected one.
     */
    public class ChannelClickListener implements View.OnClickListener {
        public int channel;

        public ChannelClickListener(int channel) {
            this.channel = channel;
        }

        @Override
        public void onClick(View view) {
            selectChannel(channel);
            Activity activity = (Activity) getActivityContext(Fara419PlayLayout.this);
        }
    }

    /**
     * Attached to every page layout by rebuildPages. It turns touches into channel selection,
     * double-tap zoom, pinch grid changes and PTZ swipes.
     */
    public class PageTouchListener implements View.OnTouchListener {
        private float startX;
        private float startY;
        /**
         * -1 means no swipe is active. Otherwise it holds the PTZ code last sent during this
         * gesture.
         */
        private byte swipeDirection = -1;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int pageNum = onePageNums;
            if (passTouchEvents) {
                return view.onTouchEvent(motionEvent);
            }

            if (getTouchCallbackOf(Fara419PlayLayout.this) != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                getTouchCallbackOf(Fara419PlayLayout.this).onTouchDown();
            }

            // Overlay-hidden and double-screen modes skip all gesture handling but still consume
            // the event.
            if (!hideOverlay && !doubleScreen) {
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        startX = motionEvent.getX();
                        startY = motionEvent.getY();
                        // A tap that misses every canvas is consumed and ignored.
                        int index = findCanvasAt(startX, startY);
                        if (index == -1) {
                            return true;
                        }
                        if (getChannelTouchCallbackOf(Fara419PlayLayout.this) != null) {
                            getChannelTouchCallbackOf(Fara419PlayLayout.this).onChannelTouch(index);
                        }

                        // A double tap on the selected channel resets the zoom when a single pane
                        // is zoomed, expands the channel to one pane from a grid, or otherwise
                        // restores the earlier grid size.
                        if (handleDoubleClick(index, previousOnePageNum)) {
                            if (onePageNums == 1 && videoCanvases[currentIndex].snapshotRenderer.isZoomed()) {
                                videoCanvases[currentIndex].snapshotRenderer.setFitScreen(isFitScreenOf(Fara419PlayLayout.this));
                            } else if (!isSinglePageMode) {
                                setOnePageOneNum(index);
                            } else {
                                setOnePageNum(previousOnePageNum);
                            }
                        }
                        // A tap on another channel selects it. A tap on the already-selected
                        // channel in one-pane mode flips isAudioToggled and reports it.
                        if (currentIndex != index) {
                            selectChannel(index);
                        } else if (onePageNums == 1) {
                            if (isAudioToggled) {
                                isAudioToggled = false;
                            } else {
                                isAudioToggled = true;
                            }
                            if (stateChangeListener != null) {
                                stateChangeListener.onTiltStateChanged(currentIndex, isAudioToggled);
                            }
                        }
                        break;
                    }
                    // A second finger records the starting spread. If it lands on the selected,
                    // connected canvas in one-pane mode, the ImageView switches to MATRIX scaling
                    // for manual zoom.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        if (getCanScroll()) {
                            if (motionEvent.getPointerCount() > 1) {
                                baseDistance = getPinchDistance(Fara419PlayLayout.this, motionEvent);
                                int index = findCanvasAt(motionEvent.getX(1), motionEvent.getY(1));
                                if (index == currentIndex && videoCanvases[currentIndex].getCameraState() == STATE_CONNECTED && onePageNums == 1) {
                                    videoCanvases[currentIndex].videoView.setScaleType(ImageView.ScaleType.MATRIX);
                                }
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (getCanScroll()) {
                            if (pinchState == 1) {
                                if (motionEvent.getPointerCount() > 1) {
                                    setCurrentDistanceOf(Fara419PlayLayout.this, getPinchDistance(Fara419PlayLayout.this, motionEvent));
                                    // Spreading more than 100 pixels zooms in one step (16 to 9, 9
                                    // to 4, 4 to single pane). Pinching more than 100 pixels zooms
                                    // out (4 to 9, 9 to 16). pinchState is then reset so each
                                    // gesture changes the grid only once.
                                    if (getCurrentDistance(Fara419PlayLayout.this) > getBaseDistance(Fara419PlayLayout.this) && getCurrentDistance(Fara419PlayLayout.this) - getBaseDistance(Fara419PlayLayout.this) > 100) {
                                        if (onePageNums == 4) {
                                            setOnePageOneNum(currentIndex);
                                        } else if (onePageNums == 16) {
                                            isSinglePageMode = false;
                                            setOnePageNum(9);
                                        } else if (onePageNums == 9) {
                                            isSinglePageMode = false;
                                            setOnePageNum(4);
                                        }
                                        pinchState = -1;
                                    } else if (getCurrentDistance(Fara419PlayLayout.this) < getBaseDistance(Fara419PlayLayout.this) && getBaseDistance(Fara419PlayLayout.this) - getCurrentDistance(Fara419PlayLayout.this) > 100) {
                                        if (onePageNums == 4) {
                                            isSinglePageMode = false;
                                            setOnePageNum(9);
                                        } else if (onePageNums == 9) {
                                            isSinglePageMode = false;
                                            setOnePageNum(16);
                                        }
                                        pinchState = -1;
                                    }
                                }
                            } else {
                                pinchState = -1;
                            }
                        } else {
                            // When paging is off, a one-finger move becomes a PTZ swipe. For
                            // example, from (100,100) to (300,150) only dx exceeds 120, giving
                            // PTZ_RIGHT; to (300,300) both axes exceed it, giving PTZ_DOWN_RIGHT.
                            // Clearing clickCount stops the swipe from counting as a tap.
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            if (y - startY > swipeThreshold) {
                                setClickCountOf(Fara419PlayLayout.this, 0);
                                if (x - startX > swipeThreshold) {
                                    swipeDirection = Fara419PlayLayout.PTZ_DOWN_RIGHT;
                                } else if (startX - x > swipeThreshold) {
                                    swipeDirection = Fara419PlayLayout.PTZ_DOWN_LEFT;
                                } else {
                                    swipeDirection = Fara419PlayLayout.PTZ_DOWN;
                                }
                            } else if (startY - y > swipeThreshold) {
                                setClickCountOf(Fara419PlayLayout.this, 0);
                                if (x - startX > swipeThreshold) {
                                    swipeDirection = Fara419PlayLayout.PTZ_UP_RIGHT;
                                } else if (startX - x > swipeThreshold) {
                                    swipeDirection = Fara419PlayLayout.PTZ_UP_LEFT;
                                } else {
                                    swipeDirection = Fara419PlayLayout.PTZ_UP;
                                }
                            } else if (x - startX > swipeThreshold) {
                                setClickCountOf(Fara419PlayLayout.this, 0);
                                swipeDirection = Fara419PlayLayout.PTZ_RIGHT;
                            } else if (startX - x > swipeThreshold) {
                                setClickCountOf(Fara419PlayLayout.this, 0);
                                swipeDirection = Fara419PlayLayout.PTZ_LEFT;
                            }

                            // The command is re-sent on each move event, and sendPtzCommand limits
                            // it to once per 500 ms.
                            if (swipeDirection != -1) {
                                sendPtzCommand(swipeDirection, 3);
                            }
                        }

                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        // Releasing or cancelling after a swipe sends PTZ_STOP once and ends the
                        // swipe.
                        if (swipeDirection != -1) {
                            sendPtzCommand(Fara419PlayLayout.PTZ_STOP, 0);
                            swipeDirection = -1;
                        }
                        break;
                    }
                }

                // Every event is also passed to the selected canvas's snapshot renderer; when the
                // renderer reports true, the layout's fit mode is applied again.
                if (videoCanvases[currentIndex].snapshotRenderer.handleTouch(videoCanvases[currentIndex].videoView, motionEvent, Fara419PlayLayout.this)) {
                    videoCanvases[currentIndex].snapshotRenderer.setFitScreen(isFitScreenOf(Fara419PlayLayout.this));
                }
            }

            // Always consumes the event, so the page layout never falls back to other listeners.
            return true;
        }
    }

    /**
     * Keeps streaming limited to the visible page: on each page change it starts that page's
     * channels, resets those elsewhere and selects the page's first channel.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            isPageScrolling = true;
        }

        @Override
        public void onPageSelected(int i) {
            isPageScrolling = false;
            currentPage = i;

            // Visible channels below totalChannels that are ready, not connected and not
            // pendingRefresh are started. Channels on other pages are reset when connected or when
            // the device reports busy.
            for (int nodeIndex = 0; nodeIndex < videoCanvases.length; ++nodeIndex) {
                if (nodeIndex >= currentPage * onePageNums &&
                        nodeIndex < (currentPage * onePageNums) + onePageNums) {
                    if (nodeIndex < totalChannels &&
                            !videoCanvases[nodeIndex].isConnected() && videoCanvases[nodeIndex].isReady()) {
                        if (!videoCanvases[nodeIndex].pendingRefresh) {
                            stopChannel(nodeIndex);
                        }
                    }
                } else if (videoCanvases[nodeIndex].isConnected() || videoCanvases[nodeIndex].isDeviceBusy()) {
                    try {
                        videoCanvases[nodeIndex].setMute(false);
                        videoCanvases[nodeIndex].resetPlayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The first channel of the new page becomes the selection; for example, page 2 with 4
            // per page selects channel 8.
            selectChannel(currentPage * onePageNums);
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(currentPage * onePageNums);
            }

            if (pageIndicatorView != null) {
                pageIndicatorView.updateIndicator(currentPage, pageCount);
            }

            // In one-pane mode the newly shown canvas is returned to the layout's fit mode, which
            // drops any zoom.
            if (onePageNums == 1) {
                videoCanvases[currentIndex].snapshotRenderer.setFitScreen(isFitScreenOf(Fara419PlayLayout.this));
            }
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }
    }

    /**
     * Stored and returned by the layout but never called from it.
     */
    public interface ShowListener {
        void onVisibleChanged(boolean isShow);

        void onAudioChanged(boolean isAudio);

        void onPtzChanged(boolean isPtz);
    }

    public interface PageSelectListener {
        void onPageChanged(int index);
    }

    /**
     * Scheduled by setDelayedCheck. It reports every ready canvas as stopped and resets its
     * player; an exception on one canvas clears isRunning, and the loop goes on to the rest.
     */
    public class StatusPollTask implements Runnable {

        @Override
        public void run() {
            for (int i = 0; i < videoCanvases.length; i++) {
                if (videoCanvases[i].isReady()) {
                    try {
                        if (stateChangeListener != null) {
                            stateChangeListener.onDeviceInfoChanged(i, STATE_STOPPED, "",
                                    String.valueOf(videoCanvases[i].streamType), onePageNums);
                        }
                        videoCanvases[i].resetPlayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                        setRunningOf(Fara419PlayLayout.this, false);
                    }
                }
            }
        }
    }

    /**
     * Posted to uiHandler by updateChannelState. It restarts the channel only when the canvas is
     * ready, marking it connecting and clearing its failure timer first.
     */
    public class ChannelResetTask implements Runnable {
        public int channelIndex;

        public ChannelResetTask(int i) {
            channelIndex = i;
        }

        public synchronized void resetChannel(int channelIndex) {
            if (videoCanvases[channelIndex].isReady()) {
                channelStates[channelIndex] = STATE_CONNECTING;
                channelTimes[channelIndex] = 0L;
                videoCanvases[channelIndex].restartPlayer();
            }
        }

        @Override
        public void run() {
            resetChannel(channelIndex);
        }
    }

    /**
     * Passed to restartWithCallback by stopAllChannels. When the canvas delivers its value,
     * stopChannel is posted to the view's message queue rather than run on the calling thread.
     */
    public class ChannelStopCallback implements ValueCallback<VideoPlayView> {
        public int chn;

        public ChannelStopCallback(int channel) {
            this.chn = channel;
        }

        @Override
        public void onValueReceived(VideoPlayView var1) {
            post(new Runnable() {
                @Override
                public void run() {
                    stopChannel(chn);
                }
            });
        }
    }


    /**
     * Binds the layout to the activity and its node list and creates one canvas per grid slot. A
     * null list finishes the activity and returns before any state is set up.
     */
    public void initChannels(final Activity activity, List<Fara419PlayNode> lists, int channelCount, boolean fitScreen) {
        this.fitScreen = fitScreen;
        this.activityContext = activity;
        this.application = activity.getApplication();

        if (lists == null) {
            activity.finish();
            return;
        }
        nodeList = lists;
        int nodeCount = lists.size();
        this.totalChannels = nodeCount;
        // Double-screen mode shows the overlay and fixes the grid at two panes per page.
        if (doubleScreen) {
            hideOverlay = false;
            onePageNums = 2;
        }

        // One node gives a single pane. An empty list plays no node but still sizes for 16
        // channels. pageCount is a ceiling division: 6 nodes at 4 per page give 5/4+1 = 2, and 16
        // channels at 4 per page give 15/4+1 = 4.
        if (nodeCount == 1) onePageNums = 1;
        else if (nodeCount == 0) this.totalChannels = 16;
        pageCount = (totalChannels - 1) / onePageNums + 1;
        currentPage = 0;
        currentIndex = 0;

        pageLayouts = new RelativeLayout[pageCount];
        videoCanvases = new VideoPlayView[onePageNums * pageCount];

        channelStates = new int[onePageNums * pageCount];
        channelTimes = new long[onePageNums * pageCount];
        // Every slot gets a canvas, including slots with no node. Only canvas 1 is flagged as the
        // second screen in double-screen mode, and each canvas gets its index, list handler and
        // uiHandler.
        for (int i = 0; i < onePageNums * pageCount; ++i) {
            videoCanvases[i] = new VideoPlayView(0, 0, activity, fitScreen, hideOverlay, i == 1 && doubleScreen);
            videoCanvases[i].setRecIconVisible(hardwareDecode);
            videoCanvases[i].setTouchLocked(isLandscape);
            videoCanvases[i].player.transmitMode = subTransmitMode;
            videoCanvases[i].setStreamIndex(i);
            videoCanvases[i].setCallbackHandler(refreshListHandler);
            videoCanvases[i].setUiHandler(uiHandler);
        }

        // A preview is started by list position, so canvas i plays node i; null entries leave
        // their slot idle.
        for (int idx = 0; idx < lists.size(); ++idx) {
            Fara419PlayNode node = lists.get(idx);
            if (node == null) {
                continue;
            }

            VideoPlayView canvas = videoCanvases[idx];
            canvas.setRecordSubDir(node.node.dwParentNodeId);
            canvas.startPreview(node.getName(), node.getConnParams(), node.getRoute(),
                    true, channelCount, node, snapCallListener);
        }

        // applyChannelMode posts a rebuild once the view is measured. The direct rebuild right
        // after it uses whatever viewWidth and viewHeight hold now, which may still be zero.
        applyChannelMode(this.totalChannels);
        rebuildPages(false);

        // 注册回调
        StreamManager.registerFrameCallback(new FrameDataCallback() {
            @Override
            public void onFrame(long handle, int frameInfo, byte[] data, int len) {
                try {
                    // The payload is decoded with the platform default charset. Only messages
                    // whose Operation equals 113 and which carry a Value object are acted on.
                    String ssDeta = new String(data);
                    String sTmpInfo = " received length:" + len + ",  " + ssDeta;
                    if (!TextUtils.isEmpty(ssDeta)) {
                        JSONObject sObj = JSON.parseObject(ssDeta);
                        if (sObj.getIntValue("Operation") == 113) {
                            JSONObject receiveInfo = sObj.getJSONObject("Value");
                            if (receiveInfo == null) {
                                return;
                            }

                            // A non-negative Signal is stored on the canvas whose player channel
                            // id equals the callback handle; this is what enables the network
                            // prefix in its status text.
                            int iChn = receiveInfo.getIntValue("Signal");
                            if (iChn >= 0) {
                                for (int i = 0; i < videoCanvases.length; i++) {
                                    if (videoCanvases[i].player != null &&
                                            videoCanvases[i].player.getChannelId() == handle) {
                                        videoCanvases[i].cameraChannel = iChn;
                                        break;
                                    }
                                }
                            }

                            // 通话挂断监听
                            int iSignal = receiveInfo.getIntValue("call_signal");
                            // A call_signal of 2 is forwarded as a hang-up.
                            if (iSignal == 2) {
                                if (videoCallHangUpListener != null) {
                                    videoCallHangUpListener.onHangUp();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFrameInfo(long handle, int msgType, long totalNum,
                                       int dwValue) {
            }
        });
    }

    /**
     * 设置画面
     */
    public void applyChannelMode(int channelCount) {
        // Records the requested count and, for 1, 4, 8, 9, 12 or 16, sets columnCount and
        // totalChannels; any other count leaves both unchanged. A count of 1 also enables
        // single-page mode.
        screenMode = channelCount;
        switch (channelCount) {
            case 4: {
                columnCount = 2;
                totalChannels = 4;
                break;
            }
            case 8: {
                columnCount = 2;
                totalChannels = 8;
                break;
            }
            case 9: {
                columnCount = 3;
                totalChannels = 9;
                break;
            }
            case 12: {
                columnCount = 3;
                totalChannels = 12;
                break;
            }
            case 16: {
                columnCount = 4;
                totalChannels = 16;
                break;
            }
            case 1: {
                columnCount = 1;
                totalChannels = 1;
                isSinglePageMode = true;
                break;
            }
        }
        // setLand posts a rebuild at the measured size, and setDelayedCheck(false, 0) cancels any
        // pending delayed stop.
        setLand(isLandscape);
        setDelayedCheck(false, 0);
    }

    /**
     * Applies the same start/stop policy as the reposition step of rebuildPages without
     * rebuilding: idle visible channels are started and connected channels on other pages are
     * reset.
     */
    public void refreshChannels() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (i < totalChannels) {
                if (i >= currentPage * onePageNums && i < currentPage * onePageNums + onePageNums) {
                    if (!videoCanvases[i].isConnected() && videoCanvases[i].getCameraState() != 10 && videoCanvases[i].isReady() && !videoCanvases[i].pendingRefresh) {
                        stopChannel(i);
                    }
                } else if (videoCanvases[i].isConnected()) {
                    // 停止其他页的画面
                    try {
                        videoCanvases[i].setMute(false);
                        videoCanvases[i].resetPlayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reports whether the selected canvas is playing.
     */
    public boolean isCurrentOpened() {
        return videoCanvases[currentIndex].isPlaying();
    }

    /**
     * 是否双击
     * @param channel 通道
     * @param pageNum 每页画面数
     * @return isDoubleClick
     */
    public boolean handleDoubleClick(int channel, int pageNum) {
        // Detects two taps on the already-selected channel. The first tap sets clickCount to 1 and
        // schedules run() in 200 ms to clear it. A second tap while the count is 1 and within 500
        // ms returns true; taps at 0 and 150 ms qualify, while a tap after 200 ms finds the count
        // cleared and starts over. pageNum is not read.
        if (clickCount == 0 && currentIndex == channel) {
            clickCount++;
            lastClickTime = System.currentTimeMillis();
            clickHandler.postDelayed(Fara419PlayLayout.this, 200);

        } else if (clickCount == 1 && currentIndex == channel) {
            if (System.currentTimeMillis() - lastClickTime < 500) {
                String tmpStr = "click~~~~~~!!!count is " + clickCount;
                return true;

            } else {
                clickCount = 0;
            }
        }

        return false;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public boolean isCurrentAudioOn() {
        return videoCanvases[currentIndex].isRecordingActive();
    }

    public boolean isCurrentPlaying() {
        return videoCanvases[currentIndex].isConnected();
    }

    public boolean isCurrentValid() {
        return videoCanvases[currentIndex].isReady();
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * True only when ability data, its value and Enable_Preset equal to 1 are all present.
     */
    public boolean isCurrentPreset() {
        return videoCanvases[currentIndex].getDevAbilityLevel() != null
                && videoCanvases[currentIndex].getDevAbilityLevel().getValue() != null
                && videoCanvases[currentIndex].getDevAbilityLevel().getValue().getEnable_Preset()
                == 1;
    }

    public SupportStreamType getCurrentStreamType() {
        return videoCanvases[currentIndex].getStreamSupport();
    }

    public void stopCurrent() {
        if (videoCanvases[currentIndex].isReady()) {
            stopChannel(currentIndex);
        }
    }

    /**
     * Puts the channel into the connecting state with a cleared failure timer, asks the canvas to
     * reconnect asynchronously and makes sure the polling thread is running.
     */
    public void stopChannel(int channelIndex) {
        videoCanvases[channelIndex].setMute(false);
        channelStates[channelIndex] = STATE_CONNECTING;
        channelTimes[channelIndex] = 0;
        videoCanvases[channelIndex].reconnectAsync();
        startPolling();
    }

    /**
     * 切换当前播放状态 预览/停止
     *
     * @return 是否开始预览
     */
    public boolean toggleStreamOrStop() {
        // A channel that is stopped or idle is started and the method returns true. Any other
        // state is marked stopped, its player is reset and it is muted, and the method returns
        // false; a failure in that path is logged and still returns false.
        if (videoCanvases[currentIndex].getCameraState() == STATE_STOPPED
                || videoCanvases[currentIndex].getCameraState() == STATE_IDLE) {
            stopChannel(currentIndex);
            if (selectNumListener != null) {
                selectNumListener.onStopped();
            }

            return true;
        } else {
            try {
                channelStates[currentIndex] = STATE_STOPPED;
                videoCanvases[currentIndex].resetPlayer();
                videoCanvases[currentIndex].setMute(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    /**
     * 重启指定通道
     *
     * @param channelIndex 通道
     */
    public void restartChannel(int channelIndex) {

        // In camera state 6 the stream is stopped. Otherwise the canvas is marked connecting,
        // stamped with the current time and playback starts.
        if (videoCanvases[channelIndex].getCameraState() == 6) {
            videoCanvases[channelIndex].stopStream();
        } else {
            videoCanvases[channelIndex].setMute(false);
            videoCanvases[channelIndex].playState = STATE_CONNECTING;
            videoCanvases[channelIndex].timestamp = System.currentTimeMillis();
            videoCanvases[channelIndex].startPlayback();
        }
    }

    /**
     * Restarts the selected channel in state 6 when it is ready. When it is connected, it starts
     * recording if the canvas is ready to.
     */
    public void retryCurrent() {
        if (videoCanvases[currentIndex].getCameraState() == 6) {
            if (videoCanvases[currentIndex].isReady()) {
                restartChannel(currentIndex);
            }
        } else if (videoCanvases[currentIndex].getCameraState() == STATE_CONNECTED) {
            try {
                videoCanvases[currentIndex].startRecordIfReady();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 设置通道数量
     *
     * @param channelCount 数量
     */
    public void setChannelMode(int channelCount) {
        applyChannelMode(channelCount);
    }

    /**
     * Covers only indices 0 to onePageNums-1, the first page, and only ready canvases below
     * totalChannels.
     */
    public void stopAllChannels() {
        for (int i = 0; i < onePageNums; i++) {
            if (i < totalChannels && videoCanvases[i].isReady()) {
                videoCanvases[i].restartWithCallback(new ChannelStopCallback(i));
            }
        }
    }

    /**
     * 开始录像
     *
     * @return 是否
     * @throws Exception e
     */
    public boolean startRecording() throws Exception {
        // Returns true after toggling recording on a connected canvas. A ready canvas that is not
        // connected shows a toast and returns false, and a canvas that is not ready returns false
        // silently.
        if (videoCanvases[currentIndex].isReady()) {
            if (videoCanvases[currentIndex].isConnected()) {
                videoCanvases[currentIndex].toggleRecord();
                return true;
            }
            ToastUtil.showResToast(activityContext, ResourceIds.Strings.ts0723_only_play_record);
        }

        return false;
    }

    /**
     * Calls clearPlayNode on every ready canvas on any page.
     */
    public void stopAllRecording() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (videoCanvases[i].isReady()) {
                videoCanvases[i].clearPlayNode();
            }
        }
    }

    /**
     * 设置当前播放时间
     *
     * @param channelIndex 通道
     * @param startTime    时间
     */
    public synchronized void setPlaybackTime(int channelIndex, TDateTime startTime) {
        // Returns when there are no canvases. Otherwise a ready canvas clears pendingRefresh,
        // syncs its time if connected, then restarts in the connecting state with a zero timestamp
        // from startTime.
        if (videoCanvases.length == 0) return;
        if (videoCanvases[channelIndex].isReady()) {
            videoCanvases[channelIndex].pendingRefresh = false;
            if (videoCanvases[channelIndex].isConnected()) {
                videoCanvases[channelIndex].syncTime();
            }

            videoCanvases[channelIndex].playState = STATE_CONNECTING;
            videoCanvases[channelIndex].timestamp = 0;
            videoCanvases[channelIndex].startTime = startTime;
            videoCanvases[channelIndex].startRemotePlayback();
        }
    }

    /**
     * Leaves manual MATRIX scaling by restoring the layout's fit mode, then resets the renderer
     * scale to 1.
     */
    public void resetScale() {
        if (videoCanvases[currentIndex].videoView.getScaleType() == ImageView.ScaleType.MATRIX) {
            videoCanvases[currentIndex].setScaleFull(fitScreen);
        }
        videoCanvases[currentIndex].snapshotRenderer.scale = 1.0F;
    }

    /**
     * 依次开启当前页画面
     */
    public void playVisiblePage() {
        // Starts the visible channels below totalChannels. Every canvas gets setMute(false), and
        // the repeated startPolling calls do nothing once polling runs.
        for (int i = 0; i < videoCanvases.length; i++) {
            if (i >= currentPage * onePageNums && i < currentPage * onePageNums + onePageNums && i < totalChannels) {
                stopChannel(i);
            }
            videoCanvases[i].setMute(false);
            startPolling();
        }
    }

    /**
     * Joins the fields with hyphens and no zero padding, so a single-digit month or day stays one
     * digit.
     */
    public String formatDate(TDateTime dateTime) {
        return dateTime.iYear + "-" + dateTime.iMonth + "-" + dateTime.iDay;
    }

    public void setSelectChangeListener(SelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    /**
     * Removes the selection highlight from every canvas before a new one is marked.
     */
    public void clearSelection() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (videoCanvases[i] != null) {
                videoCanvases[i].setSelectedBackground(false);
            }
        }
    }

    /**
     * 选定即将操作的屏幕坐标
     *
     * @param selectInx 屏幕索引
     */
    public void selectChannel(int selectInx) {
        // The selection listener fires only when the index changes, but the five device flags are
        // always pushed to stateChangeListener for the selected canvas.
        if (currentIndex != selectInx) {
            currentIndex = selectInx;
            if (selectChangeListener != null) {
                selectChangeListener.onSelectChanged(selectInx);
            }
        }

        if (stateChangeListener != null) {
            stateChangeListener.onAlarmStateChanged(selectInx, videoCanvases[selectInx].hasMotionSwitch());
            stateChangeListener.onLightStateChanged(selectInx, videoCanvases[selectInx].hasPrivacyEnabled());
            stateChangeListener.onWiperStateChanged(selectInx, videoCanvases[selectInx].hasDetector());
            stateChangeListener.onStreamTypeChanged(selectInx, videoCanvases[selectInx].getStreamSupport());
            stateChangeListener.onMenuItemClicked(selectInx, Fara419MenuBean.MenuType.RemoteControl, videoCanvases[selectInx].isRemoteEnabled());
        }

        // currentPage is re-read from the pager, so it matches the page actually shown.
        currentPage = getCurrentItem();

        clearSelection();
        // The highlight is drawn only in the normal grid, not in double-screen, overlay-hidden or
        // single-pane mode.
        if (!doubleScreen && !hideOverlay && !isSinglePageMode) {
            videoCanvases[selectInx].setSelectedBackground(true);
        }

        videoCanvases[selectInx].getRootLayout().bringToFront();
    }

    public void pauseCurrent() {
        if (videoCanvases[currentIndex].isReady()) {
            videoCanvases[currentIndex].reloadAndPlay();
        }
    }

    /**
     * Sends the full status for one channel. Stats text is sent only when connected, and the zoom
     * flag is true only in STATE_CONNECTED.
     */
    public void notifyStateChanged(int channel, int status) {
        String str = channel + "画面" + videoCanvases[channel].streamType + "状态是：" + status;
        if (stateChangeListener != null) {
            stateChangeListener.onDeviceInfoChanged(channel, status,
                    status == STATE_CONNECTED ? videoCanvases[channel].getStatsText() : "",
                    String.valueOf(videoCanvases[channel].streamType), onePageNums);
            stateChangeListener.onIrisStateChanged(channel, videoCanvases[channel].isRecordingActive());
            stateChangeListener.onZoomStateChanged(channel, status == STATE_CONNECTED);
            stateChangeListener.onPanStateChanged(channel, videoCanvases[channel].refreshRecordState());
            stateChangeListener.onFocusStateChanged(channel, videoCanvases[channel].isRecordingActive());
            stateChangeListener.onPositionChanged(channel, videoCanvases[channel].playPosition);
        }
    }

    /**
     * Runs stopChannelSafely over each index on the current page, whether or not it is below
     * totalChannels.
     */
    public void stopVisiblePage() {
        for (int i = currentPage * onePageNums; i < currentPage * onePageNums + onePageNums; i++) {
            stopChannelSafely(i);
        }
    }

    /**
     * Toggles the alerter only on a ready, connected selected canvas.
     */
    public void stopCurrentPlay() {
        if (videoCanvases[currentIndex].isReady() && videoCanvases[currentIndex].isConnected()) {
            videoCanvases[currentIndex].toggleAlerter();
        }
    }

    /**
     * 是否开启声音
     *
     * @return 是否
     */
    public boolean getAudio() {
        // False when the canvas is not ready; otherwise true unless the player reports its audio
        // muted.
        if (videoCanvases[currentIndex].isReady()) {
            return !videoCanvases[currentIndex].player.isAudioMuted();
        }
        return false;
    }

    /**
     * 获得通道监听
     *
     * @return 通道触摸监听
     */
    public ChannelTouchListener getChannelTouchListener() {
        return channelTouchListener;
    }

    /**
     * 当前通道
     *
     * @return 通道id
     */
    public long getCurrentCamrea() {
        return videoCanvases[currentIndex].player.getChannelId();
    }

    /**
     * 当前播放节点
     *
     * @return node
     */
    public Fara419PlayNode getCurrentNode() {
        return videoCanvases[currentIndex].playNode;
    }

    public List<Fara419PlayNode> getCurrentNodeList() {
        return nodeList;
    }

    public VideoPlayView getCurrentVideoCanvas() {
        return videoCanvases[currentIndex];
    }

    /**
     * 获取数据大小
     *
     * @return 数据大小
     */
    public long getDataCount() {
        return videoCanvases[currentIndex].getPlayTime();
    }

    public Fara419DevAbilityLevel getDevAbilityLevelInfo() {
        // Null when the selected slot holds no canvas.
        return videoCanvases[currentIndex] != null ? videoCanvases[currentIndex].getDevAbilityLevel() : null;
    }

    public DevDoubleScreen getDevDoubleScreen() {
        return videoCanvases != null && videoCanvases.length > 1 && videoCanvases[1] != null ?
                videoCanvases[1].getDoubleScreen() : null;
    }

    /**
     * 获取当前码流数值
     *
     * @return 数值
     */
    public int getIn_bSubTransmit() {
        return subTransmitMode;
    }

    /**
     * 当前位置
     *
     * @return index
     */
    public int getIndex() {
        return currentIndex;
    }

    public int getOnePageNums() {
        return onePageNums;
    }

    public Fara419PageIndicatorView getPageIndicatorView() {
        return pageIndicatorView;
    }

    /**
     * 返回播放速率
     *
     * @return int 数组
     */
    public int[] getPlayRate() {
        return videoCanvases[currentIndex].isReady() && videoCanvases[currentIndex].isConnected() ?
                videoCanvases[currentIndex].getStats() : null;
    }

    public Handler getRefreshListhandler() {
        return refreshListHandler;
    }

    public VideoPlayView getSecondVideoCanvas() {
        return videoCanvases != null && videoCanvases.length > 1 && videoCanvases[1] != null ?
                videoCanvases[1] : null;
    }

    public ShowListener getShowListener() {
        return showListener;
    }

    public DeviceListener getStateChangeListener() {
        return stateChangeListener;
    }

    public int getStreamType() {
        // Falls back to 1 when the selected slot holds no canvas.
        return videoCanvases[currentIndex] != null ? videoCanvases[currentIndex].getStreamType() : 1;
    }

    public TouchDownListener getTouchListener() {
        return touchListener;
    }

    public int gettotal() {
        return totalChannels;
    }

    /**
     * @param channelIndex 通道
     */
    public void stopChannelSafely(int channelIndex) {
        // Skips canvases that are already connecting. Otherwise it syncs the time before
        // restarting through stopChannel, and any exception is logged.
        if (videoCanvases[channelIndex].isReady()
                && videoCanvases[channelIndex].getCameraState() != STATE_CONNECTING) {
            try {
                if (videoCanvases[channelIndex].isReady()) {
                    videoCanvases[channelIndex].syncTime();
                    stopChannel(channelIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void setAudioForAll() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (currentIndex != i) {
                videoCanvases[i].setAudio(false);
            } else {
                // The current canvas's audio is toggled from its sound state, and all other
                // canvases are forced off.
                if (videoCanvases[i].isRecordingActive()) {
                    videoCanvases[i].setAudio(false);
                } else {
                    videoCanvases[i].setAudio(true);
                }
            }
        }
    }

    public void setIn_bSubTransmit(int channelMode) {
        subTransmitMode = channelMode;
    }

    public void setIndex(int index) {
        this.currentIndex = index;
    }

    /**
     * Only the selected canvas takes the requested audio setting; all others are turned off.
     */
    public void setIsAudio(boolean isAudio) {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (currentIndex != i) {
                videoCanvases[i].setAudio(false);
            } else {
                videoCanvases[i].setAudio(isAudio);
            }

        }
    }

    /**
     * 设置屏幕放向
     *
     * @param isLand 是否横向
     */
    public void setLand(boolean isLand) {
        // Size fields are zeroed and the rebuild is posted to run later on the view's message
        // queue. The posted runnable reads the measured size, rebuilds with repositioning and
        // reselects the current channel.
        isLandscape = isLand;
        viewHeight = 0;
        viewWidth = 0;
        post(new Runnable() {
            @Override
            public void run() {
                viewHeight = getHeight();
                viewWidth = getWidth();
                refreshPages(Fara419PlayLayout.this, true);
                selectChannel(currentIndex);
            }
        });
    }

    public void setLightValue(int num) {
        if (videoCanvases[currentIndex].isReady() && videoCanvases[currentIndex].isConnected()) {
            videoCanvases[currentIndex].toggleLightSwitch(num);
        }
    }

    /**
     * Restores the fit mode before asking the selected canvas to switch to the given stream type.
     */
    public void setMediaStreamType(int streamType) {
        if (videoCanvases[currentIndex] != null) {
            videoCanvases[currentIndex].snapshotRenderer.setFitScreen(fitScreen);
            videoCanvases[currentIndex].switchChannel(streamType);
        }
    }

    public void setOnSelectNumListener(SelectNumListener listener) {
        this.selectNumListener = listener;
    }

    /**
     * 设置播放画面数量
     *
     * @param onepage 数量
     */
    public void setOnePageNum(int onepage) {
        // Listeners hear of every request, but the grid is rebuilt only when the count changes.
        // For example, 9 channels at 4 per page give (9-1)/4+1 = 3 pages. The old layouts are
        // emptied and the array is reallocated because rebuildPages writes one slot per page. An
        // index past the last channel is clamped; for example, 10 with 9 channels becomes 8.
        int originalCurrentIndex = currentIndex;
        videoCanvases[originalCurrentIndex].snapshotRenderer.setFitScreen(fitScreen);

        if (selectNumListener != null) {
            selectNumListener.onNumSelected(onepage);
        }

        if (onepage != this.onePageNums) {
            isSinglePageMode = false;
            this.onePageNums = onepage;
            this.pageCount = (totalChannels - 1) / onepage + 1;
            isAudioToggled = false;
            if (stateChangeListener != null) {
                stateChangeListener.onTiltStateChanged(originalCurrentIndex, false);
            }

            for (int i = 0; i < pageLayouts.length; i++) {
                pageLayouts[i].removeAllViews();
            }
            pageLayouts = new RelativeLayout[pageCount];

            rebuildPages(true);
            if (originalCurrentIndex > totalChannels - 1) {
                originalCurrentIndex = totalChannels - 1;
            }
            this.currentIndex = originalCurrentIndex;
            this.selectChannel(originalCurrentIndex);
        }

    }

    /**
     * 重置画面样式
     *
     * @param channel 通道
     */
    public void setOnePageOneNum(int channel) {
        // The canvas count stays the same because pageCount is multiplied by the old panes per
        // page; for example, 3 pages of 4 become 12 single-pane pages. currentIndex is set before
        // the rebuild, so currentPage equals the chosen channel.
        isSinglePageMode = true;
        this.previousOnePageNum = this.onePageNums;
        this.onePageNums = 1;
        if (selectNumListener != null) {
            selectNumListener.onNumSelected(1);
        }
        this.pageCount = this.pageCount * this.previousOnePageNum;

        this.currentIndex = channel;

        for (int i = 0; i < pageLayouts.length; i++) {
            pageLayouts[i].removeAllViews();
        }
        pageLayouts = new RelativeLayout[pageCount];

        rebuildPages(true);
        String sTmp = "canvas length=" + videoCanvases.length + ",onePageNums=" + onePageNums + ",pageNums=" + pageCount + ",currentPage=" + currentPage + ",index=" + channel;
        this.selectChannel(channel);
    }

    /**
     * Sets audio listening on the selected canvas only when it is ready.
     */
    public void setPPT(boolean isPPT) {
        if (videoCanvases[currentIndex].isReady()) {
            videoCanvases[currentIndex].setAudioListening(isPPT);
        }
    }

    public void setPageChangeListener(PageSelectListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setPageIndicatorView(Fara419PageIndicatorView indicatorView) {
        this.pageIndicatorView = indicatorView;
    }

    public void setRefreshListhandler(Handler handler) {
        this.refreshListHandler = handler;
    }

    public void setRun(boolean isRun) {
        this.isRunning = isRun;
    }

    /**
     * 设置屏幕比例
     *
     * @param isFull 是否填充屏幕
     */
    public void setScreenScale(boolean isFull) {
        videoCanvases[currentIndex].setScaleFull(isFull);
    }

    public void setShowListener(ShowListener listener) {
        this.showListener = listener;
    }

    public void setSnapCallListner(SnapCallListener listener) {
        this.snapCallListener = listener;
    }

    public void setStateChangeListener(DeviceListener listener) {
        this.stateChangeListener = listener;
    }

    public void setTouchListener(TouchDownListener touchDownListener) {
        this.touchListener = touchDownListener;
    }

    public void setVideoCallHangUpListener(VideoCallHangUpListener listener) {
        this.videoCallHangUpListener = listener;
    }

    public void settotal(int total) {
        this.totalChannels = total;
    }

    /**
     * 停止画面
     */
    public void stopAll() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (videoCanvases[i].isReady()) {
                try {
                    channelStates[i] = STATE_STOPPED;
                    videoCanvases[i].setMute(false);
                    videoCanvases[i].resetPlayer();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        uiHandler.sendEmptyMessage(0);
    }

    /**
     * 在后台线程停止所有画面，完成后通知 handler
     *
     * @param handler 完成回调
     */
    public void stopAllAsync(final Handler handler) {
        // Runs on a new thread: each ready canvas is marked stopped, muted and time-synced, and
        // message 0 is sent to the given handler when the loop ends.
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < videoCanvases.length; i++) {
                    if (videoCanvases[i].isReady()) {
                        try {
                            channelStates[i] = STATE_STOPPED;
                            videoCanvases[i].setMute(true);
                            videoCanvases[i].syncTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * 停止指定画面
     *
     * @param channelIndex 画面序列
     */
    public void stopChannelAsync(int channelIndex) {
        // The state is set and reported at once on the calling thread, while the player reset runs
        // on a background thread that may finish later.
        channelStates[channelIndex] = STATE_STOPPED;
        new Thread() {
            @Override
            public void run() {
                if (videoCanvases[channelIndex].isReady()) {
                    try {
                        videoCanvases[channelIndex].resetPlayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        notifyStateChanged(channelIndex, channelStates[channelIndex]);
    }

    /**
     * 延时停止所有画面
     *
     * @param isDelayed 是否
     * @param delay     时长
     */
    public void setDelayedCheck(boolean isDelayed, int delay) {
        // Always cancels a pending pollTask. When isDelayed is true, it also ends the polling loop
        // and schedules pollTask after delay milliseconds.
        this.isDelayed = isDelayed;
        delayHandler.removeCallbacks(pollTask);
        if (isDelayed) {
            isRunning = false;
            delayHandler.postDelayed(pollTask, delay);
        }
    }

    /**
     * 停止当前通道
     */
    public void stopCurrentChannel() {
        stopChannelAsync(currentIndex);
    }

    /**
     * 设置所有画面
     */
    public void setDirectionAll(int dip, int flag) {
        // The selected canvas switches between talking and push-to-talk audio with the given
        // arguments; every other canvas stops listening.
        for (int i = 0; i < videoCanvases.length; i++) {
            if (currentIndex != i) {
                videoCanvases[i].setAudioListening(false);
            } else {
                if (videoCanvases[i].player.talking) {
                    videoCanvases[i].setAudioListening(false);
                } else {
                    videoCanvases[i].setPptAudio(true, dip, flag);
                }
            }
        }
    }

    /**
     * The selected canvas's listening is set to the opposite of isRecordingActive(); every other
     * canvas stops listening.
     */
    public void stopOtherAudio() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (currentIndex != i) {
                videoCanvases[i].setAudioListening(false);
            } else {
                if (videoCanvases[i].isRecordingActive()) {
                    videoCanvases[i].setAudioListening(false);
                } else {
                    videoCanvases[i].setAudioListening(true);
                }

            }
        }
    }

    /**
     * Sets audio on the selected canvas only when it is ready.
     */
    public void setMuted(boolean paused) {
        if (videoCanvases[currentIndex].isReady()) {
            videoCanvases[currentIndex].setAudioEnabled(paused);
        }
    }

    /**
     * Toggles talk on the selected canvas from the player's talking flag and turns talk off on
     * every other canvas.
     */
    public void toggleAudioPlay() {
        for (int i = 0; i < videoCanvases.length; i++) {
            if (currentIndex != i) {
                videoCanvases[i].setAudioTalk(false);
            } else {
                if (videoCanvases[i].player.talking) {
                    videoCanvases[i].setAudioTalk(false);
                } else {
                    videoCanvases[i].setAudioTalk(true);
                }
            }
        }
    }

    /**
     * Acts only on a connected selected canvas. A move is sent at most once per 500 ms, so moves
     * at 0, 300 and 600 ms send commands at 0 and 600. Iris and speed codes use the caller's flag,
     * and other moves use AuthCache.ptzSpeed. PTZ_STOP is never throttled.
     */
    public void sendPtzCommand(int direction, int flag) {
        if (videoCanvases[currentIndex].isConnected()) {
            if (direction != PTZ_STOP) {
                if (System.currentTimeMillis() - lastSnapTime > 500) {
                    lastSnapTime = System.currentTimeMillis();
                    if (direction == PTZ_IRIS_OPEN || direction == PTZ_IRIS_CLOSE || direction == PTZ_SPEED_CTRL) {
                        videoCanvases[currentIndex].player.ptzControl(direction, flag);
                    } else {
                        videoCanvases[currentIndex].player.ptzControl(direction, AuthCache.ptzSpeed);
                    }
                }
            } else {
                videoCanvases[currentIndex].player.ptzControl(direction, flag);
            }
        }
    }

    /**
     * Toggles privacy on a ready canvas that is connected or in the ERR_CODE_B state.
     */
    public void resumeOrStop() {
        if (videoCanvases[currentIndex].isReady()) {
            if (videoCanvases[currentIndex].isConnected()
                    || videoCanvases[currentIndex].getCameraState() == ERR_CODE_B) {
                videoCanvases[currentIndex].togglePrivacy();
            }
        }
    }

    /**
     * Saves a snapshot from a connected canvas. A ready but unconnected canvas shows a toast, and
     * a canvas that is not ready does nothing.
     */
    public void takeSnapshot() throws Exception {
        if (videoCanvases[currentIndex].isReady()) {
            if (videoCanvases[currentIndex].isConnected()) {
                videoCanvases[currentIndex].saveSnapshot();
            } else {
                Toast.makeText(activityContext, ResourceIds.Strings.ts0723_only_play_snap, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 截图回调
     *
     * @throws Exception e
     */
    public void takeSnapshotWith(CaptureCallback callback) throws Exception {
        // Same checks as takeSnapshot, but the capture goes through captureToPath with the
        // canvas's alerterField and the callback.
        if (videoCanvases[currentIndex].isReady()) {
            if (videoCanvases[currentIndex].isConnected()) {
                videoCanvases[currentIndex].captureToPath(videoCanvases[currentIndex].alerterField, callback);
            } else {
                Toast.makeText(activityContext, ResourceIds.Strings.ts0723_only_play_snap, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The callback always gets a result: the capture, the snapshot-only string resource id when
     * not connected, or 0 when not ready.
     */
    public void takeSnapshotCallback(CaptureCallback callback) throws Exception {
        if (videoCanvases[currentIndex].isReady()) {
            if (videoCanvases[currentIndex].isConnected()) {
                videoCanvases[currentIndex].capturePng(videoCanvases[currentIndex].alerterField, callback);
            } else {
                callback.onResult(ResourceIds.Strings.ts0723_only_play_snap);
            }
        } else {
            callback.onResult(0);
        }
    }

    /**
     * Target of clickHandler; clearing the count closes the double-tap window.
     */
    @Override
    public void run() {
        clickCount = 0;
    }

    /**
     * 开启状态轮询
     */
    public void startPolling() {
        // Returns when polling is already marked running. The thread loops while isRunning stays
        // true and locks the array object that videoCanvases held when the thread started.
        if (isRunning) {
            return;
        }
        isRunning = true;
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (videoCanvases) {
                        while (isRunningOf(Fara419PlayLayout.this)) {
                            // 网络断开
                            if (!NetworkUtils.isConnected(getAppInstance(Fara419PlayLayout.this))) {
                                // While the network is reported disconnected, the pass is skipped
                                // and the loop checks again.
                                continue;
                            }
                            if (videoCanvases == null) {
                                continue;
                            }

                            // Each pass covers only the current page. For each channel it updates
                            // the failure timer and posts the state to uiHandler, sleeping 500 ms
                            // in one-pane mode and 100 ms otherwise, so a full 2x2 pass takes
                            // about 400 ms.
                            int start = currentPage * onePageNums;
                            for (int i = start; i < start + onePageNums; ) {
                                if (i >= videoCanvases.length && i >= totalChannels) {
                                    break;
                                }
                                // A null slot ends the pass early.
                                if (videoCanvases[i] == null) {
                                    break;
                                }
                                int state = videoCanvases[i].getCameraState();
                                updateChannelOf(Fara419PlayLayout.this, i, state);
                                Message mMessage = new Message();
                                mMessage.what = 0;
                                mMessage.arg1 = i;
                                mMessage.arg2 = state;
                                uiHandler.sendMessage(mMessage);
                                if (onePageNums == 1) {
                                    Thread.sleep(500);

                                } else if (onePageNums == 4) {
                                    Thread.sleep(100);

                                } else {
                                    Thread.sleep(100);

                                }
                                ++i;
                            }

                        }
                    }


                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }

        }.start();

    }

}
