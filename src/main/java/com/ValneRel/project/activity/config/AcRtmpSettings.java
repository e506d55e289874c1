/*
 * Reads a device's RTMP forwarding settings, lets the user edit up to five slots and writes them
 * back. launch passes the node in the intent, and parseIntent derives maxChannel and builds the
 * picker labels from it. onAfterCreate starts a background request (type 0) whose JSON reply is
 * parsed into rtmpConfig, and applyRtmpConfig then spreads its entries into addresses by slot
 * number. The pickers edit addresses[currentSerial] in place and refreshViews redraws from it.
 * Commit sends every non-null slot back with request type 1 and closes the screen on success.
 * addresses, currentSerial and rtmpConfig are the state shared by all of these steps.
 */
package com.ValneRel.project.activity.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.Fara419Rtmp;
import com.farsi.valnerel.R;

import app.player.util.AsyncExecutor;
import common.sdk.client.DeviceClient;
import app.player.stream.Logger;

import java.util.List;

/**
 * @@description：Rtmp视频转发
 */
public class AcRtmpSettings extends Fara419WithBackActivity {

    /**
     * Filled in and cleared by AcRtmpSettings_ViewBinding; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.rx)
    public SwitchCompat scRtmpEnable;
    @BindView(R.id.gz)
    public EditText etAddress;
    @BindView(R.id.a9q)
    public TextView tv_serial;
    @BindView(R.id.a_7)
    public TextView tv_stream;
    @BindView(R.id.a8g)
    public TextView tv_channel;

    /**
     * Its length (5) sizes the addresses array, so a slot number reported by the device must lie
     * in 1..5 to be indexed.
     */
    public String[] serialNames = {"RTMP 1", "RTMP 2", "RTMP 3", "RTMP 4", "RTMP 5"};
    /**
     * Has maxChannel + 1 entries; the last one stands for all channels.
     */
    public String[] channelNames;
    public String[] streamNames;
    /**
     * Stays 1 unless parseIntent finds a parent device for a partial camera.
     */
    public int maxChannel = 1;
    public Fara419PlayNode playNode;
    public Fara419MyApplication app;
    /**
     * Indexed by slot number minus one; a null entry means the device reported nothing for that
     * slot. The array stays null until a config has loaded.
     */
    public Fara419Rtmp.RtmpAddress[] addresses;

    public Fara419Rtmp rtmpConfig;

    /**
     * Zero-based index into serialNames and addresses for the slot being edited.
     */
    public int currentSerial = 0;
    /**
     * Index into streamNames shown when the current slot is empty.
     */
    public int defaultStream = 0;


    public static void launch(Activity activity, Fara419PlayNode node) {
        Intent it = new Intent(activity, AcRtmpSettings.class);
        Bundle bd = new Bundle();
        bd.putSerializable("node", node);
        it.putExtras(bd);
        // Started with request code 1 so the caller can match the result.
        activity.startActivityForResult(it, 1);
    }

    @Override
    public boolean parseIntent(Intent intent) {
        app = (Fara419MyApplication) getApplicationContext();
        playNode = (Fara419PlayNode) getIntent().getSerializableExtra("node");
        if (playNode == null)
            finish();
        // A camera that is one channel of a larger device takes its channel count from the node
        // whose id equals its parent id. If no node matches, maxChannel keeps its value of 1.
        if (playNode.isCamera()) {
            if (!playNode.isFullCamera()) {
                for (int i = 0; i < app.getAllNodes().size(); i++) {
                    Fara419PlayNode dev = (Fara419PlayNode) app.getAllNodes().get(i);
                    if (dev.getNodeId().equals(playNode.getParentId())) {
                        maxChannel = dev.getDev_ch_num();
                        break;
                    }
                }
            } else {
                maxChannel = 1;
            }
        }
        // Example: with maxChannel 4 the array has 5 entries. Indices 0..3 are labelled with
        // R.string.cv followed by 1..4, and index 4 is the all-channels entry.
        channelNames = new String[maxChannel + 1];
        for (int i = 0; i < maxChannel; i++) {
            channelNames[i] = getString(R.string.cv) + (i + 1);
        }
        channelNames[maxChannel] = "全通道";
        // The device's stream values are 1-based, so value 1 maps to index 0 and value 2 to index
        // 1.
        streamNames = new String[2];
        streamNames[0] = getString(R.string.vf);
        streamNames[1] = getString(R.string.ug);
        Logger.log("getRtmp", "maxChannel:" + maxChannel);
        return super.parseIntent(intent);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        if (maxChannel == 1) {//如果是单通道就隐藏通道选择
            // a18 opens the slot picker and a0j the channel picker, so a single-channel device is
            // limited to the slot selected by default.
            findViewById(R.id.a18).setVisibility(View.GONE);
            findViewById(R.id.a0j).setVisibility(View.GONE);
        }
        loadRtmpConfig(playNode);
    }

