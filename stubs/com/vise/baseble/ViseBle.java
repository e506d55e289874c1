package com.vise.baseble;

import android.content.Context;

import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.scan.ScanCallback;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ViseBle's entry point (com.vise.xiaoyaoyou:baseble, not served): scanning and GATT
 * connections, here to the simulated cameras in set-up mode (see ScanCallback, DeviceMirror).
 */
public class ViseBle {
    private static ViseBle instance;
    private Context context;
    private final Map<String, DeviceMirror> mirrors = new HashMap<>();

    public static synchronized ViseBle getInstance() {
        if (instance == null) {
            instance = new ViseBle();
        }
        return instance;
    }

    /**
     * Only keeps the application context and touches no Bluetooth hardware, unlike the library,
     * whose init also fetches the platform's Bluetooth manager and adapter.
     */
    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }

    public void startScan(ScanCallback scanCallback) {
        if (scanCallback == null) {
            throw new IllegalArgumentException("this ScanCallback is Null!");
        }
        scanCallback.setScan(true).scan();
    }

    public void stopScan(ScanCallback scanCallback) {
        if (scanCallback == null) {
            throw new IllegalArgumentException("this ScanCallback is Null!");
        }
        scanCallback.setScan(false).scan();
    }

    /** Connects to the device; the callback hears the mirror to talk through, or the failure. */
    public synchronized void connect(BluetoothLeDevice device, IConnectCallback connectCallback) {
        if (device == null || connectCallback == null) {
            return;
        }
        DeviceMirror mirror = mirrors.get(device.getAddress());
        if (mirror == null) {
            mirror = new DeviceMirror(device);
            mirrors.put(device.getAddress(), mirror);
        }
        mirror.connect(connectCallback);
    }

    public synchronized DeviceMirror getDeviceMirror(BluetoothLeDevice device) {
        return device == null ? null : mirrors.get(device.getAddress());
    }

    public synchronized boolean isConnect(BluetoothLeDevice device) {
        DeviceMirror mirror = getDeviceMirror(device);
        return mirror != null && mirror.isConnected();
    }

    public synchronized void disconnect(BluetoothLeDevice device) {
        DeviceMirror mirror = getDeviceMirror(device);
        if (mirror != null) {
            mirror.disconnect();
        }
    }

    public synchronized void disconnect() {
        for (DeviceMirror mirror : mirrors.values()) {
            mirror.disconnect();
        }
    }

    public synchronized void clear() {
        disconnect();
        mirrors.clear();
    }

    /** Kept for the library's signature; failures carry a description. */
    static BleException failure(String description) {
        return new BleException(description);
    }
}
