package com.vise.baseble.callback.scan;

import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;

import java.util.List;

import sim.Camera;
import sim.Cameras;

/**
 * Stand-in for ViseBle's scan callback. The BLE radio it listens to is the simulated one: every
 * camera in set-up mode advertises itself (name = its uid, address = its MAC). A scan reports each
 * one found, then ends after the scan period: onScanFinish with what it found, or onScanTimeout
 * when it found nothing.
 */
public class ScanCallback {
    /** How long a scan listens, as the library's default scan time. */
    public static int scanTimeOut = 3000;

    protected final IScanCallback scanCallback;
    protected final BluetoothLeDeviceStore bluetoothLeDeviceStore = new BluetoothLeDeviceStore();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isScan;
    private final Runnable finish = this::onScanFinished;

    public ScanCallback(IScanCallback scanCallback) {
        if (scanCallback == null) {
            throw new NullPointerException("this scanCallback is null!");
        }
        this.scanCallback = scanCallback;
    }

    public ScanCallback setScan(boolean scan) {
        isScan = scan;
        return this;
    }

    public boolean isScanning() {
        return isScan;
    }

    /** Starts or stops listening, as setScan said. */
    public void scan() {
        handler.removeCallbacks(finish);
        if (!isScan) {
            return;
        }
        bluetoothLeDeviceStore.clear();
        List<Camera> cams = Cameras.all();
        for (Camera cam : cams) {
            if (cam.apMode && cam.mac != null) {
                int rssi = -40 - Math.abs(cam.uid.hashCode() % 40);
                BluetoothLeDevice device = new BluetoothLeDevice(cam.mac, cam.uid, rssi, System.currentTimeMillis());
                handler.post(() -> onLeScan(device));
            }
        }
        handler.postDelayed(finish, scanTimeOut);
    }

    protected void onLeScan(BluetoothLeDevice device) {
        if (!isScan) {
            return;
        }
        bluetoothLeDeviceStore.addDevice(device);
        scanCallback.onDeviceFound(device);
    }

    private void onScanFinished() {
        if (!isScan) {
            return;
        }
        isScan = false;
        if (bluetoothLeDeviceStore.getDeviceMap().isEmpty()) {
            scanCallback.onScanTimeout();
        } else {
            scanCallback.onScanFinish(bluetoothLeDeviceStore);
        }
    }

    public IScanCallback getScanCallback() {
        return scanCallback;
    }
}
