/*
 * Plays live video for a list of camera nodes delivered by intent and surrounds the player layout
 * with controls for pane count, stream quality, PTZ and presets, two-way talk, video calls,
 * recording, snapshots and service warnings. readIntentExtras picks the first node and starts the
 * flow and cloud-order checks. setupViews then sets the layout's overlay and double-screen flags
 * before calling initMenu, initViews and initListeners, whose last step starts the channels.
 * Player callbacks add, remove or restyle menu items and sync the stream radios, while click and
 * touch handlers turn taps into player commands. The current node, stream type, talk state and
 * talk route are fields shared across these paths.
 */
package com.ValneRel.project.activity.video;

import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.cloudStorage.Fara419PayYunServiceActivity;
import com.ValneRel.project.activity.config.list.Fara419DvrSetActivity;
import com.ValneRel.project.listadapter.Fara419MenuAdapter;
import com.ValneRel.project.listadapter.PrePointAdapter;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.Source.MediaTalkInfo;
import com.Player.Source.TDateTime;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvivio.custom.DevAlerter;
import com.renvivio.custom.DevDoubleScreen;
import com.renvivio.custom.DevLightSwitch;
import com.renvivio.custom.DevPrivacy;
import com.renvivio.custom.Fara419DevAbilityLevel;
import com.renvivio.custom.Fara419MenuBean;
import com.renvivio.custom.Fara419PlayLayout;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419ReqDevAbilityLevel;
import com.renvivio.entity.CloudOrder;
import com.renvivio.entity.FlowInfo;
import com.renvivio.entity.SupportStreamType;
import com.farsi.valnerel.R;

import app.common.dialog.SelectDialog;
import app.state.NodeHolder;
import app.model.PrePoint;
import app.model.PrePointAdapter2;
import app.talk.CameraTalkSession;
import app.base.permission.PermissionCallback;
import app.base.permission.PermissionCallbackAdapter;
import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.player.util.AsyncExecutor;
import app.player.view.CaptureCallback;
import app.player.view.DeviceListener;
import app.player.view.ToastUtil;
import app.player.view.VideoPlayView;
import app.player.cloud.client.ApiClient;
import common.sdk.client.DeviceClient;
import app.common.util.DebugLog;
import app.player.stream.Logger;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放界面
 */
public class Fara419PlayActivity extends Fara419WithBackActivity {

    private static final int STATE_DEFAULT = 0;
    private static final int STATE_ACTIVE = 1;

    /**
     * Request codes that tag each runtime permission request: record and snapshot ask for storage,
     * talk for the microphone and video call for the camera.
     */
    private static final int REQUEST_RECORD_PERMISSION = 256;
    private static final int REQUEST_SNAPSHOT_PERMISSION = 257;
    private static final int REQUEST_TALK_PERMISSION = 258;
    private static final int REQUEST_CAMERA_PERMISSION = 259;

    private static final int DIALOG_DURATION_MS = 10000;
    /**
     * Stream type values passed to the player. The portrait quality radios map sub to the first
     * button, main to the second and super to the third.
     */
    private static final int STREAM_TYPE_MAIN = 0;
    private static final int STREAM_TYPE_SUB = 1;
    private static final int STREAM_TYPE_SUPER = 3;

    /**
     * Application object, set in readIntentExtras and read only to look up all nodes when opening
     * remote control.
     */
    private Fara419MyApplication app;

    /**
     * Player layout that owns the video canvases; almost every control here ends in a call into
     * it.
     */
    @BindView(R.id.a2h)
    public Fara419PlayLayout playLayout;

    @BindView(R.id.wn)
    public ImageView btnSetting;
    /**
     * Created lazily by initPrePoints the first time the PTZ panel opens; toggleEditMode and the
     * preset-clear button assume it already exists.
     */
    private PrePointAdapter prePointAdapter;
    public Fara419MenuAdapter menuAdapter;
    @BindView(R.id.a03)
    public RecyclerView layoutMenu2;
    @BindView(R.id.a01)
    public View layoutStream;
    @BindView(R.id.a04)
    public View layoutPtz;
    @BindView(R.id.a02)
    public View layout_light_lamp;
    @BindView(R.id.a05)
    public View layoutTalk;

    @BindView(R.id.a5z)
    public ImageButton btnSnap;
    @BindView(R.id.a5y)
    public ImageButton btnRecord;
    @BindView(R.id.wr)
    public ImageButton btnTalk;
    @BindView(R.id.w9)
    public ImageButton btnAudio;
    @BindView(R.id.a56)
    public TextView title;
    @BindView(R.id.a58)
    public View title_layout;
    @BindView(R.id.a_d)
    public TextView tv_warning;
    @BindView(R.id.dn)
    public ImageButton btnRecordLand;
    @BindView(R.id.q_)
    public ImageButton btnAudioLand;
    @BindView(R.id.qb)
    public ImageButton btnTalkLand;
    @BindView(R.id.et)
    public ConstraintLayout cl_parent;
    @BindView(R.id.yy)
    public View ib_exit_full_screen;

    @BindView(R.id.lp)
    public View ll_land_control_layout1;
    @BindView(R.id.lq)
    public View ll_land_control_layout2;
    @BindView(R.id.m_)
    public LinearLayout ll_talk_press_land;

    @BindView(R.id.a14)
    public View ll_menu;
    /**
     * Found by id in initViews rather than bound by annotation, like rgLandStream. setTalkMode and
     * the landscape handlers need initViews to have run first.
     */
    public RelativeLayout rlLandStream;

    @BindView(R.id.a44)
    public SeekBar seekBarLight;
    @BindView(R.id.sg)
    public SeekBar seekPTZ;
    @BindView(R.id.a9m)
    public TextView tv_ptz_length;
    /**
     * Nodes from the intent, in pane order. The selection listener indexes into this list with the
     * pane index, so panes past its size have no node.
     */
    private List<Fara419PlayNode> nodes;
    /**
     * Node of the selected pane. It starts as the first node and is replaced whenever the
     * selection listener gets an index inside the list.
     */
    private Fara419PlayNode currentNode;
    public RadioGroup rgLandStream;

    @BindView(R.id.a3i)
    public RadioGroup rg_light;

    @BindView(R.id.a3c)
    public RadioButton rb_stream1;
    @BindView(R.id.a3d)
    public RadioButton rb_stream2;
    @BindView(R.id.a3e)
    public RadioButton rb_stream3;

    @BindView(R.id.a8c)
    public RadioButton ts0723rbMainStream;
    @BindView(R.id.a8a)
    public RadioButton ts0723rbSubStream;
    @BindView(R.id.a8b)
    public RadioButton ts0723quality_fhd;
    @BindView(R.id.a6s)
    public TextView tv_light_time;

    @BindView(R.id.qt)
    public RecyclerView recycler_prepoint;

    @BindView(R.id.a9j)
    public ImageButton tv_preset_edit;

    @BindView(R.id.a_l)
    public PreviewView previewView;

    /**
     * Radio ids read by getCheckedStreamType, in the order that maps them to 0, 1 and 2.
     */
    public int[] streamRadioIds = {R.id.a37, R.id.a38, R.id.a39};

    /**
     * Static, so the value is shared by every instance. Each launch overwrites it from its own
     * intent, and initMenu reads it through the class name.
     */
    public static boolean isWifiConnect;

    //0 预置点和巡航，1，编辑
    private int editMode = 0;
    //0主码流，1子码流，3超清码流
    private int streamType = STREAM_TYPE_SUB;
    //1，4，9，16
    private int pageCount = 1;
    //第一次打开，检查是否需要自动打开声音
    private boolean firstOpen = true;
    /**
     * True routes talk through the local audio toggle; false uses the remote route with talkType.
     * checkDevVersion sets it from the device version on the UI thread, and the listen buttons in
     * onPtzTouch read it.
     */
    private volatile boolean isPtzLocal = true;
    /**
     * A new session is made on each video-call start and released on stop; onTalkStateChanged
     * always works on the latest one.
     */
    public CameraTalkSession talkHelper;
    /**
     * Set only by setTalkMode; toggleTalk reads it to decide between starting and ending talk.
     */
    private boolean isTalking = false;
    /**
     * Computed in readIntentExtras. When true, the layout gets setIn_bSubTransmit(2) and the
     * too-few-panes warning can appear.
     */
    public boolean allSameParent = true;// 是否是同一个父设备
    /**
     * Defaults to true; startPlayActivitySingle is the launcher that sends false.
     */
    public boolean isSingleSelect = true;
    /**
     * Holds 0, 1 or 2 as chosen by setTalkType; passed with the node's channel to setDirectionAll
     * when talk is remote.
     */
    public int talkType = 0;
    /**
     * Counts blink steps of the warning text. Once it is above zero the blink loop is running, and
     * showWarning does not start another.
     */
    public int warningBlinkCount = 0;

