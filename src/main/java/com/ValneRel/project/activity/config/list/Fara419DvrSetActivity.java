/*
 * Settings menu for one device node (a DVR, a channel camera or a full camera), opened with the
 * node and an optional Wi-Fi flag in the intent. initData works out the channel list and the
 * selected channel, then loadDevInfo fetches device info on a background executor and, for devices
 * at version 535 or above, a capability record that applyFeatureVisibility uses to show or hide
 * menu rows. Clicks open the matching settings screens, passing the current or selected node's
 * connection parameters; picking another channel reruns the load. The SDK client is prepared
 * before each fetch and released in onDestroy, and EventBus is registered at the end of initData
 * and unregistered in onDestroy.
 */
package com.ValneRel.project.activity.config.list;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.cloudStorage.Fara419PayYunServiceActivity;
import com.ValneRel.project.activity.config.AcApWifiList;
import com.ValneRel.project.activity.config.AcCallSettings;
import com.ValneRel.project.activity.config.AcCloseScreenSettings;
import com.ValneRel.project.activity.config.AcDevAdvanceSettings;
import com.ValneRel.project.activity.config.AcNetConfig;
import com.ValneRel.project.activity.config.AcRecordStorageManage;
import com.ValneRel.project.activity.config.Fara419AcDevImageControl;
import com.ValneRel.project.activity.config.Fara419AcDevInfoNew;
import com.ValneRel.project.activity.config.Fara419AcDevSetPassword;
import com.ValneRel.project.activity.config.Fara419AcDevTime;
import com.ValneRel.project.activity.config.Fara419AcDevTimeNew;
import com.ValneRel.project.activity.config.Fara419VideoPlanActivity;
import com.ValneRel.project.activity.config.multiAlarm.AcMultiAlarmSettings;
import com.ValneRel.project.activity.config.multiAlarm.Fara419AcAlertSettings;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.UserInfo;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.renvivio.custom.Fara419DevAbilityLevel;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419ReqDevAbilityLevel;
import com.renvivio.custom.QueryUidInfo;
import com.farsi.valnerel.R;

import app.player.view.DeviceRequest;
import app.player.view.ToastUtil;
import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;
import app.player.util.AsyncExecutor;
import app.common.util.DebugLog;
import app.state.EmptyHolder;
import app.state.NodeHolder;
import app.player.cloud.client.ApiClient;
import common.sdk.client.DeviceClient;
import app.player.stream.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Row visibility is set in initData from node fields and in applyFeatureVisibility from capability
 * flags; rows that neither touches keep their layout defaults.
 */
public class Fara419DvrSetActivity extends Fara419WithBackActivity {
    @BindView(R.id.a1v)
    public LinearLayout ts0723_ll_wifi;
    @BindView(R.id.a1a)
    public LinearLayout ts0723_ll_pwd_manager;
    @BindView(R.id.a56)
    public TextView ts0723title;
    @BindView(R.id.a1c)
    public LinearLayout ts0723_ll_record_storage;

    /**
     * Shown only when currentNode.dev_type is 2; a click looks up the selected node's cloud
     * registration rather than opening a screen directly.
     */
    @BindView(R.id.a0c)
    public LinearLayout ts0723_ll_4g_recharge;

    @BindView(R.id.a1q)
    public LinearLayout ts0723ll_video_image_control;

    /**
     * Visibility depends on dev_type, three capability flags and the per-channel Light_Conf list;
     * see applyFeatureVisibility.
     */
    @BindView(R.id.a1p)
    public LinearLayout ts0723_ll_video_advance_setting;

    @BindView(R.id.a17)
    public LinearLayout ts0723_ll_net;

