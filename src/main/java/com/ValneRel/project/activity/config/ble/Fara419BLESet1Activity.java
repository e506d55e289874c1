/*
 * Sends Wi-Fi credentials to a Bluetooth LE device and, once the device answers, moves on to the
 * next setup step with a payload built from the same values. setWifiCredentials stores the SSID
 * and password, then either connects first or writes at once. When it connects first,
 * showConnectedDevice does the write after the connection event arrives. writeCredentials picks a
 * random code, and showCallbackDataEvent reuses that code when it builds the payload. Both event
 * handlers are EventBus subscribers, registered in onInitialize and unregistered in onDestroy.
 */
package com.ValneRel.project.activity.config.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ValneRel.project.activity.config.netconfig.Fara419APSet3Activity;
import com.ValneRel.project.activity.config.netconfig.Fara419InPutWiFiActivity;
import com.alibaba.fastjson.JSON;
import com.farsi.valnerel.R;
import com.vise.baseble.model.BluetoothLeDevice;

import app.base.core.ble.module.client.BleManager;
import app.base.core.ble.module.client.event.CallbackDataEvent;
import app.base.core.ble.module.client.event.ConnectedDeviceEvent;
import app.base.core.crypto.CryptoUtil;

import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class Fara419BLESet1Activity extends Fara419InPutWiFiActivity {


    /**
     * Shared by setWifiCredentials, writeCredentials and the reply handler, which read them at
     * different times.
     */
    public String ssid = null;
    public String password = null;

    /**
     * Must still hold the code that was written to the device when the reply arrives, because the
     * payload is built from it.
     */
    public String random = null;

    public static void start(Context context) {
        Intent starter = new Intent(context, Fara419BLESet1Activity.class);
        context.startActivity(starter);
    }

    public static void startWithDevice(Context context,BluetoothLeDevice device) {
        Intent starter = new Intent(context, Fara419BLESet1Activity.class);
        starter.putExtra("ble", device);
        context.startActivity(starter);
    }

    public BluetoothLeDevice bleDevice;

    @Override
    public boolean parseIntent(Intent intent) {
        bleDevice = intent.getParcelableExtra("ble");
        return true;
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onInitialize(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void showCallbackDataEvent(CallbackDataEvent event) {
        // EventBus delivers on the posting thread by default, so the UI work is moved onto the
        // main thread.
        Fara419BLESet1Activity.this.runOnUiThread(() -> {
            hideLoading();
            if (event != null && event.getDevice() != null && event.getData() != null) {
                showToast(getString(R.string.cg));
                // The BLE link is dropped before the screen moves on to the next step.
                if (bleDevice!=null && BleManager.getInstance().isConnected(bleDevice)){
                    BleManager.getInstance().disconnect(bleDevice);
                }
                String ds = CryptoUtil.buildPayload(ssid, password, String.valueOf(random));
                Fara419APSet3Activity.start(getActivity(), ds);
                finish();
            }

        });
    }

    @Subscribe
    public void showConnectedDevice(ConnectedDeviceEvent event) {
        Fara419BLESet1Activity.this.runOnUiThread(() -> {
            hideLoading();
            if (event != null) {
                if (event.isConnected()) {

                    writeCredentials(event.getDevice().getAddress());



                } else if (event.isDisconnected()) {
                    showToast("Disconnect!");
                } else {
                    showToast("Connect Failure!");
                }
            }
        });
    }

    @Override
    public void setWifiCredentials(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
        // If not yet connected, the write is deferred until the ConnectedDeviceEvent reports
        // success.
        if (!BleManager.getInstance().isConnected(bleDevice)){
            showLoading();
            BleManager.getInstance().connect(bleDevice);
        } else {
            writeCredentials(bleDevice.getAddress());
        }
    }

    private void writeCredentials(String address) {
        // nextInt(9999) yields 0 to 9998, padded to four digits, so 7 becomes 0007.
        random = String.format(Locale.getDefault(), "%04d", new Random().nextInt(9999));
        // JSON.toJSONString quotes and escapes the password and SSID, so a quote inside either one
        // does not break the message.
        String ds = "{\"pwd\":"+JSON.toJSONString(password)+",\"ssid\":"+JSON.toJSONString(ssid)+",\"random\":\""+random+"\"}";
        BleManager.getInstance().write(address, ds.getBytes());
    }
}
