/*
 * Shows and edits the alarm configuration of one device channel. initViews binds the views, reads
 * the intent extras and starts two loads. queryAlarmSettings asks the cloud API for the armed
 * state, which sets the master switch. loadDeviceAlarmState reads the channel's detection settings
 * from the device into the static currentAlarm, and applyAlarmState shows or hides each feature's
 * rows from it. After that, every switch, dialog and picker result changes currentAlarm in place
 * and calls setDeviceAlarm, which sends the whole object back to the device. Results reach
 * messageHandler on the UI thread, which shows a toast where needed and ends the loading state.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.jsoninfo.Fara419ChannelInfoReq;
import com.ValneRel.project.jsoninfo.Fara419DevConfigRep;
import com.ValneRel.project.jsoninfo.MultiChannelAlarm;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.Fara419DevAbilityLevel;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import androidx.annotation.Nullable;

import app.json.JsonSerializer;
import valnerel.push.util.PushUtils;
import app.request.RequestHelper;
import app.alarm.DeviceConnector;
import app.alarm.DeviceArmTask;
import app.player.view.ToastUtil;
import common.sdk.client.DeviceClient;
import app.util.AlarmConstants;
import app.utils.QrCodeGenerator;
import app.player.cloud.client.ApiClient;

/**
 * Extends the base back-enabled activity, giving it the layout through getLayoutResId and its view
 * setup through the initViews override; onCreate only adds a notification check on top of the base
 * behaviour.
 */
public class AcMultiAlarmSettings extends Fara419WithBackActivity {

    public static final int ITEM_INDEX_0 = 0;
    public static final int ITEM_INDEX_1 = 1;
    public static final int ITEM_INDEX_2 = 2;
    public static final int ITEM_INDEX_3 = 3;
    public static final int ITEM_INDEX_4 = 4;
    public static final int ITEM_INDEX_5 = 5;
    public static final int ITEM_INDEX_6 = 6;
    public static final int ITEM_INDEX_7 = 7;
    private final int BASE_CODE = 13;
    @SuppressLint("HandlerLeak")
    private TextView titleView;
    private static final int REQUEST_CODE_BASE = 11;
    /**
     * Shown as the screen title in initViews.
     */
    public String deviceName;
    /**
     * Device id for both callCustomFunc calls; when it is empty, loadDeviceAlarmState and
     * setDeviceAlarm return without contacting the device.
     */
    public String currentId;
    /**
     * Id used for the cloud alarm-settings query, the arm and disarm tasks, and the custom-audio
     * screen's extra.
     */
    public String sDevId;
    /**
     * Master alarm switch; its checked state comes from the cloud query (message 0x04), not from
     * currentAlarm.
     */
    public SwitchCompat alarmEnableSwitch;
    private SwitchCompat motionSwitch;
    private SwitchCompat videoLoseSwitch;
    private SwitchCompat humanSwitch;
    private SwitchCompat smartTrackSwitch;
    private SwitchCompat videoBlindSwitch;
    private SwitchCompat humanVoiceSwitch;
    private SwitchCompat helmetSwitch;
    private SwitchCompat flameSwitch;
    private SwitchCompat ebikeSwitch;
    private SwitchCompat tripWireSwitch;
    private SwitchCompat tripWireFrameSwitch;
    private SwitchCompat vehicleSwitch;
    private SwitchCompat faceCaptureSwitch;
    public RequestHelper requestHelper;
    public Fara419DevAbilityLevel abilityLevel;
    /**
     * Filled from R.array.o in initViews and indexed by level - 1, so level 1 shows levelNames[0]
     * and level 4 shows levelNames[3].
     */
    public String[] levelNames = null;
    public TextView motionLevelText;
    public TextView humanLevelText;
    public TextView videoBlindLevelText;
    public TextView helmetLevelText;
    public TextView flameLevelText;
    public TextView ebikeLevelText;
    public TextView tripWireLevelText;
    public TextView faceCaptureLevelText;
    public TextView tripWireSlipText;
    public TextView tripWireTypeText;
    public LinearLayout motionTimerLayout;
    public LinearLayout videoBlindTimerLayout;
    public LinearLayout humanTimerLayout;
    public LinearLayout helmetTimerLayout;
    public LinearLayout flameTimerLayout;
    public LinearLayout ebikeTimerLayout;
    public LinearLayout tripWireTimerLayout;
    public LinearLayout humanRepeaterLayout;
    public LinearLayout faceCaptureTimerLayout;
    /**
     * Static so it outlives this instance; setTimer stores here which feature's timer is being
     * edited just before launching AcAlarmTimer.
     */
    public static EditTimerType editTimerType;
    private Fara419PlayNode playNode;
    /**
     * Static and shared by every handler on this screen. It is null until a load succeeds, and
     * null again after a failed load. Each toggle and dialog checks it before writing, so edits
     * made while it is null change only the view.
     */
    public static MultiChannelAlarm currentAlarm;
    /**
     * Written by the query callback just before message 0x04 is sent, and read by the handler for
     * that message.
     */
    private TAlarmSetInfor alarmSetInfo;
    public Fara419MyApplication app;
    /**
     * Shows the results of the background requests on the UI thread and hides the loading state.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 0x00 and 0x02 show the same R.string.l9 toast; 0x02 is sent by setDeviceAlarm
                // when the save needs no reboot notice.
                case 0x00:
                    ToastUtil.showResToast(AcMultiAlarmSettings.this, R.string.l9);
                    break;
                case 0x01:
                    // Inverts the master switch, which the user's tap had already flipped, so the
                    // switch returns to its previous state before the l5 toast appears.
                    AcMultiAlarmSettings.this.alarmEnableSwitch.setChecked(!AcMultiAlarmSettings.this.alarmEnableSwitch.isChecked());
                    ToastUtil.showResToast(AcMultiAlarmSettings.this, R.string.l5);
                    break;
                case 0x02:
                    ToastUtil.showResToast(AcMultiAlarmSettings.this, R.string.l9);
                    break;
                // setDeviceAlarm sends 0x03 when the device call fails or its result is not 1.
                case 0x03:
                    ToastUtil.showResToast(AcMultiAlarmSettings.this, R.string.l5);
                    break;
                // The master switch is checked only when the cloud says the device is armed
                // (bIfSetAlarm == 1) and QrCodeGenerator.isPushEnabled accepts this app's push
                // token. Otherwise it is unchecked.
                case 0X04:
                    boolean enableAlarm = false;
                    if (AcMultiAlarmSettings.this.alarmSetInfo.bIfSetAlarm == 1) {
                        // 启用
                        enableAlarm = QrCodeGenerator.isPushEnabled(AcMultiAlarmSettings.this, alarmSetInfo, PushUtils.getPushToken());
                    }
                    // There is no break here, so control falls into the default case, which does
                    // nothing.
                    AcMultiAlarmSettings.this.alarmEnableSwitch.setChecked(enableAlarm);

                default:
                    break;
            }
            // Runs for every message, including 0x05 and 0x07, which match no case; for those two
            // the only effect is ending the loading state.
            AcMultiAlarmSettings.this.hideLoading();
        }
    };

    /**
     * Opens the system notification settings page for this app.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package and uid are put under the "app_package"/"app_uid" keys read by older Android
        // versions, and also under the provider's APP_PACKAGE key, so either form of the settings
        // screen finds the app.
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked on each creation: when notifications are off for the app, the settings page
        // opens straight away, with no prompt.
        final NotificationManagerCompat helper = NotificationManagerCompat.from(this);
        if (!helper.areNotificationsEnabled()) {
            openNotificationSettings(this);
        }
    }

    /**
     * Shows loading, then queries the cloud for the device's armed state. The response is handled
     * by a Handler created on the calling thread.
     */
    @SuppressLint("HandlerLeak")
    public void queryAlarmSettings() {
        showLoading();
        ApiClient.getInstance().queryAlarmSettings(sDevId, new Handler() {
            @Override
            public void handleMessage(Message msg) {

                final ResponseQueryAlarmSettings response = (ResponseQueryAlarmSettings) msg.obj;
                String logText;
                // Three kinds of failure send 0x05, which only hides loading and leaves the master
                // switch as it is: no response, no header, or a non-200 code or empty device list.
                if (response == null || response.h == null) {
                    logText = "查询报警布防失败! error=" + msg.what;
                    messageHandler.sendEmptyMessage(0X05);
                } else if (response.h.e != 200 || response.b == null || response.b.devs == null || response.b.devs.length <= 0) {
                    logText = "查询报警布防失败!code=" + response.h.e;
                    messageHandler.sendEmptyMessage(0X05);
                } else {
                    // Only the first entry of devs is used, even when the response lists several
                    // devices.
                    alarmSetInfo = TAlarmSetInfor.toTAlarmSetInfor(response.b.devs[0]);
                    messageHandler.sendEmptyMessage(0X04);
                }
                super.handleMessage(msg);

            }
        });
    }

