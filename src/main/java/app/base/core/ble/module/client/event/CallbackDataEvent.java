package app.base.core.ble.module.client.event;

import com.vise.baseble.model.BluetoothLeDevice;

/** Data a BLE peripheral sent back (null data when the exchange failed). */
public class CallbackDataEvent {
    private final BluetoothLeDevice device;
    private final byte[] data;

    public CallbackDataEvent(BluetoothLeDevice device, byte[] data) {
        this.device = device;
        this.data = data;
    }

    public BluetoothLeDevice getDevice() {
        return device;
    }

    public byte[] getData() {
        return data;
    }
}
