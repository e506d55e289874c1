/*
 * Connects to BLE set-up peripherals through ViseBle, keeps one DeviceMirror per connected device
 * keyed by MAC address, and posts each outcome on the default EventBus. The callbacks registered
 * by connect fill the map on success and empty it on disconnect, and write looks the mirror up
 * there. A write can therefore only work between a device's connect success and its disconnect.
 * Data the peripheral notifies on the set-up channel goes out as CallbackDataEvent, and connection
 * changes go out as ConnectedDeviceEvent.
 */
package app.base.core.ble.module.client;

import android.content.Context;

import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.core.BluetoothGattChannel;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.base.core.ble.module.client.event.CallbackDataEvent;
import app.base.core.ble.module.client.event.ConnectedDeviceEvent;

/**
 * The app's BLE client over ViseBle: connects to a set-up peripheral, writes to it by MAC address,
 * and posts what happens on the EventBus (ConnectedDeviceEvent for connect / disconnect / failure,
 * CallbackDataEvent for data the peripheral sends back).
 */
public class BleManager {
    private static BleManager instance;
    /**
     * Mirrors of connected devices keyed by MAC address; every read and change of this map happens
     * while holding its own lock.
     */
    private final Map<String, DeviceMirror> mirrors = new HashMap<>();

    /**
     * The single instance is created lazily, and the method is synchronized so concurrent first
     * calls still create only one.
     */
    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Context context) {
        ViseBle.getInstance().init(context);
    }

    /**
     * A null device counts as not connected instead of being passed on to ViseBle.
     */
    public boolean isConnected(BluetoothLeDevice device) {
        return device != null && ViseBle.getInstance().isConnect(device);
    }

    public void connect(BluetoothLeDevice device) {
        if (device == null) {
            // With no device, the failure event (connected false, disconnected false) is posted at
            // once, so subscribers waiting for a result still get one.
            EventBus.getDefault().post(new ConnectedDeviceEvent(null, false, false));
            return;
        }
        ViseBle.getInstance().connect(device, new IConnectCallback() {
            @Override
            public void onConnectSuccess(DeviceMirror deviceMirror) {
                synchronized (mirrors) {
                    // The mirror is stored before the connected event is posted, so a subscriber
                    // that writes on receiving that event finds it.
                    mirrors.put(device.getAddress(), deviceMirror);
                }
                // The notify listener on the set-up channel is attached before the connection is
                // announced.
                deviceMirror.setNotifyListener(DeviceMirror.SETUP_CHANNEL.getGattInfoKey(), new IBleCallback() {
                    @Override
                    public void onSuccess(byte[] data, BluetoothGattChannel channel, BluetoothLeDevice from) {
                        EventBus.getDefault().post(new CallbackDataEvent(from, data));
                    }

                    @Override
                    public void onFailure(BleException exception) {
                        // A failed notification is reported with the device passed to connect and
                        // null data.
                        EventBus.getDefault().post(new CallbackDataEvent(device, null));
                    }
                });
                EventBus.getDefault().post(new ConnectedDeviceEvent(device, true, false));
            }

            @Override
            public void onConnectFailure(BleException exception) {
                EventBus.getDefault().post(new ConnectedDeviceEvent(device, false, false));
            }

            @Override
            public void onDisconnect(boolean isActive) {
                synchronized (mirrors) {
                    // Dropping the mirror makes later write calls for this MAC return false.
                    mirrors.remove(device.getAddress());
                }
                EventBus.getDefault().post(new ConnectedDeviceEvent(device, false, true));
            }
        });
    }

    public void disconnect(BluetoothLeDevice device) {
        if (device != null) {
            ViseBle.getInstance().disconnect(device);
        }
    }

    /** Writes to the connected peripheral with that MAC; false when none is connected. */
    public boolean write(String mac, byte[] data) {
        DeviceMirror mirror;
        synchronized (mirrors) {
            // Only the lookup is locked and the write itself runs outside the lock; a null mac
            // skips the lookup and the method returns false.
            mirror = mac == null ? null : mirrors.get(mac);
        }
        return mirror != null && mirror.writeData(data);
    }
}
