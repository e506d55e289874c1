/*
 * Reads and sets a device's clock through the time command. loadTime asks the device on a worker
 * thread, and onTimeLoaded keeps the reply in deviceTime and shows its "Time". syncToPhone builds
 * a full setting from the phone's clock and zone. save sends any setting, full or partial, and
 * treats the device's reply as the new state. The phone's time is shown alongside and refreshed
 * after each successful save; subclasses override initView and onTimeLoaded and reuse save for
 * single fields.
 */
package com.ValneRel.project.activity.config;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.alibaba.fastjson.JSONObject;
import com.farsi.valnerel.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.player.util.AsyncExecutor;

/**
 * Device time (older devices): shows the device's clock beside the phone's and sets the device to
 * the phone's time and time zone. Extras: "currentId" (connection parameters), "title" (device
 * name). Fara419AcDevTimeNew adds the time zone and NTP settings.
 */
public class Fara419AcDevTime extends Fara419WithBackActivity {
    protected String connParams;
    protected TextView deviceTimeView;
    protected TextView phoneTimeView;
    /** The device's last reported settings, null before it answered. */
    protected JSONObject deviceTime;

    @Override
    public int getLayoutId() {
        return R.layout.cn_activity_dev_time;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        connParams = intent.getStringExtra("currentId");
        // Only "currentId" is required. "title" is optional and read later in initView.
        return !TextUtils.isEmpty(connParams);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.cn_time_title)).setText(title);
        }
        deviceTimeView = findViewById(R.id.cn_time_device);
        phoneTimeView = findViewById(R.id.cn_time_phone);
        findViewById(R.id.cn_time_sync).setOnClickListener(v -> syncToPhone());
        // The phone time is a snapshot taken now. It does not tick and is only refreshed after a
        // successful save.
        showPhoneTime();
        loadTime();
    }

    protected void showPhoneTime() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        phoneTimeView.setText(getString(R.string.cn_time_phone, f.format(new Date())));
    }

    /** The phone's offset from UTC now, in minutes. */
    protected static int phoneZoneMinutes() {
        // getOffset at the current instant includes daylight saving. For example, UTC+3:30 gives
        // 12,600,000 ms / 60000 = 210, and UTC-5 gives -300.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    protected void loadTime() {
        showLoading();
        AsyncExecutor.execute(() -> {
            // Request type 0 reads. No Value is passed, so DevCommand sends an empty object.
            JSONObject reply = DevCommand.call(this, connParams, DevCommand.OP_TIME, 0, null);
            runOnUiThread(() -> {
                hideLoading();
                onTimeLoaded(reply);
            });
        });
    }

    protected void onTimeLoaded(JSONObject reply) {
        // The reply is stored even when null, so deviceTime is null whenever the last read or save
        // reply failed. Fara419AcDevTimeNew checks this before sending control changes.
        deviceTime = reply;
        if (reply == null) {
            deviceTimeView.setText(getString(R.string.cn_time_device, "-"));
            showToast(R.string.cn_time_failed);
            return;
        }
        deviceTimeView.setText(getString(R.string.cn_time_device, reply.getString("Time")));
    }

    /** Sets the device to the phone's clock and time zone. */
    protected void syncToPhone() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        JSONObject value = new JSONObject(true);
        // The time is phone-local wall time with no zone in the text. The zone goes separately as
        // minutes, and Ntp 0 is sent with it.
        value.put("Time", f.format(new Date()));
        value.put("TimeZone", phoneZoneMinutes());
        value.put("Ntp", 0);
        save(value);
    }

    /**
     * value may hold a single field (the subclass sends just TimeZone or Ntp). The device's reply,
     * not value, becomes the shown state.
     */
    protected void save(JSONObject value) {
        showLoading();
        AsyncExecutor.execute(() -> {
            JSONObject reply = DevCommand.call(this, connParams, DevCommand.OP_TIME, 1, value);
            runOnUiThread(() -> {
                hideLoading();
                if (reply == null) {
                    showToast(R.string.cn_time_failed);
                    return;
                }
                showToast(R.string.cn_time_saved);
                showPhoneTime();
                // The set reply is shown as if freshly loaded, so deviceTime follows what the
                // device reports after the change.
                onTimeLoaded(reply);
            });
        });
    }
}
