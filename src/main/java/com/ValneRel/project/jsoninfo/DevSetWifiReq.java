/*
 * Models the request that sends Wi-Fi credentials to a device. Operation 4, Request_Type 1 and
 * Result 0 are preset, and Value carries the SSID, password and Random strings. Each outer header
 * field has its own setter, so any of the three preset codes can be replaced before use.
 */
package com.ValneRel.project.jsoninfo;

import com.ValneRel.project.jsoninfo.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

public class DevSetWifiReq extends Fara419BaseCommandModel {
    private int Operation = 4;
    private int Request_Type = 1;
    private int Result = 0;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    /**
     * Stays null until setValue is called; getValue then returns that same ValueBean reference.
     */
    private ValueBean Value;

    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public void setResult(int result) {
        Result = result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    /**
     * Wifi_Ssid : 1
     * Wifi_Pwd : 1
     * Random : 1
     */

    public static class ValueBean implements Serializable {

        /**
         * The only constructor, so every ValueBean is created with all three strings supplied at
         * once; the setters below can change them afterwards.
         */
        public ValueBean(String wifi_Ssid, String wifi_Pwd, String random) {
            Wifi_Ssid = wifi_Ssid;
            Wifi_Pwd = wifi_Pwd;
            Random = random;
        }

        private String Wifi_Ssid;
        private String Wifi_Pwd;
        private String Random;

        public String getRandom() {
            return Random;
        }

        public String getWifi_Pwd() {
            return Wifi_Pwd;
        }

        public String getWifi_Ssid() {
            return Wifi_Ssid;
        }

        public void setRandom(String random) {
            Random = random;
        }

        public void setWifi_Pwd(String wifi_Pwd) {
            Wifi_Pwd = wifi_Pwd;
        }

        public void setWifi_Ssid(String wifi_Ssid) {
            Wifi_Ssid = wifi_Ssid;
        }
    }
}
