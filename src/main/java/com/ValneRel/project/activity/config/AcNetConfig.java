/*
 * Shows and edits a device's network settings (DHCP flag, IP, netmask, gateway, two DNS servers,
 * MAC) through the device SDK's custom function call. initView reads the device id and starts
 * loadConfig, which sends a read request (type 0) through AsyncExecutor and hands the reply to
 * onConfigLoaded. onConfigLoaded fills the form and keeps the parsed value in config. Saving
 * depends on that loaded config: onViewClicked validates the fields and copies them into config,
 * then saveConfig sends it back as a write request (type 1), and onSaveResult closes the screen.
 * Both SDK replies are passed to the UI thread before any view is touched.
 */
package com.ValneRel.project.activity.config;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.jsoninfo.NetConfig;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.farsi.valnerel.R;

import app.base.util.check.ValidationUtils;
import app.player.util.AsyncExecutor;
import app.player.stream.Logger;

public class AcNetConfig extends Fara419WithBackActivity {
    private Fara419MyApplication app;
    private String deviceId;

    @BindView(R.id.a98)
    public EditText tv_ip;
    @BindView(R.id.a9a)
    public EditText tv_mask;
    @BindView(R.id.a94)
    public EditText tv_gate_way;
    @BindView(R.id.a8p)
    public EditText tv_dns;
    @BindView(R.id.a8q)
    public EditText tv_dns1;
    @BindView(R.id.a9_)
    public TextView tv_mac;
    @BindView(R.id.tx)
    public SwitchCompat sw_dhcp;
    /**
     * Holds the last value read from the device. It stays null until a load succeeds, and while it
     * is null the save click does nothing.
     */
    public NetConfig.ValueBean config;

    private void onConfigLoaded(DevResponse response) {
        hideLoading();
        // A null response or a ret of -1 counts as failure, and the form keeps whatever it showed
        // before.
        if (response == null || response.ret == -1) {
            showToastById(R.string.ud);
            return;
        }

        String message = "CallCustomFunc:" + response.responseJson;

        NetConfig bean = JSON.parseObject(response.responseJson, NetConfig.class);
        config = bean.getValue();

        if (config != null) {

            // setChecked fires the switch listener set in initView when the state changes, so a
            // device with DHCP on leaves the five address fields disabled.
            sw_dhcp.setChecked(config.getNet_DHCP() == 1);
            tv_ip.setText(config.getNet_IPAddr());
            tv_mask.setText(config.getNet_Netmask());
            tv_dns.setText(config.getDNS());
            tv_dns1.setText(config.getAlternateDNS());
            tv_mac.setText(config.getNet_Mac());
            tv_gate_way.setText(config.getNet_Gateway());

        } else {
            showToastById(R.string.ud);
        }
    }

    private void requestConfig() {
        NetConfig config = new NetConfig();
        config.setRequest_Type(0);

        // The call returns its response directly, so it runs inside AsyncExecutor.execute, and the
        // result goes to the UI thread through runOnUiThread.
        DevResponse response = app.getSdkConfig().callCustomFunc(deviceId, 66051, config.toBytes());
        runOnUiThread(() -> onConfigLoaded(response));
    }

    private void loadConfig() {
        showLoading();
        AsyncExecutor.execute(this::requestConfig);
    }

    private void onSaveResult(DevResponse response) {
        hideLoading();
        if (response == null || response.ret == -1) {
            showToastById(R.string.ud);
            return;
        }

        String TAG = "CallCustomFunc";
        Logger.log(TAG, "responseJson:" + response.responseJson);
        finish();
    }

    private void saveConfig() {
        NetConfig config1 = new NetConfig();
        config1.setRequest_Type(1);
        // Sends back the same object that onViewClicked edited, so fields the form does not edit,
        // such as the MAC, go out exactly as they were read.
        config1.setValue(config);


        String TAG = "CallCustomFunc";
        Logger.log(TAG, "CallCustomFunc:" + config1.toString());

        DevResponse response = app.getSdkConfig().callCustomFunc(deviceId, 66051, config1.toBytes());
        runOnUiThread(() -> onSaveResult(response));
    }

    @OnClick({R.id.a4c})
    public void onViewClicked(View view) {
        // Nothing can be saved until a load has filled config.
        if (config == null)
            return;

        String ip = tv_ip.getText().toString().trim();
        String mask = tv_mask.getText().toString().trim();
        String dns = tv_dns.getText().toString().trim();
        String dns1 = tv_dns1.getText().toString().trim();
        String gateway = tv_gate_way.getText().toString().trim();

        // The checks run in form order and stop at the first invalid field, which alone gets the
        // error. config is left untouched unless all five fields pass. This holds even with DHCP
        // on and the fields disabled.
        if (!ValidationUtils.isValidIp(ip)) {
            tv_ip.setError(getString(R.string.ek));
            return;
        }

        if (!ValidationUtils.isValidIp(mask)) {
            tv_mask.setError(getString(R.string.ek));
            return;
        }

        if (!ValidationUtils.isValidIp(dns)) {
            tv_dns.setError(getString(R.string.ek));
            return;
        }

        if (!ValidationUtils.isValidIp(dns1)) {
            tv_dns1.setError(getString(R.string.ek));
            return;
        }

        if (!ValidationUtils.isValidIp(gateway)) {
            tv_gate_way.setError(getString(R.string.ek));
            return;
        }

        config.setNet_IPAddr(ip);
        config.setNet_DHCP(sw_dhcp.isChecked() ? 1 : 0);
        config.setNet_Gateway(gateway);
        config.setAlternateDNS(dns1);
        config.setDNS(dns);
        config.setNet_Netmask(mask);
        showLoading();
        AsyncExecutor.execute(this::saveConfig);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // app must be set before loadConfig, because the background request takes the SDK client
        // from it.
        app=(Fara419MyApplication)getApplicationContext();
        super.initView(savedInstanceState);
        deviceId=getIntent().getStringExtra("currentId");

        // Checked means DHCP, so the manual address fields are locked. Unchecking the switch
        // unlocks all five.
        sw_dhcp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_ip.setEnabled(false);
                    tv_mask.setEnabled(false);
                    tv_dns.setEnabled(false);
                    tv_dns1.setEnabled(false);
                    tv_gate_way.setEnabled(false);
                } else {
                    tv_ip.setEnabled(true);
                    tv_mask.setEnabled(true);
                    tv_dns.setEnabled(true);
                    tv_dns1.setEnabled(true);
                    tv_gate_way.setEnabled(true);
                }
            }
        });

        loadConfig();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa;
    }
}