    /**
     * Maps each PTZ button to a player command code at fixed speed 6 via onPtzPress, and handles
     * the two listen buttons separately. Returning false leaves the event for the view's own
     * handling; only the a2u button returns true and consumes it.
     */
    @OnTouch({R.id.a2o, R.id.a2p, R.id.a2q, R.id.a2r, R.id.a2s, R.id.a2t, R.id.a2u, R.id.a2v, R.id.a2w, R.id.a2x, R.id.a2y, R.id.a81, R.id.a82, R.id.a89, R.id.a8_,
            R.id.dg, R.id.dh,})
    public boolean onPtzTouch(View view, MotionEvent event) {
        // Several buttons share a code: a89 sends the same 12 as a2x, a8_ the same 9 as a2y, a82
        // the same 11 as a2w, and a81 the same 10 as a2v.
        switch (view.getId()) {
            case R.id.a2o:
                onPtzPress(event, 13, 6);
                break;
            case R.id.a2v:
                onPtzPress(event, 10, 6);
                break;
            case R.id.a2p:
                onPtzPress(event, 7, 6);
                break;
            case R.id.a2r:
                onPtzPress(event, 14, 6);
                break;
            case R.id.a2t:
                onPtzPress(event, 5, 6);
                break;
            case R.id.a2u:
                onPtzPress(event, 102, 6);
                return true;
            case R.id.a2y:
                onPtzPress(event, 9, 6);
                break;
            case R.id.a2s:
                onPtzPress(event, 8, 6);
                break;
            case R.id.a2x:
                onPtzPress(event, 12, 6);
                break;
            case R.id.a2w:
                onPtzPress(event, 11, 6);
                break;
            case R.id.a2q:
                onPtzPress(event, 6, 6);
                break;

            case R.id.a89:
                onPtzPress(event, 12, 6);
                break;
            case R.id.a8_:
                onPtzPress(event, 9, 6);
                break;
            case R.id.a82:
                onPtzPress(event, 11, 6);
                break;
            case R.id.a81:
                onPtzPress(event, 10, 6);
                break;
            case R.id.dg:// 听
            case R.id.dh:// 听
                // On press, local talk toggles audio playback, while remote talk sets the channel
                // and talk type on the layout and mutes it; any exception is logged so the touch
                // still completes. Release and cancel both call setPPT(false), so a finger dragged
                // off the button ends the same way as a lift.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isPtzLocal) {
                            playLayout.toggleAudioPlay();
                        } else {
                            try {
                                playLayout.setDirectionAll(currentNode.getDev_ch_no(), talkType);
                                playLayout.setMuted(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Logger.log("onTouch", "MotionEvent.ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_UP:
                        playLayout.setPPT(false);
                        Logger.log("onTouch", "MotionEvent.ACTION_UP");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        playLayout.setPPT(false);
                        Logger.log("onTouch", "MotionEvent.ACTION_CANCEL");
                        break;

                }
                break;
        }
        return false;
    }

    /**
     * Press sends the given command, and release and cancel both send command 0 with the same
     * speed. Each gesture therefore gets exactly one follow-up command whether the finger lifts or
     * the touch is taken away. Moves and other actions send nothing.
     */
    public void onPtzPress(MotionEvent event, int command, int speeed) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sendPtzCommand(command, speeed);
                break;
            case MotionEvent.ACTION_UP:
                sendPtzCommand(0, speeed);
                break;
            case MotionEvent.ACTION_CANCEL:
                sendPtzCommand(0, speeed);
                break;
        }
    }

    /**
     * Single funnel into the layout for PTZ buttons, preset jumps, preset capture and preset
     * clearing.
     */
    public void sendPtzCommand(int command, int param) {
        playLayout.sendPtzCommand(command, param);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.ch;
    }


    /**
     * Opens the player with the given nodes. The absent flags default to not-wifi and single
     * select in readIntentExtras.
     */
    public static void startPlayActivity(Context context, ArrayList<Fara419PlayNode> nodes) {
        Intent intent = new Intent(context, Fara419PlayActivity.class);
        intent.putExtra("nodes", nodes);
        context.startActivity(intent);
    }

    /**
     * Same as startPlayActivity but carries the wifi flag. That flag forces one pane and stream 0
     * in initListeners and drops the split-screen items in initMenu.
     */
    public static void startPlayActivityWifi(Context context, ArrayList<Fara419PlayNode> nodes, boolean isWifiConnect) {


        Intent intent = new Intent(context, Fara419PlayActivity.class);
        intent.putExtra("isWifiConnect", isWifiConnect);
        intent.putExtra("nodes", nodes);
        context.startActivity(intent);
    }


    /**
     * Passes isSingleSelect as false. That skips the flow and cloud-order checks in
     * readIntentExtras and the dev_type 7 overlay hiding in setupViews.
     */
    public static void startPlayActivitySingle(Context context, ArrayList<Fara419PlayNode> nodes) {
        Intent intent = new Intent(context, Fara419PlayActivity.class);
        intent.putExtra("nodes", nodes);
        intent.putExtra("isSingleSelect", false);
        context.startActivity(intent);
    }

    /**
     * Reads the node list and flags and makes the first node current. For single select it checks
     * flow for dev_type 2, or cloud orders for OSS-capable nodes. It returns whether a current
     * node exists, so a missing or empty list yields false.
     */
    @Override
    public boolean readIntentExtras(Intent intent) {
        app = (Fara419MyApplication) getApplicationContext();
        // Unchecked cast: the extra must be the ArrayList that the start helpers put there.
        nodes = (ArrayList<Fara419PlayNode>) intent.getSerializableExtra("nodes");

        isWifiConnect = getIntent().getBooleanExtra("isWifiConnect", false);

        isSingleSelect = getIntent().getBooleanExtra("isSingleSelect", true);
        if (nodes != null && nodes.size() > 0) {
            currentNode = nodes.get(0);
            if (isSingleSelect) {
                if (currentNode.dev_type == 2) {
                    checkFlowInfo();
                } else if (currentNode.isSupportOss()) {
                    checkCloudOrders();
                }
            }

        }

        // 判断是不是同一个设备的
        if (currentNode != null) {
            // allSameParent stays true only when every node, the first included, shares the first
            // node's parent id and has isWKSDeviceType other than 0. For example, parents A, A, B
            // clear it at the third node.
            for (int i = 0; i < nodes.size(); i++) {
                Fara419PlayNode n = nodes.get(i);
                if (!currentNode.getParentId().equals(n.getParentId()) || n.isWKSDeviceType == 0) {
                    allSameParent = false;
                    break;
                }
            }
        }
        return currentNode != null;
    }

