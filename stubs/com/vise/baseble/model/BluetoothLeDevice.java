package com.vise.baseble.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for ViseBle's scanned BLE device (com.vise.xiaoyaoyou:baseble, not served): the
 * peripheral's address, advertised name and signal strength, Parcelable as in the library.
 */
public class BluetoothLeDevice implements Parcelable {
    private final String address;
    private final String name;
    private final int rssi;
    private final long timestamp;

    /**
     * Built from an address and name rather than a platform device and scan record as in the
     * library, so it carries no advertisement data.
     */
    public BluetoothLeDevice(String address, String name, int rssi, long timestamp) {
        this.address = address;
        this.name = name;
        this.rssi = rssi;
        this.timestamp = timestamp;
    }

    protected BluetoothLeDevice(Parcel in) {
        address = in.readString();
        name = in.readString();
        rssi = in.readInt();
        timestamp = in.readLong();
    }

    public static final Creator<BluetoothLeDevice> CREATOR = new Creator<BluetoothLeDevice>() {
        @Override
        public BluetoothLeDevice createFromParcel(Parcel in) {
            return new BluetoothLeDevice(in);
        }

        @Override
        public BluetoothLeDevice[] newArray(int size) {
            return new BluetoothLeDevice[size];
        }
    };

    /** The platform's handle for this address (null where the phone has no Bluetooth). */
    public BluetoothDevice getDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(address);
    }

    public String getAddress() {
        return address;
    }

    /** The advertised name. */
    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        dest.writeInt(rssi);
        dest.writeLong(timestamp);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BluetoothLeDevice && address.equals(((BluetoothLeDevice) o).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }

    @Override
    public String toString() {
        return "BluetoothLeDevice{" + name + " " + address + " rssi=" + rssi + "}";
    }
}