    /**
     * Reads the current channel's detection settings from the device on a worker thread. On
     * success it fills currentAlarm and applies it to the views.
     */
    private void loadDeviceAlarmState() {
        // Cleared before the id check, so a missing currentId also leaves every toggle handler
        // doing nothing.
        currentAlarm = null;
        if (TextUtils.isEmpty(currentId)) {
            return;
        }
        showLoading();
        new Thread() {
            public void run() {
                DeviceClient sdkConfig = app.getSdkConfig();
                // 查处当前报警布防
                Fara419ChannelInfoReq fara419ChannelInfoReq = new Fara419ChannelInfoReq();
                // Uses the same custom-function id 66051 as setDeviceAlarm. The read built here
                // uses Request_Type 0; setDeviceAlarm sends the loaded object with Request_Type 1.
                fara419ChannelInfoReq.setOperation(112);
                fara419ChannelInfoReq.setRequest_Type(0);
                Fara419ChannelInfoReq.ValueBean valueBean = new Fara419ChannelInfoReq.ValueBean();
                // The channel number from playNode goes both inside the value block and at the top
                // level of the request.
                valueBean.setChannel(playNode.getDev_ch_no());
                fara419ChannelInfoReq.setValue(valueBean);
                fara419ChannelInfoReq.setChannel(playNode.getDev_ch_no());
                JsonSerializer serializer = new JsonSerializer();
                String inputJson = serializer.toJson(fara419ChannelInfoReq);
                String logText = "inputJson:" + inputJson;
                DevResponse devResponse = sdkConfig.callCustomFunc(currentId, 66051, inputJson.getBytes());
                // A null response or ret == -1 counts as a failed call and sends 0x07, which only
                // ends the loading state.
                if (devResponse != null && devResponse.ret != -1) {
                    logText = "CallCustomFunc:" + devResponse.responseJson;
                    currentAlarm = JSON.parseObject(devResponse.responseJson, MultiChannelAlarm.class);
                    // The parsed reply is kept only when its result is 1. Otherwise currentAlarm
                    // is reset to null so the toggle handlers keep skipping their writes.
                    if (currentAlarm != null && currentAlarm.getResult() == 1) {
                        // applyAlarmState changes views, so it is posted to the UI thread instead
                        // of running on this worker thread.
                        runOnUiThread(() -> applyAlarmState());
                    } else {
                        currentAlarm = null;
                        messageHandler.sendEmptyMessage(0X07);
                    }
                } else {
                    messageHandler.sendEmptyMessage(0X07);
                }
                super.run();
            }

            // Walks the features in the reply. When a feature's object is missing, its whole row
            // is hidden. When it is present, the switch is checked if enable == 1, a level above 0
            // sets the level text (level 3 shows levelNames[2]) while 0 hides only the level row,
            // and a timer object shows the timer row.
            private void applyAlarmState() {

                // 移动侦测
                if (currentAlarm.getValue().getMotion() != null) {
                    motionSwitch.setChecked(currentAlarm.getValue().getMotion().getEnable() == 1);

                    if (currentAlarm.getValue().getMotion().getLevel() > 0) {
                        motionLevelText.setText(levelNames[currentAlarm.getValue().getMotion().getLevel() - 1]);
                    } else {
                        findViewById(R.id.ls).setVisibility(View.GONE);
                    }
                    if (currentAlarm.getValue().getMotion().getTimer() != null) {
                        motionTimerLayout.setVisibility(View.VISIBLE);
                    } else {
                        motionTimerLayout.setVisibility(View.GONE);
                    }
                } else {
                    // The motion feature is absent from the reply, so its whole row is hidden.
                    findViewById(R.id.es).setVisibility(View.GONE);
                }


                // 视频丢失
                if (currentAlarm.getValue().getVideoLose() != null) {
                    videoLoseSwitch.setChecked(currentAlarm.getValue().getVideoLose().getEnable() == 1);
                } else {
                    findViewById(R.id.rj).setVisibility(View.GONE);

                }

                // 人体侦测
                if (currentAlarm.getValue().getHuman() != null) {
                    humanSwitch.setChecked(currentAlarm.getValue().getHuman().getEnable() == 1);
                    if (currentAlarm.getValue().getHuman().getLevel() > 0) {
                        humanLevelText.setText(levelNames[currentAlarm.getValue().getHuman().getLevel() - 1]);
                    } else {
                        findViewById(R.id.ll).setVisibility(View.GONE);

                    }
                    // Voice 0 hides the voice row. Value 1 shows it checked; any other value, such
                    // as the 2 written by onHumanVoiceToggle, shows it unchecked.
                    if (currentAlarm.getValue().getHuman().getVoice() == 0) {
                        findViewById(R.id.lo).setVisibility(View.GONE);

                    } else {
                        findViewById(R.id.lo).setVisibility(View.VISIBLE);
                        humanVoiceSwitch.setChecked(currentAlarm.getValue().getHuman().getVoice() == 1);

                    }
                    if (currentAlarm.getValue().getHuman().getTimer() != null) {
                        humanTimerLayout.setVisibility(View.VISIBLE);
                    } else {
                        humanTimerLayout.setVisibility(View.GONE);
                    }
                    // The repeater row is shown only when the device sends a repeater object for
                    // human detection.
                    if (currentAlarm.getValue().getHuman().getRepeater() != null) {
                        humanRepeaterLayout.setVisibility(View.VISIBLE);
                    } else {
                        humanRepeaterLayout.setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.er).setVisibility(View.GONE);

                }

                //smartTrack
                if (currentAlarm.getValue().getSmartTrack() != null) {
                    smartTrackSwitch.setChecked(currentAlarm.getValue().getSmartTrack().getEnable() == 1);
                } else {
                    findViewById(R.id.rh).setVisibility(View.GONE);

                }
                // 视频遮挡
                if (currentAlarm.getValue().getVideoBlind() != null) {
                    videoBlindSwitch.setChecked(currentAlarm.getValue().getVideoBlind().getEnable() == 1);
                    if (currentAlarm.getValue().getVideoBlind().getLevel() > 0) {
                        videoBlindLevelText.setText(levelNames[currentAlarm.getValue().getVideoBlind().getLevel() - 1]);
                    } else {
                        findViewById(R.id.md).setVisibility(View.GONE);

                    }
                    if (currentAlarm.getValue().getVideoBlind().getTimer() != null) {
                        videoBlindTimerLayout.setVisibility(View.VISIBLE);
                    } else {
                        videoBlindTimerLayout.setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.ev).setVisibility(View.GONE);

                }

                // helmet安全帽
                if (currentAlarm.getValue().getHelmet() != null) {
                    helmetSwitch.setChecked(currentAlarm.getValue().getHelmet().getEnable() == 1);
                    // Like motion, human and video blind, a level of 0 hides only the level row.
                    if (currentAlarm.getValue().getHelmet().getLevel() > 0) {
                        helmetLevelText.setText(levelNames[currentAlarm.getValue().getHelmet().getLevel() - 1]);
                    } else {
                        findViewById(R.id.lj).setVisibility(View.GONE);
                    }
                    if (currentAlarm.getValue().getHelmet().getTimer() != null) {
                        helmetTimerLayout.setVisibility(View.VISIBLE);
                    } else {
                        helmetTimerLayout.setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.eq).setVisibility(View.GONE);

                }

                // flame
                if (currentAlarm.getValue().getFlame() != null) {
                    flameSwitch.setChecked(currentAlarm.getValue().getFlame().getEnable() == 1);
                    if (currentAlarm.getValue().getFlame().getLevel() > 0) {
                        flameLevelText.setText(levelNames[currentAlarm.getValue().getFlame().getLevel() - 1]);
                    } else {
                        findViewById(R.id.lh).setVisibility(View.GONE);
                    }
                    if (currentAlarm.getValue().getFlame().getTimer() != null) {
                        flameTimerLayout.setVisibility(View.VISIBLE);
                    } else {
                        flameTimerLayout.setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.ep).setVisibility(View.GONE);

                }

                // ebike
                if (currentAlarm.getValue().getEbike() != null) {
                    ebikeSwitch.setChecked(currentAlarm.getValue().getEbike().getEnable() == 1);
                    if (currentAlarm.getValue().getEbike().getLevel() > 0) {
                        ebikeLevelText.setText(levelNames[currentAlarm.getValue().getEbike().getLevel() - 1]);
                    } else {
                        findViewById(R.id.lc).setVisibility(View.GONE);
                    }
                    if (currentAlarm.getValue().getEbike().getTimer() != null) {
                        ebikeTimerLayout.setVisibility(View.VISIBLE);
                    } else {
                        ebikeTimerLayout.setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.en).setVisibility(View.GONE);

                }

                //TripWire
                MultiChannelAlarm.TripWireEnable tripWireEnable = currentAlarm.getValue().getTripWire();
                if (tripWireEnable != null) {

                    tripWireSwitch.setChecked(tripWireEnable.getEnable() == 1);
                    MultiChannelAlarm.TripWirePicFrame picFrame = tripWireEnable.getPicFrame();
                    if (picFrame != null) {

                        String[] items = getResources().getStringArray(R.array.p);
                        int levelIndex = picFrame.Level;
                        if (levelIndex > 0) {
                            tripWireLevelText.setText(items[levelIndex - 1]);
                        }

                        // Slip is shown as the raw number, in the range 1 to 31 that the slip
                        // dialog offers.
                        tripWireSlipText.setText(String.valueOf(picFrame.Slip));
                        tripWireFrameSwitch.setChecked(picFrame.Enable == 1);
                        String[] typeItems = getResources().getStringArray(R.array.q);
                        int typeIndex = picFrame.Type;
                        if (typeIndex > 0) {
                            tripWireTypeText.setText(typeItems[typeIndex - 1]);
                        }
                    }

                    if (tripWireEnable.getTimer() != null) {
                        tripWireTimerLayout.setVisibility(View.VISIBLE);
                    } else {
                        tripWireTimerLayout.setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.em).setVisibility(View.GONE);

                }


                // Vehicle - 车辆检测
                MultiChannelAlarm.BaseEnable vehicleEnable = currentAlarm.getValue().getVehicle();
                if (vehicleEnable != null) {
                    findViewById(R.id.eu).setVisibility(View.VISIBLE);
                    vehicleSwitch.setChecked(vehicleEnable.getEnable() == 1);
                } else {
                    findViewById(R.id.eu).setVisibility(View.GONE);
                }

                // 人脸抓拍
                if (currentAlarm.getValue().getFaceCapture() != null) {
                    faceCaptureSwitch.setChecked(currentAlarm.getValue().getFaceCapture().getEnable() == 1);
                    if (currentAlarm.getValue().getFaceCapture().getLevel() > 0) {
                        faceCaptureLevelText.setText(levelNames[currentAlarm.getValue().getFaceCapture().getLevel() - 1]);
                    } else {
                        findViewById(R.id.lf).setVisibility(View.GONE);
                    }
                    if (currentAlarm.getValue().getFaceCapture().getTimer() != null) {
                        faceCaptureTimerLayout.setVisibility(View.VISIBLE);
                    } else {
                        faceCaptureTimerLayout.setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.eo).setVisibility(View.GONE);
                }
            }
        }.start();
    }

