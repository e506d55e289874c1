/*
 * Shows a device's advanced settings page and uses a capability object from the launching intent
 * to decide which rows are visible: video light, RTMP, crop-frame switch and view calibration. The
 * crop-frame switch state is read from the device with the SDK custom-function call on a
 * background executor, and the reply is posted back to the UI thread. Toggling sends the stored
 * reply object back to the device with request type 1. The shrinkFrame field is shared by the load
 * path and the toggle path, so a toggle sends nothing until a load has parsed successfully.
 */
package com.ValneRel.project.activity.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.video.DoubleScreenCorrectActivity;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvivio.custom.Fara419DevAbilityLevel;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419ShrinkFrame;
import com.farsi.valnerel.R;

import common.sdk.client.DeviceClient;
import app.player.stream.Logger;
import app.player.util.AsyncExecutor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 高级设置
 */
public class AcDevAdvanceSettings extends Fara419WithBackActivity {

    @BindView(R.id.a56)
    public TextView ts0723title;
    @BindView(R.id.a1r)
    public LinearLayout ts0723_ll_video_light_setting;
    @BindView(R.id.a0b)
    public LinearLayout ts0723_llShrinkFrame;
    @BindView(R.id.a1h)
    public LinearLayout ts0723_ll_rtmp; // rtmp设置
    @BindView(R.id.a0h)
    public LinearLayout ts0723_ll_calibration; // 视角校正
    @BindView(R.id.ry)
    public SwitchCompat scShrinkFrame;

    /**
     * Connection parameters string from the "currentId" extra; start() fills it from the node's
     * getConnParams().
     */
    private String deviceId;
    /**
     * Defaults to 0 when the extra is absent; initView uses it as an index into the Light_Conf
     * list.
     */
    private int channelNo;

    public Fara419PlayNode playNode;
    public Fara419MyApplication app;
    /**
     * Assigned only by handleShrinkFrameResponse after a successful parse.
     * requestUpdateShrinkFrame reuses it as the body of the set request, so that request carries
     * the value bean from the last reply.
     */
    public Fara419ShrinkFrame shrinkFrame;

