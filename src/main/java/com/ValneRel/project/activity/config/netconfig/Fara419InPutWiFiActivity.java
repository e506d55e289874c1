package com.ValneRel.project.activity.config.netconfig;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.EditText;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;

/**
 * Wi-Fi entry screen shared by the AP, QR and BLE set-up flows: the user types the SSID (prefilled
 * with the network the phone is on) and the password; "Next" hands them to the subclass's hook,
 * which each flow names differently (submitWifi, onWifiSubmit, setWifiCredentials).
 */
public abstract class Fara419InPutWiFiActivity extends Fara419WithBackActivity {

    protected EditText ssidInput;
    protected EditText passwordInput;

    @Override
    public int getLayoutId() {
        return R.layout.cn_activity_input_wifi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ssidInput = findViewById(R.id.cn_wifi_ssid);
        passwordInput = findViewById(R.id.cn_wifi_password);
        String current = currentSsid();
        if (current != null) {
            ssidInput.setText(current);
        }
        findViewById(R.id.cn_wifi_next).setOnClickListener(v -> onNextClicked());
    }

    /** The SSID of the network the phone is connected to, without quotes, or null. */
    protected String currentSsid() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.isEmpty() || "<unknown ssid>".equals(ssid)) {
            return null;
        }
        return ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() > 1
                ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    protected void onNextClicked() {
        String ssid = ssidInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (ssid.isEmpty()) {
            showToast(R.string.cn_wifi_ssid_empty);
            return;
        }
        submitWifi(ssid, password);
    }

    /** The credentials the user entered. The three flows override one of these three names. */
    public void submitWifi(String ssid, String password) {
        onWifiSubmit(ssid, password);
    }

    public void onWifiSubmit(String ssid, String password) {
        setWifiCredentials(ssid, password);
    }

    public void setWifiCredentials(String ssid, String password) {
    }
}