    // Type 2 opens area drawing, type 1 opens line drawing
    private void onTripWireTypeSelected(MultiChannelAlarm.TripWirePicFrame picFrame, DialogInterface dialogInterface, int which) {
        if (picFrame.Type == 2) {
            AcDrawArea.start6(this, playNode);
        } else if (picFrame.Type == 1) {
            AcDrawLines.start7(this, playNode);
        }
    }


    private void onTripWireSlipSet(MultiChannelAlarm.TripWirePicFrame picFrame, SeekBar seekBar, DialogInterface dialogInterface, int which) {
        // Seek-bar progress 0 to 30 maps to slip 1 to 31; progress 9, for example, stores slip 10
        // before the whole config is sent.
        int slip = seekBar.getProgress() + 1;
        picFrame.Slip = slip;
        tripWireSlipText.setText(String.valueOf(slip));
        setDeviceAlarm();
    }


    /**
     * The switch already shows the tapped state when this runs. Checked arms through DeviceArmTask
     * and unchecked goes through DeviceConnector. Both get messageHandler to report back.
     */
    private void onEnableSwitchClick(View view) {
        String pushToken = PushUtils.getPushToken();
        String logText = "current token is " + pushToken;
        // With no push token, no request is sent and no loading is shown, so the switch stays in
        // its tapped state.
        if (!TextUtils.isEmpty(pushToken)) {
            if (AcMultiAlarmSettings.this.alarmEnableSwitch.isChecked()) {
                new DeviceArmTask(AcMultiAlarmSettings.this, sDevId, pushToken, playNode, messageHandler).armDevice();
            } else {
                // Unchecked: turn the alarm off
                new DeviceConnector(AcMultiAlarmSettings.this, sDevId, pushToken, playNode, messageHandler).connect();
            }
            showLoading();
        }
    }

