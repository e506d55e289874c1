package com.vise.baseble.core;

import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import sim.Camera;
import sim.Cameras;

/**
 * Stand-in for ViseBle's connection to one peripheral. The peripheral is the simulated camera with
 * that MAC; it accepts a connection while in set-up mode. Its one characteristic takes the Wi-Fi
 * set-up JSON {"ssid","pwd","random"}: the camera joins that network (Camera.bringOnline, keeping
 * random as its token) and notifies {"result":0,"uid":...}; anything else gets {"result":-1}.
 */
public class DeviceMirror {
    public static final BluetoothGattChannel SETUP_CHANNEL =
            new BluetoothGattChannel("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe1-0000-1000-8000-00805f9b34fb");

    private final BluetoothLeDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IConnectCallback connectCallback;
    private IBleCallback notifyListener;
    private boolean connected;

    public DeviceMirror(BluetoothLeDevice device) {
        this.device = device;
    }

    public BluetoothLeDevice getBluetoothLeDevice() {
        return device;
    }

    private Camera camera() {
        for (Camera cam : Cameras.all()) {
            if (cam.mac != null && cam.mac.equalsIgnoreCase(device.getAddress())) {
                return cam;
            }
        }
        return null;
    }

    /**
     * Fails or succeeds at once on the main thread, judged only by whether the camera is in set-up
     * mode, with no GATT connection, timeout or retry as in the library.
     */
    public synchronized void connect(IConnectCallback callback) {
        connectCallback = callback;
        Camera cam = camera();
        if (cam == null || !cam.apMode) {
            connected = false;
            handler.post(() -> callback.onConnectFailure(new BleException("device not advertising")));
            return;
        }
        connected = true;
        cam.log("BLE connected from " + device.getAddress());
        handler.post(() -> callback.onConnectSuccess(this));
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        IConnectCallback callback = connectCallback;
        if (callback != null) {
            handler.post(() -> callback.onDisconnect(true));
        }
    }

    /** Where the peripheral's notifications go. */
    public synchronized void setNotifyListener(String key, IBleCallback listener) {
        // The key is ignored and one listener is kept, whereas the library keeps a notify callback
        // per channel key.
        notifyListener = listener;
    }

    /** Writes to the set-up characteristic; the answer comes back as a notification. */
    public synchronized boolean writeData(byte[] data) {
        // Needs no bound channel and answers through the notify listener with the camera's reply,
        // whereas the library writes to the bound characteristic and waits for the peripheral.
        if (!connected || data == null) {
            return false;
        }
        Camera cam = camera();
        IBleCallback listener = notifyListener;
        byte[] reply;
        try {
            JSONObject request = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String ssid = request.optString("ssid", "");
            if (cam == null || ssid.isEmpty()) {
                reply = "{\"result\":-1}".getBytes(StandardCharsets.UTF_8);
            } else {
                cam.bringOnline(ssid, request.optString("pwd", ""), request.optString("random", ""));
                reply = ("{\"result\":0,\"uid\":\"" + cam.uid + "\"}").getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            reply = "{\"result\":-1}".getBytes(StandardCharsets.UTF_8);
        }
        if (listener != null) {
            byte[] answer = reply;
            handler.post(() -> listener.onSuccess(answer, SETUP_CHANNEL, device));
        }
        return true;
    }
}
