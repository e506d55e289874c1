package com.vise.baseble.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for ViseBle's set of devices found by one scan, by address. */
public class BluetoothLeDeviceStore {
    private final Map<String, BluetoothLeDevice> deviceMap = new LinkedHashMap<>();

    public void addDevice(BluetoothLeDevice device) {
        if (device != null) {
            deviceMap.put(device.getAddress(), device);
        }
    }

    public void removeDevice(BluetoothLeDevice device) {
        if (device != null) {
            deviceMap.remove(device.getAddress());
        }
    }

    public void clear() {
        deviceMap.clear();
    }

    public Map<String, BluetoothLeDevice> getDeviceMap() {
        return deviceMap;
    }

    public List<BluetoothLeDevice> getDeviceList() {
        return new ArrayList<>(deviceMap.values());
    }

    @Override
    public String toString() {
        return "BluetoothLeDeviceStore" + deviceMap.values();
    }
}