    private void loadRtmpConfig(Fara419PlayNode node) {
        // Loading stays visible until onRtmpLoaded hides it on the UI thread.
        showLoading();
        AsyncExecutor.execute(() -> fetchRtmpConfig(node));
    }

    private void fetchRtmpConfig(Fara419PlayNode node) {
        DeviceClient dc = app.getSdkConfig();
        Fara419Rtmp rtmpBean = new Fara419Rtmp();
        // Type 0 reads the configuration; sendRtmpConfig uses type 1 with the same command code to
        // write it.
        rtmpBean.setRequest_Type(0);
        DevResponse response = dc.sendRequest(node.getConnParams(),
                66051,
                rtmpBean.toBytes());

        // Views may only be touched on the UI thread, so the reply is handed back there.
        runOnUiThread(() -> onRtmpLoaded(response));
    }

    private void onRtmpLoaded(DevResponse response) {
        hideLoading();
        try {
            // A null reply or ret of -1 leaves addresses null, which turns every picker and the
            // commit into no-ops.
            if (response != null && (response.ret != -1)) {
                Logger.log("getRtmp", "getRtmp:" + response.responseJson);
                // Only JSONException is caught here; the parse result is kept in rtmpConfig for
                // later slot switches and commits.
                rtmpConfig = JSON.parseObject(response.responseJson, Fara419Rtmp.class);
                if (rtmpConfig.getValue() != null) {
                    applyRtmpConfig(currentSerial, rtmpConfig);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void applyRtmpConfig(int serial, Fara419Rtmp config) {
        tv_serial.setText(serialNames[serial]);
        List<Fara419Rtmp.RtmpAddress> list = config.getValue().rtmp;
        // The array is rebuilt on every call, but its entries are the same objects as in
        // rtmpConfig's list. Edits to channel, stream or enable therefore survive switching slots.
        addresses = new Fara419Rtmp.RtmpAddress[serialNames.length];
        if (list != null) {
            //set address bean
            for (int i = 0; i < list.size(); i++) {
                Fara419Rtmp.RtmpAddress addr = list.get(i);
                // Example: an entry with serial 3 is stored at index 2.
                addresses[addr.serial - 1] = addr;
            }
            //refresh display
            refreshViews();
        }
    }

    /**
     * @@description: 刷新界面
     */
    public void refreshViews() {
        // A channel of -1 means all channels and is shown with R.string.bp. Any other channel is
        // zero-based and shown plus one, so channel 0 displays as 1.
        if (addresses[currentSerial] != null && addresses[currentSerial].channel == -1) {
            tv_channel.setText(R.string.bp);
        } else if (addresses[currentSerial] != null) {
            tv_channel.setText(String.valueOf(addresses[currentSerial].channel + 1));
        }

        if (addresses[currentSerial] != null) {
            scRtmpEnable.setChecked(addresses[currentSerial].enable == 1);
            etAddress.setText(addresses[currentSerial].url);
            // Stream is 1-based, and values above 2 leave the previous text in place.
            if (addresses[currentSerial].stream <= 2)
                tv_stream.setText(streamNames[addresses[currentSerial].stream - 1]);
        } else {
            // An empty slot shows as disabled, with no URL and the default stream.
            scRtmpEnable.setChecked(false);
            etAddress.setText("");
            tv_stream.setText(streamNames[defaultStream]);
        }
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.am;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler serves all five ids and dispatches on view.getId().
     */
    @OnClick({R.id.dc, R.id.rx, R.id.a0j, R.id.a18, R.id.a1j})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dc:
                commitSettings(playNode);
                break;
            case R.id.rx://启用该序列
                if (addresses == null || addresses[currentSerial] == null)
                    break;
                // The device encodes on as 1 and off as 2.
                addresses[currentSerial].enable = scRtmpEnable.isChecked() ? 1 : 2;
                break;
            case R.id.a0j:
                if (addresses == null || addresses[currentSerial] == null)
                    break;
                // The all-channels value -1 preselects the last item, at index maxChannel.
                final int channel = addresses[currentSerial].channel == -1 ? maxChannel : addresses[currentSerial].channel;
                new AlertDialog.Builder(this).setTitle(R.string.cv).setSingleChoiceItems(channelNames, channel, (dialog, which) -> onChannelPicked(dialog, which)).setNegativeButton(R.string.u3, null).show();
                break;
            case R.id.a18:
                // Switching slots needs only a loaded config, so empty slots can still be selected
                // and viewed.
                if (addresses == null)
                    break;
                new AlertDialog.Builder(this).setTitle(R.string.qt).setSingleChoiceItems(serialNames,
                        currentSerial, (dialog, which) -> onSerialPicked(dialog, which)).setNegativeButton(R.string.u3, null).show();
                break;
            case R.id.a1j:
                if (addresses == null || addresses[currentSerial] == null)
                    break;
                new AlertDialog.Builder(this).setTitle(R.string.ve).setSingleChoiceItems(streamNames,
                        addresses[currentSerial].stream - 1, (dialog, which) -> onStreamPicked(dialog, which)).setNegativeButton(R.string.u3, null).show();
                break;
        }
    }

    private void onSerialPicked(DialogInterface dialog, int serial) {
        // Picking the slot already shown leaves the dialog open; any other slot reloads the views
        // from rtmpConfig.
        if (currentSerial != serial) {
            dialog.dismiss();
            currentSerial = serial;
            applyRtmpConfig(serial, rtmpConfig);
        }
    }

    private void onChannelPicked(DialogInterface dialog, int channel) {
        dialog.dismiss();
        // Choosing the last item (index maxChannel) stores -1 for all channels.
        if (channel >= maxChannel) {
            addresses[currentSerial].channel = -1;
        } else {
            addresses[currentSerial].channel = channel;
        }
        refreshViews();
    }

    private void onStreamPicked(DialogInterface dialog, int stream) {
        dialog.dismiss();
        // The picker index is 0-based and the stored stream is 1-based, so item 0 becomes stream
        // 1.
        addresses[currentSerial].stream = stream + 1;
        refreshViews();
    }

    private void commitSettings(Fara419PlayNode node) {
        if (addresses == null || addresses[currentSerial] == null)
            return;
        //set address string
        addresses[currentSerial].url = etAddress.getText().toString();
        showLoading();
        if (rtmpConfig != null && rtmpConfig.getValue() != null) {
            // The device request runs off the UI thread, and the loading indicator started above
            // is hidden in onRtmpSent.
            AsyncExecutor.execute(() -> sendRtmpConfig(node));
        }
    }

    private void sendRtmpConfig(Fara419PlayNode node) {
        DeviceClient client = app.getSdkConfig();
        Fara419Rtmp request = new Fara419Rtmp();
        request.setRequest_Type(1);
        Fara419Rtmp.ValueBean value = new Fara419Rtmp.ValueBean();
        // Empty slots are skipped, and count is set to the number of entries actually sent.
        for (Fara419Rtmp.RtmpAddress address : addresses) {
            if (address != null)
                value.rtmp.add(address);
        }
        value.count = value.rtmp.size();
        request.setValue(value);
        Logger.log("reqRtmp", "reqRtmp:" + request.toString());
        DevResponse response = client.sendRequest(node.getConnParams(),
                66051,
                request.toBytes());
        runOnUiThread(() -> onRtmpSent(response));
    }

    private void onRtmpSent(DevResponse response) {
        hideLoading();

        // On failure the screen stays open so the user can retry; on success it closes.
        if (response == null || (response.ret == -1)) {
            showToast(R.string.l5);
        } else {
            showToast(R.string.l9);
            finish();
        }
    }

}
