/*
 * Shows a device's identity and status in two stages. The name, and the device ID and address
 * parsed from the connection parameters, are filled at once. loadInfo then asks the SDK client for
 * the device's details on a worker thread, and showInfo fills model, firmware and channel count
 * back on the UI thread. parseIntent returns false for an empty "currentId", since the parsing and
 * the SDK call both depend on it. The firmware row opens AcDeviceVersion with the same parameters.
 */
package com.ValneRel.project.activity.config;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.Player.Source.DevInfo;
import com.Player.web.request.ConnectInfo;
import com.farsi.valnerel.R;

import app.player.util.AsyncExecutor;
import common.sdk.client.DeviceClient;

/**
 * Device information: name, device ID and address (from the connection parameters), then model,
 * firmware and channel count as the device reports them. Extras: "currentId" (connection
 * parameters), "deviceName", "isOldDev". The firmware row opens the firmware upgrade screen.
 */
public class Fara419AcDevInfoNew extends Fara419WithBackActivity {
    private String connParams;
    private String deviceName;
    private boolean isOldDev;

    private TextView modelView;
    private TextView versionView;
    private TextView channelsView;
    private TextView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.cn_activity_dev_info;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        connParams = intent.getStringExtra("currentId");
        deviceName = intent.getStringExtra("deviceName");
        isOldDev = intent.getBooleanExtra("isOldDev", false);
        // Only the connection parameters are required. A missing deviceName shows as empty, and a
        // missing isOldDev defaults to false.
        return !TextUtils.isEmpty(connParams);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // ci is null when the parameters don't parse. The ID line then shows empty and the address
        // row is hidden.
        ConnectInfo ci = ConnectInfo.changetoConnectInfo(connParams);
        ((TextView) findViewById(R.id.cn_info_name)).setText(getString(R.string.cn_info_name, deviceName == null ? "" : deviceName));
        ((TextView) findViewById(R.id.cn_info_uid)).setText(getString(R.string.cn_info_uid, ci == null ? "" : ci.DevId));
        TextView address = findViewById(R.id.cn_info_address);
        if (ci != null && !TextUtils.isEmpty(ci.DevIp)) {
            address.setText(getString(R.string.cn_info_address, ci.DevIp + ":" + ci.DevPort));
        } else {
            address.setVisibility(android.view.View.GONE);
        }
        modelView = findViewById(R.id.cn_info_model);
        versionView = findViewById(R.id.cn_info_version);
        // the firmware row leads to the firmware check and upgrade
        versionView.setOnClickListener(v -> startActivity(new Intent(this, AcDeviceVersion.class).putExtra("currentId", connParams)));
        channelsView = findViewById(R.id.cn_info_channels);
        statusView = findViewById(R.id.cn_info_status);
        // The status line reads "loading" until showInfo replaces it with the online text or the
        // failure code.
        statusView.setText(R.string.cn_info_loading);
        loadInfo();
    }

    private void loadInfo() {
        // The application's configured client is read here on the UI thread. The worker falls back
        // to DeviceClient.getSdk() when it is null.
        DeviceClient client = ((Fara419MyApplication) getApplicationContext()).getSdkConfig();
        AsyncExecutor.execute(() -> {
            DevInfo info = new DevInfo();
            // getDevInfo fills info in place. showInfo treats a return of 0 as success and shows
            // any other value as the failure code.
            int ret = (client == null ? DeviceClient.getSdk() : client).getDevInfo(connParams, info);
            runOnUiThread(() -> showInfo(ret, info));
        });
    }

    private void showInfo(int ret, DevInfo info) {
        // The reply can arrive after the user has left the screen; skipping then keeps a finishing
        // activity's views untouched.
        if (isFinishing()) {
            return;
        }
        // On failure, model, firmware and channels keep their layout text, and only the status
        // line shows the returned code.
        if (ret != 0) {
            statusView.setText(getString(R.string.cn_info_failed, ret));
            return;
        }
        modelView.setText(getString(R.string.cn_info_model, info.sDevModel));
        versionView.setText(getString(R.string.cn_info_version, info.sDevVersion));
        channelsView.setText(getString(R.string.cn_info_channels, info.usChNum));
        statusView.setText(R.string.cn_info_online);
    }

    /**
     * Exposes the "isOldDev" extra exactly as parseIntent read it.
     */
    public boolean isOldDev() {
        return isOldDev;
    }
}