    @SuppressLint("SimpleDateFormat")
    public void checkCloudOrders() {
        // Scans orders in list order and warns for the first one that qualifies: state 2 always,
        // and state 1 only if its end time fell within the last seven days. Errors are ignored.
        AuthCache.queryCloudOrders(nodes, new AlarmCallbacks.Callback<List<CloudOrder>, Integer>() {
            @Override
            public void onSuccess(List<CloudOrder> cloudOrderList) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for (CloudOrder cloudOrder : cloudOrderList) {
                    Date date = null;
                    long expiredMillisecond = 0;
                    long currentTimeMillisecond = System.currentTimeMillis();
                    try {
                        // An empty or unparsable end_time leaves the expiry at 0. Zero never
                        // passes the seven-day window test, so such a state 1 order is skipped.
                        if (!TextUtils.isEmpty(cloudOrder.end_time)) {
                            date = dateFormat.parse(cloudOrder.end_time);
                            if (date != null)
                                expiredMillisecond = date.getTime();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (cloudOrder.state == 2) {// 已停服
                        showWarning(cloudOrder, getString(R.string.db));
                        break;
                    } else if (cloudOrder.state == 1) {// 已过期
                        // The window is 7*24*3600*1000 = 604,800,000 ms. An order that ended two
                        // days ago qualifies; one that ended eight days ago, or has not ended yet,
                        // does not.
                        if (expiredMillisecond < currentTimeMillisecond && expiredMillisecond > currentTimeMillisecond - (7 * 24 * 3600 * 1000L)) {
                            showWarning(cloudOrder, getString(R.string.da));
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Integer integer) {
            }
        });
    }

    public void checkFlowInfo() {
        // Checks the current node's data flow. Remaining flow above 0 and up to 100 shows the
        // low-flow warning, and 0 or a past expiry shows the expired warning. Otherwise the
        // cloud-order check runs next, so this chain produces at most one warning. Errors are
        // ignored.
        AuthCache.queryFlowInfo(null, currentNode.umid, new AlarmCallbacks.Callback<FlowInfo, Integer>() {
            @Override
            public void onSuccess(FlowInfo flowInfo) {
                double flowSize = 0;
                // An empty surplus string counts as 0 and so reaches the expired branch; a
                // non-numeric string throws from parseDouble inside the callback.
                if (!TextUtils.isEmpty(flowInfo.getSurplus_flow())) {
                    flowSize = Double.parseDouble(flowInfo.getSurplus_flow());
                }
                long gmt_expiry = flowInfo.getGmt_expiry();
                // gmt_expiry is compared in seconds, so the millisecond clock is divided by 1000
                // first.
                long time = System.currentTimeMillis() / 1000;

                // 50 remaining gives the low-flow warning even when expired. 250 remaining with a
                // past expiry gives the expired warning, and 250 with a future expiry moves on to
                // cloud orders. A negative value skips both warnings unless expired.
                if (flowSize > 0 && flowSize <= 100) { // 流量不足
                    showWarning(flowInfo, getString(R.string.gv));
                } else if (flowSize == 0 || gmt_expiry < time) { // 流量到期
                    showWarning(flowInfo, getString(R.string.gw));
                } else {
                    checkCloudOrders();
                }
            }

            @Override
            public void onError(Integer integer) {
            }
        });
    }

    /**
     * 提示流量到期界面
     */
    public void showFlowDialog(final Activity activity, final FlowInfo flowInfo, int msgId) {
        // Two-button dialog. Confirm opens the pay page with the flow's uid and ICC id, pt 105 and
        // an empty name; cancel just closes it.
        new AlertDialog.Builder(activity)
                .setMessage(msgId)
                .setPositiveButton(R.string.q4, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, Fara419PayYunServiceActivity.class);
                        intent.putExtra("name", "");
                        intent.putExtra("umid", flowInfo.getUid());
                        intent.putExtra("pt", 105);
                        intent.putExtra("iccid", flowInfo.getIcc_id());
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.u3, null)
                .show();
    }

    /**
     * Registers for EventBus events after the base setup. The isRegistered check avoids the
     * exception EventBus throws on a second register; onDestroy unregisters.
     */
    @Override
    public void initData() {
        super.initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread. It renames the current node, whichever pane is selected, and
     * updates the title only while the view is still bound.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeHolder holder) {
        currentNode.setName(holder.getNode().getName());
        if (title != null) {
            title.setText(currentNode.getName());
        }
    }

    /**
     * Sets sensor-driven orientation and keeps the screen on. It decides the overlay and
     * double-screen flags before building the menu and listeners, because initMenu,
     * applyOrientation and the stream setup in initListeners all read those flags.
     */
    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        playLayout.setKeepScreenOn(true);
        if (currentNode != null && nodes != null) {
            title.setText(currentNode.getName());
            if (isSingleSelect) {
                if (currentNode.dev_type == 7) {
                    playLayout.hideOverlay = true;
                }
            }
            // Double screen turns on only for a dev_type 8 first node with exactly two nodes
            // sharing its parent. One node forces it off; three or more leave the layout's own
            // value.
            if (currentNode.dev_type == 8) {
                if (nodes.size() == 1) {
                    playLayout.doubleScreen = false;
                } else if (nodes.size() == 2) {
                    boolean hasDoubleScreenDevice = true;
                    for (int i = 0; i < nodes.size(); i++) {
                        Fara419PlayNode n = nodes.get(i);
                        if (!currentNode.getParentId().equals(n.getParentId())) {
                            hasDoubleScreenDevice = false;
                            break;
                        }
                    }
                    if (hasDoubleScreenDevice) {
                        playLayout.doubleScreen = true;
                    }
                }
            }
        }
        initMenu();
        initViews();
        initListeners();
    }

    /**
     * Sets or clears the fullscreen and no-limits window flags together, so hiding the status bar
     * and extending the layout bounds always change as a pair.
     */
    public void setFullScreen(boolean fullScreen) {
        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        if (!fullScreen) {
            attributes.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(attributes);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(attributes);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Maps the checked radio in rg_light to 0, 1 or 2 using the streamRadioIds buttons; no
     * selection or any other id gives 0.
     */
    public int getCheckedStreamType() {
        switch (rg_light.getCheckedRadioButtonId()) {
            case R.id.a38:
                return 1;
            case R.id.a39:
                return 2;
            case R.id.a37:
            default:
                return 0;
        }
    }

    /**
     * @param newConfig 当前屏幕配置，横屏时全屏显示
     */
    public void applyOrientation(Configuration newConfig) {
        // Landscape sets isFull, hides the status bar, title and menu, shows the landscape
        // controls and gives the player container ratio "h,0:0". Portrait reverses this, using
        // ratio 16:18 when the overlay is hidden or double screen is on, else 4:3. The layout is
        // told the mode only after the constraints are applied.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFull = true;
            hideStatusBar();
            title_layout.setVisibility(View.GONE);

            ll_menu.setVisibility(View.GONE);
            ib_exit_full_screen.setVisibility(View.VISIBLE);
            ll_land_control_layout1.setVisibility(View.VISIBLE);
            ll_land_control_layout2.setVisibility(View.VISIBLE);

            androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
            constraintSet.clone(cl_parent);
            constraintSet.setDimensionRatio(R.id.ht, "h,0:0");
            // In ConstraintSet, sides 6 and 7 are START and END and 0 is the parent id, so the
            // container spans the parent's full width.
            constraintSet.connect(R.id.ht, 6, 0, 6, 0);
            constraintSet.connect(R.id.ht, 7, 0, 7, 0);
            constraintSet.applyTo(cl_parent);
            playLayout.setLand(isFull);
        } else {
            isFull = false;
            showStatusBar();
            title_layout.setVisibility(View.VISIBLE);
            ll_menu.setVisibility(View.VISIBLE);
            ib_exit_full_screen.setVisibility(View.GONE);
            ll_land_control_layout1.setVisibility(View.GONE);
            ll_land_control_layout2.setVisibility(View.GONE);

            androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
            constraintSet.clone(cl_parent);

            if (playLayout.hideOverlay || playLayout.doubleScreen) {
                constraintSet.setDimensionRatio(R.id.ht, "h,16:18");
            } else {
                constraintSet.setDimensionRatio(R.id.ht, "h,4:3");
            }


            constraintSet.connect(R.id.ht, 6, 0, 6, 0);
            constraintSet.connect(R.id.ht, 7, 0, 7, 0);
            constraintSet.applyTo(cl_parent);
            playLayout.setLand(isFull);
        }

    }

    /**
     * True shows the three-quality panel in place of the menu grid; false restores the grid.
     * Either way the warning, PTZ, light, talk and landscape talk panels are hidden. The radio for
     * the current streamType is then checked: 1 checks rb_stream1, 3 checks rb_stream3 and
     * anything else rb_stream2.
     */
    public void setStreamPanel(boolean isShow) {
        if (isShow) {
            layoutMenu2.setVisibility(View.GONE);
            layoutStream.setVisibility(View.VISIBLE);
        } else {
            layoutMenu2.setVisibility(View.VISIBLE);
            layoutStream.setVisibility(View.GONE);
        }
        tv_warning.setVisibility(View.GONE);
        layoutPtz.setVisibility(View.GONE);
        layout_light_lamp.setVisibility(View.GONE);
        layoutTalk.setVisibility(View.GONE);
        ll_talk_press_land.setVisibility(View.GONE);
        if (streamType == STREAM_TYPE_SUB) {
            rb_stream1.setChecked(true);
        } else if (streamType == STREAM_TYPE_SUPER) {
            rb_stream3.setChecked(true);
        } else {
            rb_stream2.setChecked(true);
        }
    }

    /**
     * @param isTalking true对讲，false看视频
     */
    public void setTalkMode(boolean isTalking) {
        // Starting talk shows the talk panel and landscape talk buttons, hides the menu, stream,
        // light and warning views, and puts the layout in audio mode. Ending talk restores the
        // menu grid. Both paths close the PTZ panel, which also restores the pane count outside
        // double screen.
        if (isTalking) {
            this.isTalking = true;
            btnTalk.setImageResource(R.drawable.l4);
            btnTalkLand.setColorFilter(getResources().getColor(R.color.av));
            hidePtzPanel();
            layoutMenu2.setVisibility(View.GONE);
            layout_light_lamp.setVisibility(View.GONE);
            layoutTalk.setVisibility(View.VISIBLE);

            ll_talk_press_land.setVisibility(View.VISIBLE);
            playLayout.setIsAudio(true);
            layoutStream.setVisibility(View.GONE);
            tv_warning.setVisibility(View.GONE);
        } else {
            this.isTalking = false;
            btnTalk.setImageResource(R.drawable.l5);
            btnTalkLand.setColorFilter(getResources().getColor(R.color.cg));
            hidePtzPanel();
            layoutMenu2.setVisibility(View.VISIBLE);
            layout_light_lamp.setVisibility(View.GONE);
            layoutTalk.setVisibility(View.GONE);
            ll_talk_press_land.setVisibility(View.GONE);
            playLayout.setIsAudio(false);
            layoutStream.setVisibility(View.GONE);

        }

        // In full screen, both landscape stream pickers close whichever way talk is switched.
        if (isFull) {
            rlLandStream.setVisibility(View.GONE);
            rgLandStream.setVisibility(View.GONE);
        }
    }

    // 初始化预置点
    private void initPrePoints() {
        // Without a current node on the layout there is nothing to load. The adapter and its
        // three-column grid are made once; later calls only reload the six slots from
        // loadPrePoints.
        if (playLayout.getCurrentNode() == null) {
            return;
        }
        if (prePointAdapter == null) {
            recycler_prepoint.setLayoutManager(new GridLayoutManager(this, 3));
            prePointAdapter = new PrePointAdapter();
            recycler_prepoint.setAdapter(prePointAdapter);
            // A slot without an image is captured, except in edit mode where the tap is ignored. A
            // slot with an image toggles its favorite mark in edit mode, which the clear button
            // later deletes; otherwise the camera moves to it.
            prePointAdapter.setOnItemClickListener((adapter, view, i) -> {
                PrePoint prePoint = prePointAdapter.getData().get(i);
                if (TextUtils.isEmpty(prePoint.getImagePath())) {
                    if (editMode == 1) {
                        return;
                    }
                    startSnapPrePoint(prePointAdapter.getData().get(i));
                } else {
                    if (editMode == 1) {
                        prePoint.setFavorite(!prePoint.isFavorite());
                        prePointAdapter.notifyDataSetChanged();
                    } else {
                        handlePrePointSelect(prePoint);
                    }
                }
            });
        }
        prePointAdapter.replaceData(loadPrePoints());
    }

    /**
     * Sends PTZ command 39 with the slot's serial number. Slot 99 gets its own message; other
     * slots show their number.
     */
    private void handlePrePointSelect(PrePoint prePoint) {
        sendPtzCommand(39, prePoint.getSerNum());
        if (prePoint.getSerNum() == 99) {
            showToast(getString(R.string.pe));
        } else {
            showToast(getString(R.string.pd) + prePoint.getSerNum());
        }
    }

    /**
     * Sends command 15 with the serial first, then captures a snapshot to serve as the slot's
     * picture.
     */
    private void startSnapPrePoint(PrePoint prePoint) {
        sendPtzCommand(15, prePoint.getSerNum());
        snapPrePoint(currentNode.getDevId(), prePoint);
    }

    /**
     * Captures a frame of the current video. On success it stores the device id and image path on
     * the same PrePoint object the adapter holds and saves it, so the refreshed grid shows it.
     * Failure code -1 gets a specific message, 0 stays silent and any other code goes to
     * showError. The loading indicator is dismissed on both paths.
     */
    private void snapPrePoint(String devId, PrePoint prePoint) {
        DebugLog.log("doSnapPrePoint serNum: " + prePoint.getSerNum());
        showLoading();
        try {
            playLayout.takeSnapshotCallback(new CaptureCallback() {
                @Override
                public void onFailed(Integer code) {
                    dismissLoading();
                    if (code.intValue() == -1) {
                        showToast(getString(R.string.pb));
                    } else if (code.intValue() != 0) {
                        showError(code);
                    }
                }

                @Override
                public void onCaptured(String path) {
                    dismissLoading();
                    // Returns before saving, so a capture that finishes after the views are gone
                    // leaves the slot unchanged.
                    if (recycler_prepoint == null) {
                        return;
                    }
                    if (prePoint.getSerNum() == 99) {
                        showToast(getString(R.string.pc));
                    } else {
                        showToast(getString(R.string.pa) + prePoint.getSerNum());
                    }
                    prePoint.setDevId(devId);
                    prePoint.setImagePath(path);
                    DebugLog.log("prePoint.setSerNum(serNum) serNum: " + prePoint.getSerNum());
                    prePoint.save();
                    prePointAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds exactly six slots from up to six saved rows for the current device, ordered by serial
     * ascending. Preset mode yields 99 then 1 to 5; cruise mode yields 1 to 6. Each slot uses the
     * saved row with that serial, or a new visible placeholder that is not saved. For example,
     * saved serials 2 and 99 in preset mode give 99 saved, 1 new, 2 saved, 3 new, 4 new, 5 new. A
     * SQLException gives all placeholders.
     */
    private List<PrePoint> loadPrePoints() {
        boolean preset = playLayout.isCurrentPreset();
        Fara419PlayNode node = playLayout.getCurrentNode();
        List<PrePoint> localPrePoints;
        try {
            localPrePoints = new Select().from(PrePoint.class).where(PrePointAdapter2.DEV_ID_COLUMN.eq(node.getDevId())).orderBy(PrePointAdapter2.SER_NUM_COLUMN, true).limit(6).queryList();
        } catch (SQLException e) {
            localPrePoints = new ArrayList<>();
        }
        List<PrePoint> result = new ArrayList<>(6);
        if (preset) {// 预置点模式，是99 加 1-5 共六个点，第一个是99
            {
                PrePoint fakePrePoint = new PrePoint();
                fakePrePoint.setDevId(node.getDevId());
                fakePrePoint.setSerNum(99);
                fakePrePoint.setVisible(true);

                PrePoint localPrePoint = null;
                for (PrePoint p : localPrePoints) {
                    if (p.getSerNum() == 99) {
                        localPrePoint = p;
                        break;
                    }
                }
                if (localPrePoint == null) {
                    result.add(fakePrePoint);
                } else {
                    result.add(localPrePoint);
                }
            }

            {
                for (int i = 0; i < 5; i++) {
                    PrePoint fakePrePoint = new PrePoint();
                    fakePrePoint.setDevId(node.getDevId());
                    fakePrePoint.setSerNum(i + 1);
                    fakePrePoint.setVisible(true);

                    PrePoint localPrePoint = null;
                    for (PrePoint p : localPrePoints) {
                        if (p.getSerNum() == fakePrePoint.getSerNum()) {
                            localPrePoint = p;
                            break;
                        }
                    }
                    if (localPrePoint == null) {
                        result.add(fakePrePoint);
                    } else {
                        result.add(localPrePoint);
                    }
                }
            }
        } else {// 巡航点6个
            {
                for (int i = 0; i < 6; i++) {
                    PrePoint fakePrePoint = new PrePoint();
                    fakePrePoint.setDevId(node.getDevId());
                    fakePrePoint.setSerNum(i + 1);
                    fakePrePoint.setVisible(true);

                    PrePoint localPrePoint = null;
                    for (PrePoint p : localPrePoints) {
                        if (p.getSerNum() == fakePrePoint.getSerNum()) {
                            localPrePoint = p;
                            break;
                        }
                    }
                    if (localPrePoint == null) {
                        result.add(fakePrePoint);
                    } else {
                        result.add(localPrePoint);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Looks up the landscape stream containers that are not bound by annotation. setupViews calls
     * it before initListeners, ahead of any setTalkMode or landscape click that uses them.
     */
    private void initViews() {
        rlLandStream = (RelativeLayout) findViewById(R.id.r0);
        rgLandStream = (RadioGroup) findViewById(R.id.r2);
    }

    /**
     * Large and xlarge are the two highest size classes, so >= LARGE covers both. On those screens
     * the exit button finishes the activity instead of rotating.
     */
    private boolean isLargeScreen(Context activity) {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 开始或停止视频通话
     */
    public void toggleVideoCall() {
        // When the preview is showing and a session exists, the call stops: the preview is hidden
        // and the session released. Otherwise a new session opens on the current canvas's player
        // and sends its request, whose state comes back through postTalkState. Nothing happens
        // without a current canvas.
        VideoPlayView currentVideoCanvas = playLayout.getCurrentVideoCanvas();
        if (currentVideoCanvas != null) {

            // 停止对讲
            if (previewView.getVisibility() == View.VISIBLE && talkHelper != null) {
                previewView.setVisibility(View.GONE);
                talkHelper.release();
            } else { // 开始对讲
                talkHelper = new CameraTalkSession(this, currentVideoCanvas.player, previewView);
                talkHelper.sendRequest((info, state) -> postTalkState(info, state));
            }
        }
    }

    /**
     * Posts the state to the layout's view queue so onTalkStateChanged runs on the UI thread,
     * where it changes views. It returns true whether or not it posted.
     */
    private boolean postTalkState(MediaTalkInfo info, int state) {
        if (null != playLayout) {
            playLayout.post(() -> onTalkStateChanged(state, info));
        }
        return true;
    }

    private void onTalkStateChanged(int state, MediaTalkInfo info) {
        // State 1 shows the preview and starts camera and talk on the current session with the
        // returned media info. State 108 shows a busy notice that cannot be cancelled. Other
        // states change nothing.
        if (state == 1) {
            previewView.setVisibility(View.VISIBLE);
            talkHelper.setMediaInfo(info);
            talkHelper.startCamera();
            talkHelper.startTalk();
        } else if (state == 108) {
            new AlertDialog.Builder(this).setCancelable(false).setTitle("").setMessage("通话正忙,视频通话被其他用户占用！").setPositiveButton(R.string.e_, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    // 申请录音权限后开始或结束对讲
    private void requestRecordAudioPermission() {
        // requestPermission returns true when the microphone permission is already held, and only
        // then is talk toggled from here. Denial shows a toast; permanent denial offers the
        // settings dialog.
        if (requestPermission(R.string.og, REQUEST_TALK_PERMISSION, new PermissionCallback() {
            @Override
            public void onSettingsReturned() {
            }

            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {

            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(getActivity(), R.string.sl, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
                showPermissionSettingsDialog(R.string.ob, R.string.o7, 10000);
            }
        }, Manifest.permission.RECORD_AUDIO)) {
            toggleTalk();
        }
    }

    private void requestRecordPermission() {
        // On API 30 and above the storage permission is not requested and recording starts at
        // once. Below that, recording starts when the permission is already held, granted from the
        // prompt, or found after returning from settings.
        if (Build.VERSION.SDK_INT >= 30) {
            doRecord();
        } else if (requestPermission(R.string.oe, REQUEST_RECORD_PERMISSION, new PermissionCallback() {
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(getActivity(), R.string.qg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                doRecord();
            }

            @Override
            public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
                showPermissionSettingsDialog(R.string.ob, R.string.o7, 10000);
            }

            @Override
            public void onSettingsReturned() {
                if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    doRecord();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            doRecord();
        }
    }

    private void requestSnapshotPermission() {
        // Same permission flow as requestRecordPermission, ending in doSnapshot.
        if (Build.VERSION.SDK_INT >= 30) {
            doSnapshot();
        } else if (requestPermission(R.string.of, REQUEST_SNAPSHOT_PERMISSION, new PermissionCallback() {
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(getActivity(), R.string.rc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                doSnapshot();
            }

            @Override
            public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
                showPermissionSettingsDialog(R.string.ob, R.string.o7, 10000);
            }

            @Override
            public void onSettingsReturned() {
                if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    doSnapshot();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            doSnapshot();
        }
    }

    /**
     * Any exception from the layout is logged and the tap does nothing further.
     */
    private void doRecord() {
        try {
            playLayout.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the saved path is appended to the success message; on failure the code goes to
     * showError.
     */
    private void doSnapshot() {
        try {
            playLayout.takeSnapshotWith(new CaptureCallback() {
                @Override
                public void onFailed(Integer code) {
                    showError(code);
                }

                @Override
                public void onCaptured(String path) {
                    onSnapshotSaved(path);
                    showToast(getString(R.string.i0) + path);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSnapshotSaved(Object path) {
    }

    /**
     * Talk toggles only while the current pane is playing. Starting checks the device version
     * first; ending just switches the panels back.
     */
    private void toggleTalk() {
        if (!playLayout.isCurrentPlaying()) {
            Toast.makeText(this, R.string.nh, Toast.LENGTH_SHORT).show();
            return;
        }

        if (isTalking) {
            setTalkMode(false);// 结束对讲
        } else {
            checkDevVersion();// 开始对讲，查看版本号
        }
    }

    // 判断远程控制时是否需要切换为本地操作
    private void checkDevVersion() {
        // Fetches device info on a background thread with a new client and posts the outcome to
        // the handler. Result 0 with a version below 0x218 selects local talk at once, and result
        // 0 with a newer version selects remote talk and asks for talk abilities. Any other result
        // falls back to local talk. The client is closed on the worker thread after the post is
        // queued.
        try {
            if (!playLayout.isCurrentPlaying()) {
                return;
            }
            showLoading();
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        DevInfo devInfo = new DevInfo();
                        DeviceClient client = new DeviceClient();
                        // Uses the connect parameters of whichever pane is current when the task
                        // runs.
                        int result = client.getDevInfo(playLayout.videoCanvases[playLayout.currentIndex].connectParams, devInfo);
                        if (handler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (result == 0) {
                                        dismissLoading();

                                        DebugLog.log("devVersion: " + devInfo.usDevVerNo);
                                        if (devInfo.usDevVerNo < 0x218) {// 版本号小于536，本地对讲
                                            isPtzLocal = true;
                                            setTalkMode(true);
                                        } else {
                                            isPtzLocal = false;
                                            requestAbilityLevel();// 远程对讲
                                        }
                                    } else {
                                        isPtzLocal = true;
                                        setTalkMode(true);
                                        dismissLoading();
                                    }
                                }
                            });
                        }
                        client.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ability request operation 109, type 0, over the current canvas's player and parses the
     * JSON reply. When result is 1 and a value is present, the three per-channel talk lists go to
     * showTalkOptions. Any other reply, or an error code, shows a toast.
     */
    private void requestAbilityLevel() {
        showLoading();
        Fara419ReqDevAbilityLevel request = new Fara419ReqDevAbilityLevel();
        request.setOperation(109);
        request.setRequest_Type(0);
        DebugLog.log("getDevAbilityLevel: " + playLayout.getCurrentVideoCanvas().connectParams);

        AsyncExecutor.request(playLayout.getCurrentVideoCanvas().player, request.toBytes(), handler, new AlarmCallbacks.Callback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse devResponse) {
                dismissLoading();
                DebugLog.log("getDevAbilityLevel" + devResponse.responseJson + "   " + devResponse.ret);
                Fara419DevAbilityLevel level = JSON.parseObject(devResponse.responseJson, Fara419DevAbilityLevel.class);
                if (level.getResult() == 1 && level.getValue() != null) {
                    List<Integer> talk_local = level.getValue().getTalk_Local();
                    List<Integer> talk_radio = level.getValue().getTalk_Radio();
                    List<Integer> talk_front = level.getValue().getTalk_Front_End();
                    showTalkOptions(currentNode.getDev_ch_no(), talk_local, talk_radio, talk_front);
                } else {
                    ToastUtil.showResToast(getActivity(), R.string.u5);
                }
            }

            @Override
            public void onError(Integer integer) {
                dismissLoading();
                ToastUtil.showResToast(getActivity(), integer);
            }
        });

    }

    /**
     * Each list is indexed by channel, and 1 means that route is available. For channel 1 with
     * local [0,1], radio null and front end [1,1], local and front end are offered and a chooser
     * opens. A single available route is applied directly, and none shows a toast. A list shorter
     * than the channel index throws from get.
     */
    private void showTalkOptions(int channel, List<Integer> localTalk, List<Integer> radioTalk, List<Integer> frontEndTalk) {
        // 有可用的通道
        LinkedList<String> optionList = new LinkedList<>();
        if (localTalk != null && localTalk.get(channel) == 1) {
            optionList.add(getString(R.string.fa));
        }
        if (radioTalk != null && radioTalk.get(channel) == 1) {
            optionList.add(getString(R.string.q1));
        }
        if (frontEndTalk != null && frontEndTalk.get(channel) == 1) {
            optionList.add(getString(R.string.h1));
        }

        if (optionList.size() <= 0) {
            ToastUtil.showResToast(getActivity(), R.string.fj);
            return;
        }

        // 只有一个可用通道，直接选中
        if (optionList.size() == 1) {
            setTalkType(optionList.get(0));
            return;
        }

        // 选择使用哪个通道
        try {
            // The dialog items are the labels themselves, so onChoiceSelected maps the chosen
            // index back through the same array.
            String[] options = optionList.toArray(new String[0]);
            SelectDialog dialog = new SelectDialog.SelectDialogBuilder().setTitle("").setItems(options).build();
            dialog.setListener(new SelectDialog.SelectDialogListener() {
                @Override public void onSelect(int which, String item) { onChoiceSelected(options, which); }
                @Override public void onCancel() { }
            });
            dialog.show(getSupportFragmentManager(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showResToast(getActivity(), R.string.el);
        }
    }

    private void onChoiceSelected(String[] options, int which) {
        setTalkType(options[which]);
    }

    /**
     * Recovers the talk type by comparing the label with the three resource strings, giving 0, 1
     * or 2, with 0 when nothing matches; then enters talk mode. This depends on the three strings
     * being distinct.
     */
    public void setTalkType(String type) {
        try {
            talkType = 0;
            if (type.equals(getString(R.string.fa))) {
                talkType = 0;
            } else if (type.equals(getString(R.string.q1))) {
                talkType = 1;
            } else if (type.equals(getString(R.string.h1))) {
                talkType = 2;
            }
            setTalkMode(true);// 开始对讲
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses a four-column grid. Split-screen items appear only without hidden overlay, double
     * screen or wifi. HD, playback and PTZ are always added, video call only for dev_type 11, and
     * cloud only when the node has a umid, supports OSS and cloud is not hidden. Other items are
     * added or removed later by player callbacks.
     */
    public void initMenu() {

        layoutMenu2.setLayoutManager(new GridLayoutManager(this, 4));
        menuAdapter = new Fara419MenuAdapter(R.layout.e0);
        menuAdapter.bindToRecyclerView(layoutMenu2);
        if (!playLayout.hideOverlay && !playLayout.doubleScreen && !Fara419PlayActivity.isWifiConnect) {
            menuAdapter.addData(new Fara419MenuBean(Fara419MenuBean.MenuType.OneScreen, R.drawable.f7, getString(R.string.r7)));//1分屏
            menuAdapter.addData(new Fara419MenuBean(Fara419MenuBean.MenuType.FourScreen, R.drawable.ew, getString(R.string.r8)));//4分屏
            menuAdapter.addData(new Fara419MenuBean(Fara419MenuBean.MenuType.NineScreen, R.drawable.f4, getString(R.string.r9)));//9分屏
            menuAdapter.addData(new Fara419MenuBean(Fara419MenuBean.MenuType.SixteenScreen, R.drawable.fo, getString(R.string.r6)));//16分屏
        }

        menuAdapter.addData(new Fara419MenuBean(Fara419MenuBean.MenuType.HD, R.drawable.ey, getString(R.string.wg)));
        menuAdapter.addData(new Fara419MenuBean(Fara419MenuBean.MenuType.Playback, R.drawable.f8, getString(R.string.p2)));
        menuAdapter.addData(new Fara419MenuBean(Fara419MenuBean.MenuType.PTZ, R.drawable.fd, getString(R.string.dd)));//云台

        if (currentNode.dev_type == 11) {
            menuAdapter.addData(new Fara419MenuBean(Fara419MenuBean.MenuType.VideoCall, R.drawable.fr, getString(R.string.ch)));
        }
        menuAdapter.setOnItemChildClickListener((adapter, view, i) -> onMenuItemClick(adapter, view, i));

        if (!TextUtils.isEmpty(currentNode.getUmid()) && currentNode.isSupportOss() && !ApiClient.getInstance().isCloudHidden()) {// 有云存储设备
            menuAdapter.addData(new Fara419MenuBean(Fara419MenuBean.MenuType.Cloud, R.drawable.fz, getString(R.string.dg)));// 云服务
        }
    }

    // 根据当前设备添加或移除云服务菜单
    private void updateCloudMenu() {
        // Runs on each pane change, using the same three conditions as initMenu. It removes the
        // cloud item when the new node does not qualify, and appends it when the node qualifies
        // and the item is missing.
        if (menuAdapter != null) {
            if (TextUtils.isEmpty(currentNode.getUmid()) || !currentNode.isSupportOss() || ApiClient.getInstance().isCloudHidden()) {
                List<Fara419MenuBean> data = menuAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).menuType == Fara419MenuBean.MenuType.Cloud) {
                        menuAdapter.remove(i);
                        menuAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            }
            Fara419MenuBean.MenuType menuType = Fara419MenuBean.MenuType.Cloud;
            if (findMenuBean(menuType) == null) {
                menuAdapter.addData(new Fara419MenuBean(menuType, R.drawable.fz, getString(R.string.dg)));
            }
        }
    }

    /**
     * Dispatches on the item's menu type. Pane-count items reset zoom before setting 1, 4, 9 or 16
     * panes. HD opens the three-way panel when the device reports super definition, and otherwise
     * swaps between main and sub.
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int i) {
        Fara419MenuBean item = (Fara419MenuBean) menuAdapter.getData().get(i);
        switch (item.menuType) {
            case Playback:// 回放
                switchToPlayback();
                break;
            case DoubleScreenLink:// 双目设备联动
                switchDoubleScreenLink();
                break;
            case LightLamp:// 补光灯
                playLayout.setLightValue(0);
                break;
            case Privacy:// 隐私开关
                setPrivacy();
                break;
            case Alerter:// 声光警戒
                playLayout.stopCurrentPlay();
                break;
            case VideoCall:// 视频通话
                requestVideoCall();
                break;
            case HD:// 切换清晰度
                Fara419DevAbilityLevel level = playLayout.getDevAbilityLevelInfo();
                if (level != null && level.getValue() != null && level.getValue().getEnable_SuperDef() == 1) { // 是否支持3码流
                    setStreamPanel(true);
                } else {
                    updateMediaStream();
                }
                break;
            case OneScreen:    // 主界面1分屏
                playLayout.resetScale();
                playLayout.setOnePageNum(1);
                break;
            case FourScreen:   // 主界面4分屏
                playLayout.resetScale();
                playLayout.setOnePageNum(4);
                break;
            case NineScreen:   // 主界面9分屏
                playLayout.resetScale();
                playLayout.setOnePageNum(9);
                break;
            case SixteenScreen:    // 主界面16分屏
                playLayout.resetScale();
                playLayout.setOnePageNum(16);
                break;
            case PTZ:// 显示云台控制
                showPtzPanel();
                break;
            case Cloud:// 云存储
                Intent intent = new Intent(getActivity(), Fara419PayYunServiceActivity.class);
                intent.putExtra("umid", currentNode.getUmid());
                intent.putExtra("name", currentNode.getName());
                intent.putExtra("channel", currentNode.getDev_ch_no());
                startActivity(intent);
                break;
            case RemoteControl:
                // Finds the current node's parent among all app nodes and clones it with its
                // channel set to its channel count. It then opens remote control with that one
                // node; with no matching parent nothing opens. Any exception is rethrown
                // unchecked.
                try {
                    ArrayList<Fara419PlayNode> list = new ArrayList<>();
                    List<Fara419PlayNode> allNodes = app.getAllNodes();
                    for (int j = 0; j < allNodes.size(); j++) {
                        Fara419PlayNode node = allNodes.get(j);
                        if (node.getNodeId().equals(currentNode.getParentId())) {
                            Fara419PlayNode newnode = (Fara419PlayNode) node.clone();
                            newnode.setDev_ch_no(newnode.dev_ch_num);
                            list.add(newnode);
                            startActivity(new Intent(this, RemoteControlActivity.class).putExtra("nodes", list));
                            break;
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            default:
                break;
        }
    }

    // 切换为回放
    private void switchToPlayback() {
        // Builds today's range from 00:00:00 to 23:59:59 for playback. Calendar months are
        // 0-based, hence the +1, and TDateTime takes a short year and month and a byte day.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        TDateTime mStartDateTime = new TDateTime();
        TDateTime mEndDateTime = new TDateTime();

        mEndDateTime.iYear = (short) year;
        mEndDateTime.iMonth = (short) month;
        mEndDateTime.iDay = (byte) day;
        mEndDateTime.iHour = 23;
        mEndDateTime.iMinute = 59;
        mEndDateTime.iSecond = 59;

        mStartDateTime.iYear = (short) year;
        mStartDateTime.iMonth = (short) month;
        mStartDateTime.iDay = (byte) day;
        mStartDateTime.iHour = 0;
        mStartDateTime.iMinute = 0;
        mStartDateTime.iSecond = 0;

        Fara419PlayBackActivity.start(this, currentNode, mStartDateTime, mEndDateTime);
    }

    // 请求视频通话权限
    private void requestVideoCall() {
        // Camera permission gates the call: if it is already held or granted from the prompt, the
        // call toggles; denial shows a toast.
        if (requestPermission(R.string.oc, REQUEST_CAMERA_PERMISSION, new PermissionCallbackAdapter() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                toggleVideoCall();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                showToast(getString(R.string.o5));
            }
        }, Manifest.permission.CAMERA)) {
            toggleVideoCall();
        }
    }

    /**
     * Device state 2 opens the correction screen with request code 11, answered in
     * onActivityResult. Otherwise the link is flipped on the second canvas: Enable 1 sends 2, and
     * any other value sends 1. Without double-screen info nothing happens.
     */
    private void switchDoubleScreenLink() {
        DevDoubleScreen devDoubleScreen = playLayout.getDevDoubleScreen();
        if (devDoubleScreen != null && devDoubleScreen.getValue() != null) {
            if (devDoubleScreen.getValue().State == 2) {
                startActivityForResult(new Intent(this, DoubleScreenCorrectActivity.class).putExtra("nodes", (ArrayList<Fara419PlayNode>) nodes), 11);
            } else {
                DevDoubleScreen.ValueBean valueBean = new DevDoubleScreen.ValueBean();
                if (devDoubleScreen.getValue().Enable == 1) {
                    valueBean.Enable = 2;
                } else {
                    valueBean.Enable = 1;
                }
                playLayout.getSecondVideoCanvas().setDoubleScreenState(valueBean, null);
            }
        }
    }

    // 隐私开关
    private void setPrivacy() {
        playLayout.resumeOrStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful return from the correction screen turns the link on with Enable 1 on the
        // second canvas.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            DevDoubleScreen devDoubleScreen = playLayout.getDevDoubleScreen();
            if (devDoubleScreen != null && devDoubleScreen.getValue() != null)
                playLayout.getSecondVideoCanvas().setDoubleScreenEnable(1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initListeners() {
        // An index past the node list, such as pane 3 of four panes with three nodes, only shows
        // the empty title and keeps the current node. A real node becomes current, ends any
        // visible talk panel and refreshes the cloud item.
        playLayout.setSelectChangeListener(index -> {
            if (index > nodes.size() - 1) {
                if (title != null) {
                    title.setText(R.string.k9);
                }
                return;
            }
            currentNode = nodes.get(index);
            if (title != null) {
                title.setText(currentNode.getName());
            }

            if (layoutTalk.getVisibility() == View.VISIBLE) {
                setTalkMode(false);
            }
            updateCloudMenu();
        });
        playLayout.setStateChangeListener(new DeviceListener() {
            @Override
            public void onZoomStateChanged(int i, boolean b) {
                // Only the first true event after opening turns on audio for all panes, and only
                // when auto-audio is set. False events leave the flag armed.
                if (firstOpen) {
                    if (b) {
                        firstOpen = false;
                        if (AuthCache.autoAudio) {
                            playLayout.setAudioForAll();
                        }
                    }
                }
            }

            @Override
            public void onPositionChanged(int i, int i1) {

            }

            @Override
            public void onStreamTypeChanged(int index, SupportStreamType streamType) {
                // In double screen, a missing current stream type removes the HD item and hides
                // the landscape resolution button. Otherwise a single-stream device loses both,
                // and a multi-stream device gets the HD item appended if missing. A null type
                // changes nothing.
                if (playLayout != null) {
                    if (playLayout.doubleScreen) {
                        SupportStreamType currentStreamType = playLayout.getCurrentStreamType();
                        if (currentStreamType == null) {
                            removeMenuItem(Fara419MenuBean.MenuType.HD);
                            findViewById(R.id.qa).setVisibility(View.GONE);
                            return;
                        }
                    }
                    if (streamType != null) {
                        if (streamType == SupportStreamType.Main || streamType == SupportStreamType.Sub) {// 1个码流
                            removeMenuItem(Fara419MenuBean.MenuType.HD);
                            findViewById(R.id.qa).setVisibility(View.GONE);
                        } else if (streamType == SupportStreamType.Main_Sub || streamType == SupportStreamType.Main_Sub_Super) { // 多个码流
                            if (findMenuBean(Fara419MenuBean.MenuType.HD) == null) {
                                menuAdapter.addData(new Fara419MenuBean(Fara419MenuBean.MenuType.HD, R.drawable.ey, getString(R.string.wg)));
                            }
                        }
                    }
                }
            }

            @Override
            public void onIrisStateChanged(int i, boolean b) {

            }

            @Override
            public void onFocusStateChanged(int i, boolean b) {
                if (btnAudio == null) {
                    return;
                }
                // Swaps the portrait and landscape audio icons and tints the landscape one
                // according to b.
                if (b) {
                    btnAudio.setImageResource(R.drawable.ft);
                    btnAudioLand.setImageResource(R.drawable.o2);
                    btnAudioLand.setColorFilter(getResources().getColor(R.color.av));
                } else {
                    btnAudio.setImageResource(R.drawable.fs);
                    btnAudioLand.setImageResource(R.drawable.o3);
                    btnAudioLand.setColorFilter(getResources().getColor(R.color.cg));
                }
            }

            @Override
            public void onWiperStateChanged(int i, boolean isOpen) {
                // Keeps the alerter item in step with canvas i. When open, the item is added, or
                // its icon updated, from the alerter Enable value: 1 selects o0, anything else o1.
                // When closed, the item is removed. Nothing is added until the canvas has alerter
                // info.
                if (menuAdapter != null) {
                    if (isOpen) {
                        Fara419MenuBean.MenuType menuType = Fara419MenuBean.MenuType.Alerter;
                        Fara419MenuBean menuBean = findMenuBean(menuType);
                        DevAlerter devAlerter = playLayout.videoCanvases[i].getDevAlerter();
                        if (menuBean == null) {
                            if (devAlerter != null) {
                                if (devAlerter.getValue().Enable == 1) {
                                    menuAdapter.addData(new Fara419MenuBean(menuType, R.drawable.o0, getString(R.string.fe)));
                                } else {
                                    menuAdapter.addData(new Fara419MenuBean(menuType, R.drawable.o1, getString(R.string.fe)));
                                }
                            }
                        } else {
                            if (devAlerter != null) {
                                if (devAlerter.getValue().Enable == 1) {
                                    menuBean.iconRes = R.drawable.o0;
                                } else {
                                    menuBean.iconRes = R.drawable.o1;
                                }
                                menuAdapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        removeMenuItem(Fara419MenuBean.MenuType.Alerter);
                    }
                }
            }

            @Override
            public void onTiltStateChanged(int i, boolean b) {

            }

            @Override
            public void onDeviceInfoChanged(int i, int workMode, String sp, String mp, int streamType) {
                if (playLayout == null) {
                    return;
                }
                // Only workMode 2 reports count, and only when the layout's stream type differs
                // from the field. The field then takes the new value, both radio groups check the
                // matching button, and the HD item follows: 0 shows ey/wg, 3 shows et/ub, anything
                // else fl/wh. After startup the field is 0, so a report of 1 switches the item to
                // fl/wh while a report of 0 changes nothing.
                if (workMode == 2) {
                    if (Fara419PlayActivity.this.streamType != playLayout.getStreamType()) {
                        Fara419PlayActivity.this.streamType = playLayout.getStreamType();
                        if (Fara419PlayActivity.this.streamType == 1) {
                            ts0723rbSubStream.setChecked(true);
                            rb_stream1.setChecked(true);
                        } else if (Fara419PlayActivity.this.streamType == 3) {
                            rb_stream3.setChecked(true);
                            ts0723quality_fhd.setChecked(true);
                        } else {
                            rb_stream2.setChecked(true);
                            ts0723rbMainStream.setChecked(true);
                        }

                        // The radios are updated before this check, so they stay in sync even
                        // without a menu.
                        if (menuAdapter == null) {
                            return;
                        }
                        for (Fara419MenuBean item : menuAdapter.getData()) {
                            if (item.menuType == Fara419MenuBean.MenuType.HD) {
                                if (Fara419PlayActivity.this.streamType == 0) {
                                    item.iconRes = R.drawable.ey;
                                    item.text = getString(R.string.wg);
                                } else if (Fara419PlayActivity.this.streamType == 3) {
                                    item.iconRes = R.drawable.et;
                                    item.text = getString(R.string.ub);
                                } else {
                                    item.iconRes = R.drawable.fl;
                                    item.text = getString(R.string.wh);
                                }
                                menuAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onMenuItemClicked(int index, Fara419MenuBean.MenuType menuType, boolean select) {
                // Only the remote-control type is handled: select adds its item once, and deselect
                // removes it.
                if (menuType == Fara419MenuBean.MenuType.RemoteControl) {//  远程控制
                    if (select) {
                        if (findMenuBean(menuType) == null) {
                            menuAdapter.addData(new Fara419MenuBean(menuType, R.drawable.ms, getString(R.string.qm)));
                        }
                    } else {
                        removeMenuItem(menuType);
                    }
                }
            }

            @Override
            public void onLightStateChanged(int index, boolean isOpen) {
                // Same pattern for the privacy item, keyed on the canvas's privacy Enable value: 1
                // selects ob, anything else oa.
                if (menuAdapter != null) {
                    if (isOpen) {
                        Fara419MenuBean.MenuType lightLamp = Fara419MenuBean.MenuType.Privacy;
                        Fara419MenuBean menuBean = findMenuBean(lightLamp);
                        DevPrivacy devPrivacy = playLayout.videoCanvases[index].getDevPrivacy();
                        if (menuBean == null) {
                            if (devPrivacy != null) {
                                if (devPrivacy.getValue().Enable == 1) {
                                    menuAdapter.addData(new Fara419MenuBean(lightLamp, R.drawable.ob, getString(R.string.pi)));
                                } else {
                                    menuAdapter.addData(new Fara419MenuBean(lightLamp, R.drawable.oa, getString(R.string.pi)));
                                }
                            }
                        } else {
                            if (devPrivacy != null) {
                                if (devPrivacy.getValue().Enable == 1) {
                                    menuBean.iconRes = R.drawable.ob;
                                } else {
                                    menuBean.iconRes = R.drawable.oa;
                                }
                                menuAdapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        removeMenuItem(Fara419MenuBean.MenuType.Privacy);
                    }
                }
            }

            @Override
            public void onAlarmStateChanged(int i, boolean isOpen) {
                // Same pattern for the fill-light item, keyed on the light switch's LampState: 1
                // selects ez, anything else f0.
                if (menuAdapter != null) {
                    if (isOpen) {
                        Fara419MenuBean.MenuType lightLamp = Fara419MenuBean.MenuType.LightLamp;// 补光灯
                        Fara419MenuBean menuBean = findMenuBean(lightLamp);
                        DevLightSwitch devLightSwitch = playLayout.videoCanvases[i].getDevLightSwitch();
                        if (menuBean == null) {
                            if (devLightSwitch != null) {
                                if (devLightSwitch.getValue().LampState == 1) {
                                    menuAdapter.addData(new Fara419MenuBean(lightLamp, R.drawable.ez, getString(R.string.j8)));
                                } else {
                                    menuAdapter.addData(new Fara419MenuBean(lightLamp, R.drawable.f0, getString(R.string.j8)));
                                }
                            }
                        } else {
                            if (devLightSwitch != null) {
                                if (devLightSwitch.getValue().LampState == 1) {
                                    menuBean.iconRes = R.drawable.ez;
                                } else {
                                    menuBean.iconRes = R.drawable.f0;
                                }
                                menuAdapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        removeMenuItem(Fara419MenuBean.MenuType.LightLamp);
                    }
                }
            }

            @Override
            public void onHeaterStateChanged(int index, boolean isOpen) {
                // Same pattern for the double-screen link item, read from the layout's
                // double-screen info rather than a per-index canvas. Its icon stays mr; the label
                // is g7 for Enable 1 and g8 otherwise.
                if (menuAdapter != null) {
                    if (isOpen) {
                        Fara419MenuBean.MenuType doubleScreeInt = Fara419MenuBean.MenuType.DoubleScreenLink;// 双目设备联动
                        Fara419MenuBean menuBean = findMenuBean(doubleScreeInt);
                        DevDoubleScreen devDoubleScreen2 = playLayout.getDevDoubleScreen();
                        if (menuBean == null) {
                            if (devDoubleScreen2 != null && devDoubleScreen2.getValue() != null) {
                                if (devDoubleScreen2.getValue().Enable == 1) {
                                    menuAdapter.addData(new Fara419MenuBean(doubleScreeInt, R.drawable.mr, getString(R.string.g7)));
                                } else {
                                    menuAdapter.addData(new Fara419MenuBean(doubleScreeInt, R.drawable.mr, getString(R.string.g8)));
                                }
                            }
                        } else {
                            if (devDoubleScreen2 != null && devDoubleScreen2.getValue() != null) {
                                if (devDoubleScreen2.getValue().Enable == 1) {
                                    menuBean.iconRes = R.drawable.mr;
                                    menuBean.text = getString(R.string.g7);
                                } else {
                                    menuBean.iconRes = R.drawable.mr;
                                    menuBean.text = getString(R.string.g8);
                                }
                                menuAdapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        removeMenuItem(Fara419MenuBean.MenuType.DoubleScreenLink);
                    }
                }
            }

            @Override
            public void onPanStateChanged(int index, boolean o) {
                // Swaps the record icons and the landscape tint according to o; returns at once if
                // the views are already unbound.
                if (btnRecord == null) {
                    return;
                }
                if (o) {
                    btnRecord.setImageResource(R.drawable.fk);
                    btnRecordLand.setColorFilter(getResources().getColor(R.color.av));
                } else {
                    btnRecord.setImageResource(R.drawable.fj);
                    btnRecordLand.setColorFilter(getResources().getColor(R.color.cg));
                }
            }

            @Override
            public void onClosed() {

            }
        });
        playLayout.setOnSelectNumListener(new Fara419PlayLayout.SelectNumListener() {
            @Override
            public void onStopped() {

            }

            @Override
            public void onNumSelected(int num) {
                // Highlights the matching pane-count item. With several nodes under one parent and
                // no double screen, fewer panes than nodes shows the mc warning, for example 6
                // nodes in 4 panes. If the warning already carries a click target from a flow or
                // cloud-order warning, it is hidden instead. Enough panes hide it.
                String msg = "setSelectPage:" + num;
                if (num == 1) {
                    selectMenuItem(Fara419MenuBean.MenuType.OneScreen);
                } else if (num == 4) {
                    selectMenuItem(Fara419MenuBean.MenuType.FourScreen);
                } else if (num == 9) {
                    selectMenuItem(Fara419MenuBean.MenuType.NineScreen);
                } else if (num == 16) {
                    selectMenuItem(Fara419MenuBean.MenuType.SixteenScreen);
                }
                if (allSameParent && (nodes.size() > 1) && !playLayout.doubleScreen) {
                    if (num < nodes.size()) {
                        if (!tv_warning.hasOnClickListeners()) {
                            showWarning(null, getString(R.string.mc));
                        } else {
                            tv_warning.setVisibility(View.GONE);
                        }
                    } else {
                        tv_warning.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Pane count is the smallest of 1, 4, 9 or 16 that fits the nodes: 1 node gives 1, 2 to 4
        // give 4, 5 to 9 give 9, and 10 or more give 16. Wifi and single-node launches start on
        // stream 0, and double screen forces main before the channels start.
        if (isWifiConnect) {
            pageCount = 1;
            streamType = 0;
        } else {
            if (nodes != null) {
                if (nodes.size() > 9) {
                    pageCount = 16;
                } else if (nodes.size() > 4) {
                    pageCount = 9;
                } else if (nodes.size() > 1) {
                    pageCount = 4;
                } else {
                    pageCount = 1;
                    streamType = 0;
                }
            }
        }
        if (playLayout.doubleScreen) {
            streamType = STREAM_TYPE_MAIN;
        }
        if (allSameParent || playLayout.doubleScreen) {
            playLayout.setIn_bSubTransmit(2);
        }
        // Channels start with the chosen stream type and the auto-play setting; the pane count and
        // orientation layout are applied afterwards.
        playLayout.initChannels(this, nodes, streamType, AuthCache.autoPlay);
        streamType = STREAM_TYPE_MAIN; // what the HD item shows, until onDeviceInfoChanged finds the stream playing
        playLayout.setOnePageNum(pageCount);
        applyOrientation(getResources().getConfiguration());
    }

    /**
     * Linear search that returns the first item of the type, or null. menuAdapter must already
     * exist.
     */
    public Fara419MenuBean findMenuBean(Fara419MenuBean.MenuType menuType) {
        List<Fara419MenuBean> data = menuAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            Fara419MenuBean menuBean = data.get(i);
            if (menuBean.menuType == menuType) {
                return menuBean;
            }
        }
        return null;
    }

    /**
     * Removes only the first item of the type, if there is one, and refreshes the grid.
     */
    public void removeMenuItem(Fara419MenuBean.MenuType menuType) {
        List<Fara419MenuBean> data = menuAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            Fara419MenuBean menuBean = data.get(i);
            if (menuBean.menuType == menuType) {
                menuAdapter.remove(i);
                menuAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Flips between browse (0) and edit (1). Edit mode pins every slot and shows the le bar. The
     * adapter must exist, so the PTZ panel has to have been opened.
     */
    public void toggleEditMode() {
        if (editMode == 1) {
            editMode = 0;
            for (int i = 0; i < prePointAdapter.getData().size(); i++) {
                prePointAdapter.getData().get(i).setPinned(false);
            }
            prePointAdapter.notifyDataSetChanged();
            findViewById(R.id.le).setVisibility(View.GONE);
        } else {
            editMode = 1;
            for (int i = 0; i < prePointAdapter.getData().size(); i++) {
                prePointAdapter.getData().get(i).setPinned(true);
            }
            prePointAdapter.notifyDataSetChanged();
            findViewById(R.id.le).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects items of the given type and clears the selection on every other item, then refreshes
     * the grid once.
     */
    public void selectMenuItem(Fara419MenuBean.MenuType menuType) {
        if (menuAdapter == null) {
            return;
        }
        List<Fara419MenuBean> data = menuAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            Fara419MenuBean menuBean = data.get(i);
            if (menuBean.menuType == menuType) {
                menuBean.setSelected(true);
            } else {
                menuBean.setSelected(false);
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the landscape or portrait layout for the new configuration.
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig);
    }

    @Override
    public void onPause() {
        // The layout's delayed check is set before the base pause; onDestroy repeats the same call
        // before unregistering from EventBus.
        playLayout.setDelayedCheck(true, 0);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        playLayout.setDelayedCheck(true, 0);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        playLayout.stopVisiblePage();
        super.onResume();
    }

    @OnClick({R.id.wn, R.id.ql, R.id.qm, R.id.a5z, R.id.a5y, R.id.w9, R.id.wr, R.id.a9h, R.id.a9i, R.id.a9j, R.id.zl, R.id.yy, R.id.a3c, R.id.a3d, R.id.a3e, R.id.a37, R.id.a38, R.id.a39})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // On large screens the exit button closes the player; elsewhere it rotates back.
            case R.id.yy: {// 退出全屏
                if (isLargeScreen(this)) {
                    finish();
                } else {
                    switchOrientation();
                }
            }
            break;
            case R.id.zl:
                switchOrientation();
                break;
            case R.id.wn:
                Fara419DvrSetActivity.startWithWifi(this, currentNode, isWifiConnect);
                break;
            case R.id.a5z:
                requestSnapshotPermission();
                break;
            case R.id.a5y:
                requestRecordPermission();
                break;
            case R.id.w9:
                playLayout.setAudioForAll();
                break;
            case R.id.wr: {
                requestRecordAudioPermission();
            }
            break;
            case R.id.a9h:
                toggleEditMode();
                break;
            case R.id.a9i:
                // Clears every favorited slot: the mark and image are removed, the row saved, and
                // command 16 sent with its serial. Edit mode is then left, which assumes it was
                // on, since toggleEditMode flips it.
                List<PrePoint> prePoints = prePointAdapter.getData();
                for (PrePoint prePoint : prePoints) {
                    if (prePoint.isFavorite()) {
                        prePoint.setFavorite(false);
                        prePoint.setImagePath("");
                        prePoint.save();
                        playLayout.sendPtzCommand(16, prePoint.getSerNum());
                    }
                }
                toggleEditMode();
                break;
            case R.id.a9j: // 预置点设置
                toggleEditMode();
                break;
            // ql and qm swap the two preset views m1 and lz, and the edit button is shown only
            // alongside lz.
            case R.id.ql:
                findViewById(R.id.m1).setVisibility(View.GONE);
                findViewById(R.id.lz).setVisibility(View.VISIBLE);
                tv_preset_edit.setVisibility(View.VISIBLE);
                break;
            case R.id.qm:
                findViewById(R.id.m1).setVisibility(View.VISIBLE);
                findViewById(R.id.lz).setVisibility(View.GONE);
                tv_preset_edit.setVisibility(View.GONE);
                break;
            // The portrait quality radios change stream only while the current pane plays; taps at
            // other times do nothing.
            case R.id.a3c:// 流畅
                if (playLayout.isCurrentPlaying()) {
                    playLayout.setMediaStreamType(STREAM_TYPE_SUB);
                }
                break;
            case R.id.a3d:// 普清
                if (playLayout.isCurrentPlaying()) {
                    playLayout.setMediaStreamType(STREAM_TYPE_MAIN);
                }
                break;
            case R.id.a3e: // 超清
                if (playLayout.isCurrentPlaying()) {
                    playLayout.setMediaStreamType(STREAM_TYPE_SUPER);
                }
                break;
        }
    }


    @OnClick({R.id.q9, R.id.qa, R.id.q_, R.id.dn, 2131296418, R.id.qb,
            R.id.a8a, R.id.a8c, R.id.a8b,})
    public void onLandViewClick(View view) {
        switch (view.getId()) {
            case R.id.q9:
                // Toggles the landscape stream panel and closes the resolution picker and
                // landscape talk panel, so only one panel is open at a time.
                if (rlLandStream.getVisibility() == View.VISIBLE) {
                    rlLandStream.setVisibility(View.GONE);
                } else {
                    rlLandStream.setVisibility(View.VISIBLE);
                }
                rgLandStream.setVisibility(View.GONE);
                ll_talk_press_land.setVisibility(View.GONE);
                break;
            case R.id.qa: // 分辨率
                // Toggles the resolution picker and closes the other landscape panels. The
                // super-definition button shows only when the device reports Enable_SuperDef 1.
                rlLandStream.setVisibility(View.GONE);
                if (rgLandStream.getVisibility() == View.VISIBLE) {
                    rgLandStream.setVisibility(View.GONE);
                } else {
                    rgLandStream.setVisibility(View.VISIBLE);
                }
                ll_talk_press_land.setVisibility(View.GONE);
                Fara419DevAbilityLevel level = playLayout.getDevAbilityLevelInfo();
                if (level != null && level.getValue() != null && level.getValue().getEnable_SuperDef() == 1) { // 是否支持3码流
                    ts0723quality_fhd.setVisibility(View.VISIBLE);
                } else {
                    ts0723quality_fhd.setVisibility(View.GONE);
                }
                break;
            case R.id.q_:
                playLayout.setAudioForAll();
                break;
            case R.id.dn:// 录制
                requestRecordPermission();
                break;
            case 2131296418:// 截图
                requestSnapshotPermission();
                break;
            case R.id.qb:// 对讲
                requestRecordAudioPermission();
                break;
            // While the pane plays, the chosen stream is requested directly. Otherwise
            // updateMediaStream swaps main and sub from the current field, whichever button was
            // tapped.
            case R.id.a8a:// 流畅
                if (playLayout.isCurrentPlaying()) {
                    playLayout.setMediaStreamType(STREAM_TYPE_SUB);
                } else {
                    updateMediaStream();
                }
                break;
            case R.id.a8c:// 普清
                if (playLayout.isCurrentPlaying()) {
                    playLayout.setMediaStreamType(STREAM_TYPE_MAIN);
                } else {
                    updateMediaStream();
                }
                break;
            case R.id.a8b: // 超清
                if (playLayout.isCurrentPlaying()) {
                    playLayout.setMediaStreamType(STREAM_TYPE_SUPER);
                } else {
                    updateMediaStream();
                }
                break;
        }
    }

    @OnClick({R.id.zg, R.id.zh, R.id.zi, R.id.zj})
    public void onPtzViewClicked(View view) {
        // zg, zh and zj close the PTZ panel and return to the menu grid; zi ends talk mode.
        switch (view.getId()) {
            case R.id.zg:
            case R.id.zh:
            case R.id.zj:
                hidePtzPanel();
                layoutMenu2.setVisibility(View.VISIBLE);
                layout_light_lamp.setVisibility(View.GONE);
                layoutTalk.setVisibility(View.GONE);
                layoutStream.setVisibility(View.GONE);
                break;
            case R.id.zi:
                setTalkMode(false);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles based on the field: main (0) requests sub, while sub (1) or super (3) requests main.
     * The field changes only when onDeviceInfoChanged sees the new stream.
     */
    private void updateMediaStream() {
        if (streamType == STREAM_TYPE_MAIN) {
            playLayout.setMediaStreamType(STREAM_TYPE_SUB);

        } else {
            playLayout.setMediaStreamType(STREAM_TYPE_MAIN);
        }

    }

    /**
     * Needs a current node. Hides the warning and menu, shows the PTZ controls, stops scrolling,
     * resets zoom and, outside double screen, shows only the current pane. The speed bar starts
     * from the saved speed and saves each change immediately, and then the presets load.
     */
    public void showPtzPanel() {
        if (playLayout.getCurrentNode() == null) {
            return;
        }
        tv_warning.setVisibility(View.GONE);

        layoutPtz.setVisibility(View.VISIBLE);
        layoutMenu2.setVisibility(View.GONE);
        layout_light_lamp.setVisibility(View.GONE);
        playLayout.setCanScroll(false);
        playLayout.resetScale();// 重置缩放
        if (!playLayout.doubleScreen) {
            playLayout.setOnePageOneNum(playLayout.currentIndex);
        }
        tv_preset_edit.setVisibility(View.GONE);
        seekPTZ.setProgress(AuthCache.ptzSpeed);
        tv_ptz_length.setText(String.valueOf(AuthCache.ptzSpeed));
        seekPTZ.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                AuthCache.ptzSpeed = progress;
                tv_ptz_length.setText(String.valueOf(progress));
                AuthCache.saveConfig(Fara419PlayActivity.this);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        initPrePoints();
    }

    /**
     * Undoes showPtzPanel: scrolling is allowed again and, outside double screen, the previous
     * pane count returns.
     */
    public void hidePtzPanel() {
        layoutPtz.setVisibility(View.GONE);
        playLayout.setCanScroll(true);// 允许播放滚动
        if (!playLayout.doubleScreen) {
            playLayout.setOnePageNum(playLayout.previousOnePageNum);
        }
    }

    /**
     * Shows msg and sets the click target from the bean's type. A FlowInfo opens the flow payment
     * page with pt 105, a CloudOrder opens the cloud service page for its uid and channel, and
     * anything else clears the click.
     */
    public void showWarning(Object bean, String msg) {
        tv_warning.setVisibility(View.VISIBLE);
        tv_warning.setText(msg);
        if (bean instanceof FlowInfo) {
            tv_warning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlowInfo flowInfo = (FlowInfo) bean;
                    Intent intent = new Intent(getActivity(), Fara419PayYunServiceActivity.class);
                    intent.putExtra("name", currentNode.getName());
                    intent.putExtra("umid", flowInfo.getUid());
                    intent.putExtra("pt", 105);
                    intent.putExtra("iccid", flowInfo.getIcc_id());
                    startActivity(intent);
                }
            });
        } else if (bean instanceof CloudOrder) {
            CloudOrder cloudOrder = (CloudOrder) bean;
            tv_warning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), Fara419PayYunServiceActivity.class);
                    intent.putExtra("umid", cloudOrder.uid);
                    intent.putExtra("name", currentNode.getName());
                    intent.putExtra("channel", cloudOrder.channel);
                    startActivity(intent);
                }
            });
        } else {
            tv_warning.setOnClickListener(null);
        }
        // The blink loop starts once per activity: after its first step the counter stays above
        // zero, so later warnings reuse the running loop.
        if (warningBlinkCount > 0) {
            return;
        }
        // 警告文字交替变色闪烁
        tv_warning.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Odd steps show b5 for 500 ms and even steps show br for 1000 ms, starting with
                // b5 one second after the first warning. The loop stops once the activity is
                // finishing or the view is gone.
                if (!isFinishing() && tv_warning != null) {
                    warningBlinkCount++;
                    if (warningBlinkCount % 2 == 0) {
                        tv_warning.setTextColor(androidx.core.content.ContextCompat.getColor(Fara419PlayActivity.this, R.color.br));
                        tv_warning.postDelayed(this, 1000);
                    } else {
                        tv_warning.setTextColor(androidx.core.content.ContextCompat.getColor(Fara419PlayActivity.this, R.color.b5));
                        tv_warning.postDelayed(this, 500);
                    }
                }
            }
        }, 1000);
    }

}