    // 启用/禁用移动侦测
    private void onMotionToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getMotion() != null) {
            currentAlarm.getValue().getMotion().setEnable(motionSwitch.isChecked() ? 1 : 0);
            setDeviceAlarm();
        }
    }
    private void onVideoLoseToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getVideoLose() != null) {
            currentAlarm.getValue().getVideoLose().setEnable(videoLoseSwitch.isChecked() ? 1 : 0);
            setDeviceAlarm();
        }
    }

    private void onVideoBlindToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getVideoBlind() != null) {
            currentAlarm.getValue().getVideoBlind().setEnable(videoBlindSwitch.isChecked() ? 1 : 0);
            setDeviceAlarm();
        }
    }

    private void onHumanToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getHuman() != null) {
            currentAlarm.getValue().getHuman().setEnable(humanSwitch.isChecked() ? 1 : 0);
            setDeviceAlarm();
        }
    }


    /**
     * Sends the whole currentAlarm to the device on a worker thread and reports the outcome.
     * Returns at once, with no loading shown, when there is no device id or nothing has been
     * loaded.
     */
    private void setDeviceAlarm() {
        if (TextUtils.isEmpty(currentId)) {
            return;
        }
        if (currentAlarm == null) {
            return;
        }
        showLoading();
        new Thread() {
            public void run() {
                DeviceClient sdkConfig = app.getSdkConfig();
                // Set on the shared object itself, so it stays 1 after the first save.
                // loadDeviceAlarmState builds a fresh object instead of reusing this one.
                currentAlarm.setRequest_Type(1);
                JsonSerializer serializer = new JsonSerializer();
                String inputJson = serializer.toJson(currentAlarm);
                String logText = "inputJson:" + inputJson;
                DevResponse devResponse = sdkConfig.callCustomFunc(currentId, 66051, inputJson.getBytes());
                if (devResponse != null && devResponse.ret != -1) {
                    logText = "CallCustomFunc:" + devResponse.responseJson;
                    final Fara419DevConfigRep devModifyAlarmInfo = JSON.parseObject(devResponse.responseJson, Fara419DevConfigRep.class);
                    // A missing reply, or a reply whose result is not 1, sends 0x03, which shows
                    // the l5 toast.
                    if (devModifyAlarmInfo == null || devModifyAlarmInfo.getResult() != 1) {
                        messageHandler.sendEmptyMessage(0X03);
                        return;
                    }

                    // A reply with no value block, or autoReboot 0 or 3, sends 0x02 for the l9
                    // toast. Any other autoReboot value shows the dialog instead.
                    if (devModifyAlarmInfo.getValue() == null || devModifyAlarmInfo.getValue().getAutoReboot() == 0
                            || devModifyAlarmInfo.getValue().getAutoReboot() == 3) {
                        messageHandler.sendEmptyMessage(0X02);
                    } else {
                        runOnUiThread(() -> showRebootDialog(devModifyAlarmInfo));
                    }
                } else {
                    messageHandler.sendEmptyMessage(0X03);
                }
                super.run();
            }

            // Loading is hidden here because this path sends no handler message. autoReboot 1
            // shows R.string.b4, 2 shows R.string.b5, and any other value gives an empty message.
            private void showRebootDialog(Fara419DevConfigRep devModifyAlarmInfo) {

                hideLoading();
                String message = "";
                if (devModifyAlarmInfo.getValue().getAutoReboot() == 1) {
                    message = getString(R.string.b4);
                } else if (devModifyAlarmInfo.getValue().getAutoReboot() == 2) {
                    message = getString(R.string.b5);
                } else {
                    message = "";
                }
                new AlertDialog.Builder(AcMultiAlarmSettings.this).setMessage(message).setPositiveButton(R.string.e_, null).show();

            }
        }.start();
    }

    private void onSmartTrackToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getSmartTrack() != null) {
            currentAlarm.getValue().getSmartTrack().setEnable(smartTrackSwitch.isChecked() ? 1 : 0);
            setDeviceAlarm();
        }
    }

    private void onHumanVoiceToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getHuman() != null) {
            // Uses 1 for on and 2 for off rather than 0, because applyAlarmState treats voice 0 as
            // a reason to hide the voice row.
            currentAlarm.getValue().getHuman().setVoice(humanVoiceSwitch.isChecked() ? 1 : 2);
            setDeviceAlarm();
        }
    }
    private void onHelmetToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getHelmet() != null) {
            currentAlarm.getValue().getHelmet().setEnable(helmetSwitch.isChecked() ? 1 : 0);
            setDeviceAlarm();
        }

    }


    private void onFlameToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getFlame() != null) {
            currentAlarm.getValue().getFlame().setEnable(flameSwitch.isChecked() ? 1 : 0);
            setDeviceAlarm();
        }
    }



    private void onEbikeToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getEbike() != null) {
            currentAlarm.getValue().getEbike().setEnable(ebikeSwitch.isChecked() ? 1 : 0);
            setDeviceAlarm();
        }
    }



    private void onTripWireToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getTripWire() != null) {
            currentAlarm.getValue().getTripWire().setEnable(tripWireSwitch.isChecked() ? 1 : 0);
            setDeviceAlarm();
        }
    }



    @Override
    public int getLayoutResId() {
        return R.layout.a_;
    }

    /**
     * Each id is also bound as a timer layout in initViews. A click records the feature in the
     * static editTimerType, because AcAlarmTimer.launch is given only this activity and playNode.
     * Ids not listed do nothing.
     */
    @OnClick({R.id.me, R.id.ln, R.id.lt, R.id.lk,
            R.id.li, R.id.ld, R.id.l5,R.id.lg})

    public void setTimer(View view) {
        if (view.getId() == R.id.me) {
            editTimerType = EditTimerType.video_hide;
            AcAlarmTimer.launch(this, playNode);
            return;
        }
        if (view.getId() == R.id.ln) {
            editTimerType = EditTimerType.human_motion;
            AcAlarmTimer.launch(this, playNode);
            return;
        }
        if (view.getId() == R.id.lt) {
            editTimerType = EditTimerType.motion;
            AcAlarmTimer.launch(this, playNode);
            return;
        }
        if (view.getId() == R.id.lk) {
            editTimerType = EditTimerType.helmet;
            AcAlarmTimer.launch(this, playNode);
            return;
        }
        if (view.getId() == R.id.li) {
            editTimerType = EditTimerType.flame;
            AcAlarmTimer.launch(this, playNode);
            return;
        }
        if (view.getId() == R.id.ld) {
            editTimerType = EditTimerType.ebike;
            AcAlarmTimer.launch(this, playNode);
            return;
        }
        if (view.getId() == R.id.l5) {
            editTimerType = EditTimerType.tripWire;
            AcAlarmTimer.launch(this, playNode);
            return;
        }
        if (view.getId() == R.id.lg) {
            editTimerType = EditTimerType.faceCapture;
            AcAlarmTimer.launch(this, playNode);
            return;
        }

    }

    /**
     * R.id.lb opens the custom-audio screen with the device id and node; initViews makes that row
     * visible only when the device ability reports Enable_Audio == 1. R.id.lm opens the repeater
     * screen.
     */
    @OnClick({R.id.lb, R.id.lm})
    public void setClick(View view) {
         if (view.getId() == R.id.lb) {
            Intent intent = new Intent(AcMultiAlarmSettings.this, AcCustomAudio.class);
            intent.putExtra("sDevId", sDevId);
            intent.putExtra("node", playNode);
            startActivity(intent);
        }else  if(view.getId() == R.id.lm){
            AcAlarmRepeater.start5(this, playNode);


        }

    }

    /**
     * Does nothing unless a trip wire with a picture frame is loaded. Cancel leaves picFrame
     * unchanged; OK stores the slip and saves it through onTripWireSlipSet.
     */
    public void showTripWireSlipDialog() {
        if (currentAlarm == null || currentAlarm.getValue().getTripWire() == null || currentAlarm.getValue().getTripWire().getPicFrame() == null) {
            return;
        }

        final MultiChannelAlarm.TripWirePicFrame picFrame = currentAlarm.getValue().getTripWire().getPicFrame();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.ey, null);
        final TextView slipValueText = dialogView.findViewById(R.id.g4);
        final SeekBar seekBar = dialogView.findViewById(R.id.g3);

        // 滑动条范围 0-30 (对应 Slip 1-31)
        seekBar.setMax(30);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int slip = progress + 1;
                slipValueText.setText("[1~31]   " + slip);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 设置初始值 (Slip范围1-31，seekBar progress范围0-30)
        seekBar.setProgress(picFrame.Slip - 1);

        new AlertDialog.Builder(this).setTitle(R.string.lc).setView(dialogView).setPositiveButton(R.string.e_, (dialog, which) -> {
            onTripWireSlipSet(picFrame, seekBar, dialog, which);
        }).setNegativeButton(R.string.u3, null).show();
    }

    /**
     * Lets the user pick a trip-wire type. OK stores it in picFrame and opens the matching drawing
     * screen.
     */
    public void showTripWireTypeDialog() {
        if (currentAlarm == null || currentAlarm.getValue().getTripWire() == null || currentAlarm.getValue().getTripWire().getPicFrame() == null) {
            return;
        }

        final MultiChannelAlarm.TripWirePicFrame picFrame = currentAlarm.getValue().getTripWire().getPicFrame();

        // No dialog opens while Type is 0, since the preselected item would be index -1.
        if (picFrame.Type > 0) {
            final String[] items = getResources().getStringArray(R.array.q);
            // A one-element array gives the click listener a value it can change inside an
            // anonymous class; the preselected item is Type - 1.
            final int[] chosenType = {picFrame.Type};
            new AlertDialog.Builder(this).setTitle(R.string.x0).setSingleChoiceItems(items, picFrame.Type - 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The choice is held locally on tap and written into the shared picFrame only
                    // when the positive button is pressed, which then opens the drawing screen. No
                    // path here calls setDeviceAlarm.
                    chosenType[0] = which + 1;
                }
            }).setNegativeButton(R.string.u3, null).setPositiveButton(R.string.e_, (dialog, which) -> {
                picFrame.Type = chosenType[0];
                tripWireTypeText.setText(items[chosenType[0] - 1]);
                onTripWireTypeSelected(picFrame, dialog, which);
            }).show();
        }
    }

    /**
     * Lets the user pick the trip-wire picture-frame level and sends it to the device.
     */
    private void showTripWireLevelDialog(View view) {
        final String[] items = getResources().getStringArray(R.array.p);
        if (currentAlarm != null && currentAlarm.getValue().getTripWire() != null && currentAlarm.getValue().getTripWire().getPicFrame() != null) {


            // The preselected item is Level - 1; with level 0 that is -1, so no item starts
            // selected. A tap stores which + 1 (the third item stores Level 3), dismisses the
            // dialog and saves at once, with no OK button.
            new AlertDialog.Builder(getContext()).setTitle(R.string.az).setSingleChoiceItems(items, currentAlarm.getValue().getTripWire().getPicFrame().Level - 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    tripWireLevelText.setText(items[which]);
                    if (currentAlarm != null) {
                        if (currentAlarm.getValue().getTripWire() != null) {
                            if (currentAlarm.getValue().getTripWire().getPicFrame() != null) {
                                currentAlarm.getValue().getTripWire().getPicFrame().Level = which + 1;
                            }
                        }
                    }
                    dialogInterface.dismiss();
                    setDeviceAlarm();
                }
            }).show();

        }
    }

    /**
     * Receives the level chosen in the picker screens. The request code selects the feature, 111
     * to 118, and the "Sensor" extra falls back to 1 when absent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 响应查询的 level

        if (resultCode == RESULT_OK) {
            // The level indexes levelNames at level - 1, so a returned 2 shows levelNames[1] and
            // stores 2.
            int level = data.getIntExtra("Sensor", 1);
            if (requestCode == 111) {
                motionLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getMotion() != null) {
                    currentAlarm.getValue().getMotion().setLevel(level);
                }
            } else if (requestCode == 112) {
                humanLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getHuman() != null) {
                    currentAlarm.getValue().getHuman().setLevel(level);
                }
            } else if (requestCode == 113) {
                videoBlindLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getVideoBlind() != null) {
                    currentAlarm.getValue().getVideoBlind().setLevel(level);
                }
            }

            // This second chain covers 114 to 118. It does not overlap the first chain, so at most
            // one branch runs for a given code.
            if (requestCode == 114) {
                helmetLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getHelmet() != null) {
                    currentAlarm.getValue().getHelmet().setLevel(level);
                }
            } else if (requestCode == 115) {
                flameLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getFlame() != null) {
                    currentAlarm.getValue().getFlame().setLevel(level);
                }
            } else if (requestCode == 116) {
                ebikeLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getEbike() != null) {
                    currentAlarm.getValue().getEbike().setLevel(level);
                }
            } else if (requestCode == 117) {
                tripWireLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getTripWire() != null) {
                    if (currentAlarm.getValue().getTripWire().getPicFrame() != null) {
                        currentAlarm.getValue().getTripWire().getPicFrame().Level = level;
                    }
                }
            } else if (requestCode == 118) {
                faceCaptureLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getFaceCapture() != null) {
                    currentAlarm.getValue().getFaceCapture().setLevel(level);
                }
            }
            // Any RESULT_OK result resends the configuration, including codes that match no
            // branch. Results that are not RESULT_OK change nothing.
            setDeviceAlarm();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set by setTimer to tell the timer screen which feature's schedule is being edited.
     */
    public enum EditTimerType {motion, human_motion, video_hide, helmet, flame, ebike,tripWire,faceCapture}

    /**
     * Binds every view, reads the device details from the intent, wires the click handlers, then
     * starts both loads.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        app = (Fara419MyApplication) getApplicationContext();
        // 禁用启用开关
        alarmEnableSwitch = findViewById(R.id.a5p);
        alarmEnableSwitch.setOnClickListener(AcMultiAlarmSettings.this::onEnableSwitchClick);

        motionSwitch = findViewById(R.id.a5b);
        videoBlindSwitch = findViewById(R.id.a5t);
        videoLoseSwitch = findViewById(R.id.a5u);
        humanSwitch = findViewById(R.id.a5n);
        smartTrackSwitch = findViewById(R.id.a5r);
        humanVoiceSwitch = findViewById(R.id.a5o);
        helmetSwitch = findViewById(R.id.a5m);
        flameSwitch = findViewById(R.id.a5l);
        ebikeSwitch = findViewById(R.id.a5j);
        tripWireSwitch = findViewById(R.id.a5a);
        tripWireFrameSwitch = findViewById(R.id.a5q);
        vehicleSwitch = findViewById(R.id.a5s);
        faceCaptureSwitch = findViewById(R.id.a5k);

        motionLevelText = findViewById(R.id.a9b);
        humanLevelText = findViewById(R.id.a96);
        videoBlindLevelText = findViewById(R.id.a_c);
        helmetLevelText = findViewById(R.id.a95);
        flameLevelText = findViewById(R.id.a90);
        ebikeLevelText = findViewById(R.id.a8r);
        faceCaptureLevelText = findViewById(R.id.a8z);
        tripWireLevelText = findViewById(R.id.a_a);
        tripWireSlipText = findViewById(R.id.a9c);
        tripWireTypeText = findViewById(R.id.a8f);

        // These timer rows share their ids with the @OnClick list on setTimer, so a tap on one
        // opens the timer editor for that feature.
        motionTimerLayout = findViewById(R.id.lt);
        videoBlindTimerLayout = findViewById(R.id.me);
        humanTimerLayout = findViewById(R.id.ln);
        humanRepeaterLayout = findViewById(R.id.lm);
        helmetTimerLayout = findViewById(R.id.lk);
        flameTimerLayout = findViewById(R.id.li);
        ebikeTimerLayout = findViewById(R.id.ld);
        faceCaptureTimerLayout = findViewById(R.id.lg);
        tripWireTimerLayout = findViewById(R.id.l5);

        // The intent supplies the ability level, display name, device ids and node id. The node is
        // looked up among all the application's nodes by dwNodeId.
        abilityLevel = (Fara419DevAbilityLevel) getIntent().getSerializableExtra("DevAbilityLevel");
        deviceName = getIntent().getStringExtra("deviceName");
        titleView = findViewById(R.id.a6w);
        titleView.setText(deviceName);
        currentId = getIntent().getStringExtra("currentId");
        sDevId = getIntent().getStringExtra("sDevId");

        // Must be filled before loadDeviceAlarmState, because applyAlarmState indexes this array.
        levelNames = getResources().getStringArray(R.array.o);

        String mdwNodeId = getIntent().getStringExtra("dwNodeId");
        playNode = AlarmConstants.findNode(app.getAllNodes(), mdwNodeId);

        findViewById(R.id.ls).setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.pickMotionLevel(view);
        });

        findViewById(R.id.ll).setOnClickListener((view) -> {
            pickHumanLevel(view);
        });

        findViewById(R.id.md).setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.pickVideoBlindLevel(view);
        });

        findViewById(R.id.lj).setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.pickHelmetLevel(view);
        });

        findViewById(R.id.lh).setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.pickFlameLevel(view);
        });

        findViewById(R.id.lc).setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.pickEbikeLevel(view);
        });

        // Unlike the other level rows, the trip-wire level opens an in-page dialog over R.array.p
        // instead of the picker screen.
        findViewById(R.id.mb).setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.showTripWireLevelDialog(view);
        });

        findViewById(R.id.lf).setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.pickFaceCaptureLevel(view);
        });
        motionSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onMotionToggle(view);
        });

        videoBlindSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onVideoBlindToggle(view);
        });

        videoLoseSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onVideoLoseToggle(view);
        });

        humanSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onHumanToggle(view);
        });

        smartTrackSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onSmartTrackToggle(view);
        });

        humanVoiceSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onHumanVoiceToggle(view);
        });

        helmetSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onHelmetToggle(view);
        });

        flameSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onFlameToggle(view);
        });

        ebikeSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onEbikeToggle(view);
        });

        tripWireSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onTripWireToggle(view);
        });

        tripWireFrameSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onTripWireFrameToggle(view);
        });

        vehicleSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onVehicleToggle(view);
        });

        faceCaptureSwitch.setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.onFaceCaptureToggle(view);
        });

        findViewById(R.id.l6).setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.showTripWireTypeDialog();
        });

        findViewById(R.id.lu).setOnClickListener((view) -> {
            AcMultiAlarmSettings.this.showTripWireSlipDialog();
        });

        // The custom-audio row is shown only when the ability object is present and Enable_Audio
        // is 1; otherwise it is hidden.
        if (abilityLevel != null && abilityLevel.getValue() != null && abilityLevel.getValue().getEnable_Audio() == 1 ) {
            findViewById(R.id.lb).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.lb).setVisibility(View.GONE);
        }
        // Both loads start after playNode and levelNames are set, since the device read uses the
        // node's channel and applyAlarmState uses the level names.
        queryAlarmSettings();
        loadDeviceAlarmState();
    }

    private void onFaceCaptureToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getFaceCapture() != null) {
            currentAlarm.getValue().getFaceCapture().setEnable(faceCaptureSwitch.isChecked() ? 1 : 0);
            setDeviceAlarm();
        }
    }

    /**
     * Each level picker opens the same detect screen and differs only in its request code.
     * onActivityResult uses that code to decide which feature receives the level.
     */
    private void pickMotionLevel(View view) {
        startActivityForResult(new Intent(this, Fara419AcAlarmMotionDetect.class).putExtra("currentId", currentId), 111);
    }

    private void pickHumanLevel(View view) {
        startActivityForResult(new Intent(this, Fara419AcAlarmMotionDetect.class).putExtra("currentId", currentId), 112);
    }

    private void pickVideoBlindLevel(View view) {
        startActivityForResult(new Intent(this, Fara419AcAlarmMotionDetect.class).putExtra("currentId", currentId), 113);
    }

    private void pickHelmetLevel(View view) {
        startActivityForResult(new Intent(this, Fara419AcAlarmMotionDetect.class).putExtra("currentId", currentId), 114);
    }

    private void pickFlameLevel(View view) {
        startActivityForResult(new Intent(this, Fara419AcAlarmMotionDetect.class).putExtra("currentId", currentId), 115);
    }

    private void pickEbikeLevel(View view) {
        startActivityForResult(new Intent(this, Fara419AcAlarmMotionDetect.class).putExtra("currentId", currentId), 116);
    }

    private void pickFaceCaptureLevel(View view) {
        startActivityForResult(new Intent(this, Fara419AcAlarmMotionDetect.class), 118);
    }

    /**
     * The frame's Enable is a public field, so it is written directly before the full
     * configuration is sent.
     */
    private void onTripWireFrameToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getTripWire() != null && currentAlarm.getValue().getTripWire().getPicFrame() != null) {
            currentAlarm.getValue().getTripWire().getPicFrame().Enable = tripWireFrameSwitch.isChecked() ? 1 : 0;
            setDeviceAlarm();
        }
    }

    /**
     * Vehicle has only an enable flag, so this toggle has no matching level or timer row.
     */
    private void onVehicleToggle(View view) {
        if (currentAlarm != null && currentAlarm.getValue().getVehicle() != null) {
            currentAlarm.getValue().getVehicle().setEnable(vehicleSwitch.isChecked() ? 1 : 0);
            setDeviceAlarm();
        }
    }

}
