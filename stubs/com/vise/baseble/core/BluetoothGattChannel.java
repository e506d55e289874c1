package com.vise.baseble.core;

/** Stand-in for ViseBle's GATT channel: the service and characteristic a datum went through. */
public class BluetoothGattChannel {
    private final String serviceUUID;
    private final String characteristicUUID;

    public BluetoothGattChannel(String serviceUUID, String characteristicUUID) {
        this.serviceUUID = serviceUUID;
        this.characteristicUUID = characteristicUUID;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public String getCharacteristicUUID() {
        return characteristicUUID;
    }

    public String getGattInfoKey() {
        return serviceUUID + "+" + characteristicUUID;
    }
}