    @OnClick({R.id.a1r, R.id.a1h, R.id.a0h, R.id.ry})
    public void onViewClicked(View view) {
        // One handler serves all four bound views. Only the light and calibration branches build
        // an intent; the switch and RTMP branches act directly and leave intent null, so nothing
        // is started for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.a1r://视频调光
                intent = new Intent(this, AcDevLightSettings.class);
                intent.putExtra("currentId", deviceId);
                intent.putExtra("dev_ch_no", channelNo); // 通道号
                break;
            case R.id.ry: // 裁图开关
                // By the time the click listener runs, SwitchCompat has already flipped its
                // checked state, so the update request sends the new state.
                toggleShrinkFrame(playNode);
                break;
            case R.id.a1h: // rtmp推流设置
                AcRtmpSettings.launch(this, playNode);
                break;
            case R.id.a0h://视角校正
                // Collects every node whose parent id equals playNode's, including playNode
                // itself. Each node's getParentId() must be non-null because equals is called on
                // it.
                List<Fara419PlayNode> cameras = new ArrayList<>(); // 子设备列表
                List<Fara419PlayNode> nodes = app.getAllNodes();
                for (int i = 0; i < nodes.size(); i++) {
                    Fara419PlayNode node = nodes.get(i);
                    if (node.getParentId().equals(playNode.getParentId())) {
                        cameras.add(node);
                    }
                }
                intent = new Intent(this, DoubleScreenCorrectActivity.class);
                // The cast works because ArrayList is Serializable, and its elements arrive as
                // Serializable node objects.
                intent.putExtra("nodes", (Serializable) cameras); // 双视锥摄像机列表
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public boolean handleIntent(Intent intent) {
        deviceId = getIntent().getStringExtra("currentId");
        channelNo = getIntent().getIntExtra("dev_ch_no", 0);
        // playNode must be present: initView reads its dev_type without a null check.
        playNode = (Fara419PlayNode) getIntent().getSerializableExtra("node");
        return super.handleIntent(intent);
    }

    @Override
    public void initView() {
        super.initView();
        app = (Fara419MyApplication) getApplicationContext();
        // The capability object is optional. When it is absent only the light row is hidden, and
        // the RTMP and crop rows keep the layout's visibility.
        Fara419DevAbilityLevel devAbilityLevel = (Fara419DevAbilityLevel) getIntent().getSerializableExtra("devAbilityLevel");
        if (devAbilityLevel != null) { // 有二级能力集
            Fara419DevAbilityLevel.ValueBean valueBean = devAbilityLevel.getValue();
            if (valueBean != null) {
                // Lamp_Light 1 shows the row for every channel. Otherwise the per-channel list
                // decides. For example, Light_Conf [0,1] with channelNo 1 shows the row, while
                // channelNo 2 hides it because the size check fails before get is reached.
                if (valueBean.getLamp_Light() == 1) { // 表示针对整台设备
                    ts0723_ll_video_light_setting.setVisibility(View.VISIBLE);
                } else { // 针对通道
                    List<Integer> lightConfList = valueBean.getLight_Conf();
                    if (lightConfList == null) {
                        ts0723_ll_video_light_setting.setVisibility(View.GONE);
                    } else {
                        if (lightConfList.size() > channelNo && lightConfList.get(channelNo) == 1) {
                            ts0723_ll_video_light_setting.setVisibility(View.VISIBLE);
                        } else {
                            ts0723_ll_video_light_setting.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                ts0723_ll_video_light_setting.setVisibility(View.GONE);
            }
            if (valueBean != null && valueBean.getRtmp() == 1) {
                ts0723_ll_rtmp.setVisibility(View.VISIBLE);
            } else {
                ts0723_ll_rtmp.setVisibility(View.GONE);
            }

            if (valueBean != null && valueBean.getShrink_frame() == 1) {
                ts0723_llShrinkFrame.setVisibility(View.VISIBLE);
                // The load starts only when the crop row is shown. Otherwise shrinkFrame stays
                // null and toggleShrinkFrame does nothing.
                loadShrinkFrame(playNode);
            } else {
                ts0723_llShrinkFrame.setVisibility(View.GONE);
            }
        } else { // 没有二级能力集
            ts0723_ll_video_light_setting.setVisibility(View.GONE);
        }

        // The calibration row depends only on dev_type being 8, independently of the capability
        // object.
        if (playNode.dev_type == 8) {
            ts0723_ll_calibration.setVisibility(View.VISIBLE);
        } else {
            ts0723_ll_calibration.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.af;
    }

    /**
     * Packs the node and capability object into a bundle, adds the connection parameters and
     * channel as plain extras, and starts the page with request code 1 so a result can return to
     * the caller.
     */
    public static void start(Activity activity, Fara419PlayNode nodeInfo, Fara419DevAbilityLevel devAbilityLevel) {
        Intent intent = new Intent(activity, AcDevAdvanceSettings.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", nodeInfo);
        bundle.putSerializable("devAbilityLevel", devAbilityLevel);
        intent.putExtras(bundle);
        intent.putExtra("currentId", nodeInfo.getConnParams());
        intent.putExtra("dev_ch_no", nodeInfo.dev_ch_no);
        activity.startActivityForResult(intent, 1);
    }


    private void handleShrinkFrameResponse(DevResponse devResponse) {
        // Runs on the UI thread. A null response or ret -1 leaves both the switch and shrinkFrame
        // unchanged.
        hideLoading();
        if (devResponse != null && devResponse.ret != -1) {
            try {
                Logger.log("repShrinkFrame", "repShrinkFrame:" + devResponse.responseJson);
                shrinkFrame = JSON.parseObject(devResponse.responseJson, Fara419ShrinkFrame.class);
                Fara419ShrinkFrame.ValueBean value = shrinkFrame.getValue();
                if (value != null) {
                    // Only enable 1 checks the switch; any other value unchecks it, which matches
                    // the 1 or 2 written by requestUpdateShrinkFrame.
                    scShrinkFrame.setChecked(value.enable == 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on an executor thread because callCustomFunc blocks. Request type 0 with a value of
     * (channel, 0) asks for the current state.
     */
    private void requestShrinkFrame(Fara419PlayNode dev) {
        DeviceClient sdk = app.getSdkConfig();
        Fara419ShrinkFrame shrinkFrame = new Fara419ShrinkFrame();
        shrinkFrame.setRequest_Type(0); // 获取
        // The channel comes from playNode while the connection comes from dev; the only caller
        // passes playNode as dev.
        shrinkFrame.setValue(new Fara419ShrinkFrame.ValueBean(playNode.getDev_ch_no(), 0));
        final DevResponse devResponse = sdk.callCustomFunc(dev.getConnParams(), 66051, shrinkFrame.toBytes());
        // View changes must happen on the main thread, so the reply is handed over with
        // runOnUiThread.
        runOnUiThread(() -> handleShrinkFrameResponse(devResponse));
    }

    /**
     * 加载裁图信息
     */
    private void loadShrinkFrame(Fara419PlayNode dev) {
        // The spinner shown here is hidden by handleShrinkFrameResponse once the reply is posted
        // back.
        showLoading();
        AsyncExecutor.execute(() -> requestShrinkFrame(dev));
    }

    private void handleUpdateShrinkFrameResponse(DevResponse devResponse) {
        hideLoading();
        // On success the switch keeps the state the user set; otherwise it is restored.
        if (devResponse != null && devResponse.ret != -1) {
            try {
                Logger.log("repShrinkFrame", "repShrinkFrame:" + devResponse.responseJson);
                Fara419ShrinkFrame shrinkFrame = JSON.parseObject(devResponse.responseJson, Fara419ShrinkFrame.class);
                // result 1 counts as success. A null parse or any other result flips the switch
                // back to its prior state.
                if (shrinkFrame == null || shrinkFrame.getResult() != 1) {
                    scShrinkFrame.setChecked(!scShrinkFrame.isChecked());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            scShrinkFrame.setChecked(!scShrinkFrame.isChecked());
        }
    }

    private void requestUpdateShrinkFrame(Fara419PlayNode dev) {
        DeviceClient sdk = app.getSdkConfig();
        shrinkFrame.setRequest_Type(1); // 设置
        // Unchecked maps to 2, not 0. For example, turning the switch on sends enable 1, and
        // turning it off sends enable 2.
        shrinkFrame.getValue().enable = scShrinkFrame.isChecked() ?
                1 : 2; // 启用裁图转换
        final DevResponse devResponse = sdk.callCustomFunc(dev.getConnParams(), 66051, shrinkFrame.toBytes());
        runOnUiThread(() -> handleUpdateShrinkFrameResponse(devResponse));
    }

    /**
     * 修改裁图信息
     */
    private void toggleShrinkFrame(Fara419PlayNode dev) {
        // Requires a loaded value bean; without one no request is sent and no spinner appears.
        if (shrinkFrame != null && shrinkFrame.getValue() != null) {
            showLoading();
            AsyncExecutor.execute(() -> requestUpdateShrinkFrame(dev));
        }
    }
}