    @BindView(R.id.a0i)
    public LinearLayout ts0723_ll_call;
    @BindView(R.id.a0m)
    public LinearLayout ts0723_ll_close_screen;
    @BindView(R.id.a8h)
    public TextView tv_channel_name;
    @BindView(R.id.a8g)
    public TextView tv_channel;
    /**
     * Set in initData before anything else uses it; onDestroy relies on it to release the SDK
     * client.
     */
    private Fara419MyApplication app;
    /**
     * Node the screen was opened for, read in readIntentExtras; the first click handler and the
     * password and share rows act on it.
     */
    private Fara419PlayNode currentNode;
    /**
     * Channel that the second click handler and loadDevInfo act on; stays null when a DVR has no
     * child nodes or the node is neither a DVR nor a camera, and then onViewClicked1 does nothing.
     */
    private Fara419PlayNode selectedNode;
    /**
     * Nodes offered in the channel picker, in the order they appear in app.getAllNodes().
     */
    public List<Fara419PlayNode> channelNodes;
    /**
     * A fresh instance for each load, filled by the SDK, and set to null when the fetch fails.
     */
    private DevInfo devInfo;
    /**
     * Null until fetchAbilityLevel parses a reply; click handlers check it before reading flags.
     */
    public Fara419DevAbilityLevel abilityLevel;
    /**
     * False until device info arrives; selects the time screen and blocks the video plan.
     */
    private boolean isOldDev;
    /**
     * Read from the intent; when true, the password and push rows are hidden and the Wi-Fi row
     * follows Enable_ApList instead of EWireLessNet.
     */
    public boolean isWifiConnect;

