/*
 * Reads and writes motion detection for one camera channel through the alarm command. parseIntent
 * takes the channel number from the connection parameters. load sends a read for that channel off
 * the UI thread, and onLoaded fills the switch and the sensitivity spinner from the reply's Motion
 * object. save sends the current switch and spinner values back as a Motion object. onLoaded
 * enables the controls and the save button only after a usable reply, so until then the layout's
 * initial state applies.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.DevCommand;
import com.Player.web.request.ConnectInfo;
import com.alibaba.fastjson.JSONObject;
import com.farsi.valnerel.R;

import java.util.Arrays;

import app.player.util.AsyncExecutor;

/**
 * Classic alarm settings of one camera channel (devices without multi-alarm support): motion
 * detection on or off and its sensitivity (1 to 5), read from and saved to the device's alarm
 * command. Extras: "currentId" (connection parameters of the channel), "sDevId", "dwNodeId",
 * "deviceName".
 */
public class Fara419AcAlertSettings extends Fara419WithBackActivity {
    private String connParams;
    private int channel;
    private Switch motionSwitch;
    private Spinner levelSpinner;

    @Override
    public int getLayoutId() {
        return R.layout.cn_activity_alert_settings;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        connParams = intent.getStringExtra("currentId");
        ConnectInfo ci = TextUtils.isEmpty(connParams) ? null : ConnectInfo.changetoConnectInfo(connParams);
        // DevChNo from the parameters selects the channel for both the read and the write.
        // Parameters that don't parse make parseIntent return false.
        channel = ci == null ? 0 : ci.DevChNo;
        return ci != null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String name = getIntent().getStringExtra("deviceName");
        if (!TextUtils.isEmpty(name)) {
            ((TextView) findViewById(R.id.cn_alert_title)).setText(name);
        }
        motionSwitch = findViewById(R.id.cn_alert_motion);
        levelSpinner = findViewById(R.id.cn_alert_level);
        levelSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                Arrays.asList("1", "2", "3", "4", "5")));
        findViewById(R.id.cn_alert_save).setOnClickListener(v -> save());
        load();
    }

    private void load() {
        showLoading();
        JSONObject value = new JSONObject(true);
        // The read request carries just the channel; Motion is read from the reply's Value.
        value.put("Channel", channel);
        AsyncExecutor.execute(() -> {
            JSONObject reply = DevCommand.call(this, connParams, DevCommand.OP_ALARM, 0, value);
            runOnUiThread(() -> {
                hideLoading();
                onLoaded(reply);
            });
        });
    }

    private void onLoaded(JSONObject reply) {
        if (reply == null) {
            showToast(R.string.cn_alert_failed);
            return;
        }
        JSONObject motion = reply.getJSONObject("Motion");
        // A reply without Motion leaves the controls in their initial state and shows a notice.
        if (motion == null) {
            showToast(R.string.cn_alert_no_motion);
            return;
        }
        // Only Enable 1 counts as on; any other value reads as off.
        motionSwitch.setChecked(motion.getIntValue("Enable") == 1);
        // The level is clamped to 1 to 5 so the spinner index is valid: 0 becomes 1 (index 0), 9
        // becomes 5 (index 4), and 3 selects index 2.
        int level = Math.max(1, Math.min(5, motion.getIntValue("Level")));
        levelSpinner.setSelection(level - 1);
        motionSwitch.setEnabled(true);
        levelSpinner.setEnabled(true);
        findViewById(R.id.cn_alert_save).setEnabled(true);
    }

    private void save() {
        JSONObject motion = new JSONObject(true);
        // On is sent as 1 and off as 2.
        motion.put("Enable", motionSwitch.isChecked() ? 1 : 2);
        // Spinner positions 0 to 4 map back to levels 1 to 5.
        motion.put("Level", levelSpinner.getSelectedItemPosition() + 1);
        JSONObject value = new JSONObject(true);
        value.put("Channel", channel);
        value.put("Motion", motion);
        showLoading();
        AsyncExecutor.execute(() -> {
            JSONObject reply = DevCommand.call(this, connParams, DevCommand.OP_ALARM, 1, value);
            runOnUiThread(() -> {
                hideLoading();
                // Saving does not reload, so the controls keep the user's choice whether or not
                // the device accepted it.
                showToast(reply == null ? R.string.cn_alert_failed : R.string.cn_alert_saved);
            });
        });
    }
}
