/*
 * Carries one connection change of a peripheral as two flags. BleManager posts connected true on
 * success, disconnected true on disconnect, and both false when the connect failed or had no
 * device.
 */
package app.base.core.ble.module.client.event;

import com.vise.baseble.model.BluetoothLeDevice;

/** A connection change of a BLE peripheral: connected, disconnected, or neither (the connect failed). */
public class ConnectedDeviceEvent {
    /**
     * Null when connect was called without a device.
     */
    private final BluetoothLeDevice device;
    private final boolean connected;
    private final boolean disconnected;

    public ConnectedDeviceEvent(BluetoothLeDevice device, boolean connected, boolean disconnected) {
        this.device = device;
        this.connected = connected;
        this.disconnected = disconnected;
    }

    public BluetoothLeDevice getDevice() {
        return device;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isDisconnected() {
        return disconnected;
    }
}