    /**
     * Opens the screen without the Wi-Fi flag, so readIntentExtras falls back to false.
     */
    public static void start(final Context context, Fara419PlayNode node) {
        Intent it = new Intent(context, Fara419DvrSetActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("node", node);
        it.putExtras(b);
        context.startActivity(it);

    }

    public static void startWithWifi(final Context context, Fara419PlayNode node, boolean isWifiConnect) {
        Intent it = new Intent(context, Fara419DvrSetActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("node", node);
        b.putBoolean("isWifiConnect", isWifiConnect);
        it.putExtras(b);
        context.startActivity(it);
    }

    @Override
    public boolean readIntentExtras(Intent intent) {
        // Keys must match the ones written by start and startWithWifi.
        currentNode = (Fara419PlayNode) intent.getSerializableExtra("node");
        isWifiConnect = intent.getBooleanExtra("isWifiConnect", false);
        return super.readIntentExtras(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client that fetchDevInfo prepared; app is assigned in initData.
        app.getSdkConfig().release();
        // Pairs with the register call at the end of initData.
        EventBus.getDefault().unregister(this);
    }

    /** The app's nodes changed (a new device password): the menu's nodes take their login. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNodesChanged(EmptyHolder changed) {
        // Copies into a new list so currentNode can be added without changing channelNodes; each
        // held node is matched by node id against every app node, and the password and connection
        // parameters of the match are copied in. For a full camera currentNode appears twice and
        // is simply updated twice.
        List<Fara419PlayNode> held = new ArrayList<>(channelNodes);
        held.add(currentNode);
        for (Fara419PlayNode mine : held) {
            for (Fara419PlayNode node : app.getAllNodes()) {
                if (node.getNodeId().equals(mine.getNodeId())) {
                    mine.dev_passaword = node.dev_passaword;
                    mine.connParams = node.connParams;
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private void queryCloudRegistration(String umid) {
        JSONObject body = new JSONObject();
        body.put("uid", umid);
        String data = body.toJSONString();
        DebugLog.log("queryImgByIds sendCloudJsonStr: " + data);
        String queryCloudRegistrationUrl = "/iot/uid/reg/query";
        ApiClient.getInstance().request("1.0.1", queryCloudRegistrationUrl, data,
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        ResponseNewBaseDictionary res = (ResponseNewBaseDictionary) msg.obj;
                        String iccid = null;
                        // A null response or a code other than 200 leaves iccid null, so the toast
                        // branch runs.
                        if (res != null && res.code == 200) {
                            if (!TextUtils.isEmpty(res.data.toString())) {
                                Logger.log(queryCloudRegistrationUrl, res.data.toString());
                                dismissLoading();
                                try {
                                    List<QueryUidInfo> queryUidList = JSON.parseArray(res.data.toString(), QueryUidInfo.class);

                                    if (queryUidList != null && queryUidList.size() > 0) {
                                        QueryUidInfo queryUidInfo = queryUidList.get(0);
                                        JSONObject jsonObject = JSON.parseObject(queryUidInfo.attr);
                                        if (jsonObject != null) {
                                            iccid = jsonObject.getString("iccid");
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Logger.logError("QueryUidInfo", e.getMessage());
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(iccid)) {
                            Intent intent = new Intent(getActivity(),
                                    Fara419PayYunServiceActivity.class);
                            intent.putExtra("name", "");
                            intent.putExtra("umid", umid);
                            intent.putExtra("pt", 105);
                            intent.putExtra("iccid", iccid);
                            startActivity(intent);
                        } else {
                            showToast(getString(R.string.iccid_query_failed));
                        }


                    }


                });

    }

    @OnClick({R.id.a0c, R.id.a1a, R.id.a0r, R.id.a0q, R.id.a1m,
            R.id.a1c, R.id.a1v, R.id.a17,
            R.id.a0m, R.id.a0i})
    public void onViewClicked(View view) {

        Intent it = null;
        switch (view.getId()) {
            case R.id.a1m://设备分享
                ShareDevActivity.start(this,currentNode);
                break;
            case R.id.a17:
                it = new Intent(this, AcNetConfig.class);
                it.putExtra("currentId", currentNode.getConnParams());
                break;
            case R.id.a0m:
                it = new Intent(this, AcCloseScreenSettings.class);
                it.putExtra("currentId", currentNode.getConnParams());
                break;
            case R.id.a0i:
                it = new Intent(this, AcCallSettings.class);
                it.putExtra("playNode", currentNode);
                break;
            case R.id.a0c:
                // Without a selected channel the recharge row does nothing.
                if (selectedNode != null) {
                    queryCloudRegistration(selectedNode.getUmid());
                }
                break;
            case R.id.a0q: {
                it = new Intent(this, Fara419AcDevInfoNew.class);
                it.putExtra("currentId", currentNode.getConnParams());
                it.putExtra("deviceName", currentNode.getName());
                it.putExtra("isOldDev", isOldDev);
                break;
            }
            // For a camera the password is set on the parent DVR, found by matching each app
            // node's dwNodeId to currentNode's parent id. A full camera starts as its own target
            // but is replaced when a parent match exists; with no target at all no screen opens.
            case R.id.a1a: {
                if (currentNode.isCamera()) {
                    Fara419PlayNode dvrNode = null;
                    if (currentNode.isFullCamera()) {
                        dvrNode = currentNode;
                    }
                    List<Fara419PlayNode> list = app.getAllNodes();
                    for (int i = 0; i < list.size(); i++) {
                        Fara419PlayNode node = list.get(i);
                        if (node.node.dwNodeId.equals(currentNode.getParentId())) {
                            dvrNode = node;
                            break;
                        }
                    }
                    if (dvrNode != null) {
                        it = new Intent(this, Fara419AcDevSetPassword.class);
                        it.putExtra("currentId", dvrNode.getConnParams());
                        it.putExtra("devuser", dvrNode.dev_user);
                        it.putExtra("nodeId", dvrNode.node.dwNodeId);
                        it.putExtra("deviceName", dvrNode.getName());
                    }
                } else {
                    it = new Intent(this, Fara419AcDevSetPassword.class);
                    it.putExtra("currentId", currentNode.getConnParams());
                    it.putExtra("devuser", currentNode.dev_user);
                    it.putExtra("nodeId", currentNode.node.dwNodeId);
                    it.putExtra("deviceName", currentNode.getName());
                }

            }
            break;
            case R.id.a1v:
                it = new Intent(this, AcApWifiList.class);
                it.putExtra("currentId", currentNode.getConnParams());
                break;
            // abilityLevel and selectedNode are passed as they are, so either may be null if
            // loading has not finished or no channel exists.
            case R.id.a1c:
                it = new Intent(this, AcRecordStorageManage.class);
                it.putExtra("DevAbilityLevel", abilityLevel);
                it.putExtra("node", selectedNode);
                it.putExtra("currentId", currentNode.getConnParams());
                break;
            // isOldDev defaults to false, so a click before device info arrives opens the newer
            // time screen.
            case R.id.a0r:
                if (isOldDev) {
                    it = new Intent(this, Fara419AcDevTime.class);
                    it.putExtra("currentId", currentNode.getConnParams());
                    it.putExtra("title", currentNode.getName());
                } else {
                    it = new Intent(this, Fara419AcDevTimeNew.class);
                    it.putExtra("currentId", currentNode.getConnParams());
                    it.putExtra("title", currentNode.getName());
                }
                break;

        }
        if (it != null) {
            startActivity(it);
        }
    }

    @Override
    public void initData() {
        super.initData();
        app = (Fara419MyApplication) getApplicationContext();
        List<Fara419PlayNode> list = app.getAllNodes();

        ts0723title.setText(currentNode.getName());
        // A changeDevicePwd value of 2 hides the password row whatever the other checks decide.
        if (currentNode.changeDevicePwd == 2) {
            ts0723_ll_pwd_manager.setVisibility(View.GONE);
        }//oem 修改设备密码配置
        if (isWifiConnect) {//wifi模式下 pwd  push,改模式屏蔽
            ts0723_ll_pwd_manager.setVisibility(View.GONE);
            findViewById(R.id.ts0723_ll_push).setVisibility(View.GONE);
        }
        // The recharge row is set explicitly both ways, so the layout default never applies.
        if (currentNode.dev_type == 2) {
            ts0723_ll_4g_recharge.setVisibility(View.VISIBLE);
        } else {
            ts0723_ll_4g_recharge.setVisibility(View.GONE);//非4g设备 屏蔽
        }
        channelNodes = new ArrayList<>();
        // A DVR's channels are all nodes whose parent id equals its own node id, and the first
        // becomes selected; for example, a DVR with id D and nodes A and B parented to D gives
        // channelNodes [A, B] with A selected.
        if (currentNode.isDvr()) {
            Fara419PlayNode node = null;
            for (int i = 0; i < list.size(); i++) {
                node = list.get(i);
                if (node.getParentId().equals(currentNode.getNode().dwNodeId)) {
                    //拿到dvr设备下的所有通道
                    channelNodes.add(node);
                }
            }
            if (0 < channelNodes.size()) {
                selectedNode = channelNodes.get(0);
            }
        } else if (currentNode.isCamera()) {
            Fara419PlayNode node = null;
            selectedNode = currentNode;
            if (currentNode.isFullCamera()) {
                channelNodes.add(selectedNode);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    node = list.get(i);
                    if (node.getParentId().equals(currentNode.getParentId())) {
                        //拿到dvr设备下的所有通道
                        channelNodes.add(node);
                    }

                }
            }
        }
        if (channelNodes.size() > 0) {
            // dev_ch_no is zero-based, so channel number 0 is shown as CH1.
            tv_channel.setText("CH" + (selectedNode.getDev_ch_no() + 1));
            tv_channel_name.setText("" + selectedNode.getName());
            loadDevInfo(selectedNode);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * showLoading here is matched by dismissLoading in onDevInfoLoaded; each call uses a new
     * DevInfo so a previous result is never reused.
     */
    private void loadDevInfo(final Fara419PlayNode node) {
        devInfo = new DevInfo();
        final DeviceClient deviceClient = app.getSdkConfig();
        showLoading();

        AsyncExecutor.execute(() -> fetchDevInfo(deviceClient, node));
    }

    /**
     * Runs on the executor thread; prepare is called before getDevInfo, and the return code goes
     * back to the main thread through handler because onDevInfoLoaded touches views.
     */
    private void fetchDevInfo(final DeviceClient deviceClient, final Fara419PlayNode node) {
        deviceClient.prepare();
        final int devRet = deviceClient.getDevInfo(node.getConnParams(), devInfo);
        handler.post(() -> onDevInfoLoaded(devRet, deviceClient, node));
    }

    /**
     * A return code of 0 means success; any other value clears devInfo and shows a toast, leaving
     * isOldDev and the rows as they were.
     */
    private void onDevInfoLoaded(final int devRet, final DeviceClient deviceClient, final Fara419PlayNode node) {
        dismissLoading();
        if (devRet == 0) {
            DebugLog.log("devVersion: " + devInfo.usDevVerNo);
            // devices below version 535 are treated as old devices and skip the ability query
            if (devInfo.usDevVerNo < 535) {
                isOldDev = true;
            } else {
                isOldDev = false;
                AsyncExecutor.execute(() -> fetchAbilityLevel(deviceClient, node));
            }
        } else {
            devInfo = null;
            ToastUtil.showResToast(getActivity(), R.string.get_dev_info_failed);
        }
    }

    /**
     * Runs on the executor thread and sends operation 109, request type 0, as command 66051. A
     * null response or ret of -1 leaves abilityLevel unchanged and the rows untouched; otherwise
     * the JSON reply is parsed here and the rows are updated on the UI thread.
     */
    private void fetchAbilityLevel(DeviceClient deviceClient, final Fara419PlayNode node) {
        Fara419ReqDevAbilityLevel reqDevAbilityLevel = new Fara419ReqDevAbilityLevel();
        reqDevAbilityLevel.setOperation(109);
        reqDevAbilityLevel.setRequest_Type(0);
        byte[] data = reqDevAbilityLevel.toBytes();
        DevResponse response = deviceClient.sendCommand(node.getConnParams(),
                66051, data);
        if (response != null && response.ret != -1) {
            Logger.log("devAbilityLevel", "devAbilityLevel:" + response.responseJson);
            abilityLevel = JSON.parseObject(response.responseJson, Fara419DevAbilityLevel.class);//com.alibaba.fastjson.JSON
            runOnUiThread(() -> applyFeatureVisibility(node));
        }
    }

    /**
     * Each flag must equal exactly 1 to show its row; a missing value object leaves every row as
     * it was.
     */
    private void applyFeatureVisibility(final Fara419PlayNode node) {
        Fara419DevAbilityLevel.ValueBean value = abilityLevel.getValue();
        if (value == null) {
            return;
        }
        if (value.getEnable_Storage() == 1) {
            ts0723_ll_record_storage.setVisibility(View.VISIBLE);
        } else {
            ts0723_ll_record_storage.setVisibility(View.GONE);
        }

        if (isWifiConnect) {
            if (value.getEnable_ApList() == 1) {
                ts0723_ll_wifi.setVisibility(View.VISIBLE);
            } else {
                ts0723_ll_wifi.setVisibility(View.GONE);
            }
        } else {
            if (value.getEWireLessNet() == 1) {
                ts0723_ll_wifi.setVisibility(View.VISIBLE);
            } else {
                ts0723_ll_wifi.setVisibility(View.GONE);
            }
        }
        if (value.getPicture_Ctrl() == 1) {
            ts0723ll_video_image_control.setVisibility(View.VISIBLE);
        } else {
            ts0723ll_video_image_control.setVisibility(View.GONE);
        }
        //视频高级设置 dvr8修改
        if (node.dev_type != 8) {
            if (value.getLamp_Light() == 1 || value.getRtmp() == 1 || value.getShrink_frame() ==1) {
                ts0723_ll_video_advance_setting.setVisibility(View.VISIBLE);
            } else {
                List<Integer> lightCount = value.getLight_Conf();
                if (lightCount != null && lightCount.size() > node.getDev_ch_no()) {
                    if (lightCount.get(node.getDev_ch_no()) == 1) {  //检测是否支持补光灯控制
                        ts0723_ll_video_advance_setting.setVisibility(View.VISIBLE);
                    } else {
                        ts0723_ll_video_advance_setting.setVisibility(View.GONE);
                    }
                } else {
                    ts0723_ll_video_advance_setting.setVisibility(View.GONE);
                }
            }
        } else {
            ts0723_ll_video_advance_setting.setVisibility(View.VISIBLE);
        }
        if (value.getEWireNet() == 1) {
            ts0723_ll_net.setVisibility(View.VISIBLE);
        } else {
            ts0723_ll_net.setVisibility(View.GONE);
        }
        // The call row needs a logged-in, non-local user whose full name equals
        // currentNode.share_sou, while the close-screen row depends only on Screen_talk.
        if (value.getScreen_talk() == 1) {//屏幕对讲
            UserInfo userInfo = UserInfo.getUserInfo(getActivity());
            if (userInfo==null||userInfo.isLocalMode()||TextUtils.isEmpty(userInfo.getFullName())){
                ts0723_ll_call.setVisibility(View.GONE);
            }else {
                Logger.log("userInfo", "ts0723node.share_sou="+ currentNode.share_sou+",userInfo=" + userInfo.getFullName());
                if (!TextUtils.isEmpty(currentNode. share_sou)&&currentNode. share_sou.equals(userInfo.getFullName())) {
                    ts0723_ll_call.setVisibility(View.VISIBLE);
                } else {
                    ts0723_ll_call.setVisibility(View.GONE);
                }
            }
            ts0723_ll_close_screen.setVisibility(View.VISIBLE);

        } else {
            ts0723_ll_call.setVisibility(View.GONE);
            ts0723_ll_close_screen.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.a15, R.id.a0n, R.id.a1s, R.id.a1p, R.id.a1q, R.id.a0j})
    public void onViewClicked1(View view) {
        if (selectedNode == null) {
            return;
        }
        Intent it = null;
        switch (view.getId()) {
            case R.id.a15://修改名字
                // A non-empty share_to blocks renaming with a toast.
                if (!TextUtils.isEmpty(selectedNode.share_to)) {
                    showToast(getString(R.string.shared_node_rename_denied));
                } else {
                    showRenameDialog();
                }
                break;
            case R.id.a1s://视频计划
                if (isOldDev) {
                    ToastUtil.showResToast(this, R.string.old_device_unsupported);
                } else {
                    it = new Intent(this, Fara419VideoPlanActivity.class);
                    it.putExtra("currentId", selectedNode.getConnParams());
                    // The extra keyed dwNodeId carries the parent node id, together with the
                    // channel number.
                    it.putExtra("dwNodeId", selectedNode.node.dwParentNodeId);
                    it.putExtra("iChNo", selectedNode.getDev_ch_no());
                }
                break;
            case R.id.a1p://视频高级设置
                it = new Intent(this, AcDevAdvanceSettings.class);
                it.putExtra("currentId", selectedNode.getConnParams());
                it.putExtra("dev_ch_no", selectedNode.dev_ch_no);
                it.putExtra("deviceName", selectedNode.getName());
                it.putExtra("devAbilityLevel", abilityLevel);
                it.putExtra("node", selectedNode);
                break;
            case R.id.a1q:
                it = new Intent(this, Fara419AcDevImageControl.class);
                it.putExtra("currentId", selectedNode.getConnParams());
                // The inversion flag is added only when capabilities are loaded, so the image
                // screen may receive no reversion extra.
                if (abilityLevel != null && abilityLevel.getValue() != null) {
                    it.putExtra("reversion", abilityLevel.getValue().getEnable_Inversion());
                }
                it.putExtra("dev_ch_no", selectedNode.dev_ch_no);
                it.putExtra("deviceName", selectedNode.getName());
                break;
            case R.id.a0n://布防设置
                // The multi-alarm screen is chosen only when Enable_Milti_Alarm is 1; both screens
                // then get the same four node extras.
                if (abilityLevel != null && abilityLevel.getValue() != null && abilityLevel.getValue().getEnable_Milti_Alarm() == 1) {
                    it = new Intent(this, AcMultiAlarmSettings.class);
                    it.putExtra("DevAbilityLevel", abilityLevel);
                } else {
                    it = new Intent(this, Fara419AcAlertSettings.class);
                }
                it.putExtra("currentId", selectedNode.getConnParams());
                it.putExtra("sDevId", selectedNode.node.sDevId);
                it.putExtra("dwNodeId", selectedNode.node.dwNodeId);
                it.putExtra("deviceName", selectedNode.getName());
                break;
            case R.id.a0j:
                // Labels are CH1 to CHn by list position and the pre-checked item is the entry
                // whose node id matches selectedNode, or 0 if none matches.
                if (!channelNodes.isEmpty()) {
                    String[] list = new String[channelNodes.size()];
                    int currentPosition = 0;
                    for (int i = 0; i < channelNodes.size(); i++) {
                        list[i] = "CH" + (i + 1);
                        if (selectedNode.getNodeId().equals(channelNodes.get(i).getNodeId())) {
                            currentPosition = i;
                        }
                    }
                    new AlertDialog.Builder(this).setTitle(R.string.select_channel)
                            .setSingleChoiceItems(list, currentPosition, (dialog, which) -> onChannelSelected(dialog, which)).show();
                }
                break;
        }
        if (it != null) {
            startActivity(it);
        }
    }

    /**
     * Switching channel relabels with the list position and reloads device info and, through it,
     * the capability record and row visibility.
     */
    private void onChannelSelected(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        selectedNode = channelNodes.get(which);
        tv_channel_name.setText("" + selectedNode.getName());
        tv_channel.setText("CH" + (which + 1));
        loadDevInfo(selectedNode);

    }

    /**
     * The input callback is empty; the text is read from the edit field only when the positive
     * button is pressed.
     */
    private void showRenameDialog() {
        new MaterialDialog.Builder(getActivity()).title(R.string.modify_channel_name)
                .input("", selectedNode.getName(), (dialog, input) -> {
                })
                .cancelable(true).positiveText(R.string.dialog_ok)
                .negativeText(R.string.dialog_cancel).onPositive((dialog, which) -> onRenameConfirmed(dialog, which))
                .onNegative((dialog, which) -> dialog.dismiss()).build().show();
    }

    /**
     * Empty input shows a toast and closes the dialog without any request.
     */
    private void onRenameConfirmed(final MaterialDialog dialog, final DialogAction which) {
        String inputStr = dialog.getInputEditText().getText().toString();
        DebugLog.log("输入的内容=" + inputStr);
        if (TextUtils.isEmpty(inputStr)) {
            Toast.makeText(getActivity(), R.string.channel_name_empty, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else {
            renameChannel(inputStr);
        }
    }

    /**
     * Both callbacks report through onAddResult, but only success updates the local name and label
     * and posts a NodeHolder so other subscribers see the new name.
     */
    private void renameChannel(final String channelName) {
        DeviceRequest deviceRequest = new DeviceRequest();
        deviceRequest.setNode(selectedNode);
        deviceRequest.setName(channelName);
        DeviceService.modifyName(deviceRequest, new AlarmCallbacks.Callback<Integer, Integer>() {

            @Override
            public void onError(Integer errorId) {
                dismissLoading();
                onAddResult(errorId);
            }

            @Override
            public void onSuccess(Integer devChannelNo) {
                dismissLoading();
                onAddResult(devChannelNo);
                selectedNode.setName(channelName);
                tv_channel_name.setText(channelName);
                EventBus.getDefault().post(new NodeHolder(selectedNode));

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dvr_set;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
    }

}
