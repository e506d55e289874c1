package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;
import java.util.List;

/**
 * Device command listing the Wi-Fi networks around the device and the one it is joined to.
 */
public class DevWifiList extends Fara419BaseCommandModel implements Serializable {
    /**
     * The Wi-Fi networks the device can see. The callers never set the operation, so it is preset
     * to 124, the number the device stand-in (sim.DeviceCommands) answers to; the first commit does
     * not show one. Read only, with Request_Type 0.
     */
    private int Operation = 124;
    private int Request_Type;
    private int Result;
    /**
     * Stays null until setValue is called or a reply is parsed; Gson leaves a null Value out of
     * the request.
     */
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {
        /**
         * SSID of the network the device is on; empty when none.
         */
        public String CurSsid;
        /**
         * Number of entries the device reports. It is sent apart from WifiList, and the screen
         * shows the list only when Count is above 0.
         */
        public int Count;
        public List<WifiInfo> WifiList;

        public ValueBean() {
        }
    }

    /**
     * One network in the list.
     */
    public static class WifiInfo implements Serializable {
        public String Ssid;
        /**
         * Signal strength in percent, 0..100.
         */
        public int Rssi;
        /**
         * Set by the app, not the device: marks the row of the network the device is on. It is
         * transient, so it never goes back to the device.
         */
        public transient boolean isCurrentSelect;

        public WifiInfo() {
        }
    }
}
