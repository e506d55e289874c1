/*
 * Models a device's network status reply. The header ints carry operation, request type and
 * result. Value holds the working mode, addressing method, MAC, IP, netmask and gateway, together
 * with the Wi-Fi SSID, channel, signal value, and encryption and authentication names. Both the
 * outer class and ValueBean extend Fara419BaseCommandModel, so the nested bean is itself a command
 * model rather than a plain Serializable bean. Every member is a plain accessor, so nothing is
 * validated or converted between fields.
 */
package com.ValneRel.project.jsoninfo;

import com.ValneRel.project.jsoninfo.baseCommand.Fara419BaseCommandModel;

/**
 * "Operation": 0,
 * "Request_Type": 4,
 * "Result": 0,
 * "Value": {
 * "Net_Mode": 0,                                          //工作模式:0-WIFI，1-AP
 * "Net_DHCP": 1,                                          //IP方式：0-静态地址，1-DHCP地址
 * "Net_Mac": "mac",                                               //MAC地址
 * "Net_IPAddr": "172.18.96.250",                                  //设备IP地址
 * "Net_Netmask": "255.255.255.0",                                 //子网掩码
 * "Net_Gateway": "172.18.96.1",                                   //网关地址
 * "Wifi_SSID": "ssid",                                    //Wifi连接名称
 * "Wifi_Channel": 1,                                              //使用频道
 * "Wifi_RSSI": 1,                                         //信号质量
 * "EncrypType": "AES",                                            //加密类型
 * "AuthType": "WPAPSK"                                    //认证算法
 * }
 */
public class Fara419DevNetInfo extends Fara419BaseCommandModel {

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Net_Mode : 0
     * Net_DHCP : 1
     * Net_Mac : mac
     * Net_IPAddr : 172.18.96.250
     * Net_Netmask : 255.255.255.0
     * Net_Gateway : 172.18.96.1
     * Wifi_SSID : ssid
     * Wifi_Channel : 1
     * Wifi_RSSI : 1
     * EncrypType : AES
     * AuthType : WPAPSK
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

    public static class ValueBean extends Fara419BaseCommandModel {
        /**
         * Mode and DHCP codes are stored as raw ints; values outside the documented 0 and 1 are
         * kept as is.
         */
        private int Net_Mode;
        private int Net_DHCP;
        private String Net_Mac;
        private String Net_IPAddr;
        private String Net_Netmask;
        private String Net_Gateway;
        private String Wifi_SSID;
        private int Wifi_Channel;
        /**
         * An int, so signal values are whole numbers; the sample gives 1, and no unit or range is
         * fixed here.
         */
        private int Wifi_RSSI;
        /**
         * Kept as free text, such as AES and WPAPSK, rather than as enum values, so any string is
         * accepted.
         */
        private String EncrypType;
        private String AuthType;

        public int getNet_Mode() {
            return Net_Mode;
        }

        public int getNet_DHCP() {
            return Net_DHCP;
        }

        public String getNet_Mac() {
            return Net_Mac;
        }

        public String getNet_IPAddr() {
            return Net_IPAddr;
        }

        public String getNet_Netmask() {
            return Net_Netmask;
        }

        public String getNet_Gateway() {
            return Net_Gateway;
        }

        public String getWifi_SSID() {
            return Wifi_SSID;
        }

        public int getWifi_Channel() {
            return Wifi_Channel;
        }

        public int getWifi_RSSI() {
            return Wifi_RSSI;
        }

        public String getEncrypType() {
            return EncrypType;
        }

        public String getAuthType() {
            return AuthType;
        }

        public void setNet_Mode(int Net_Mode) {
            this.Net_Mode = Net_Mode;
        }

        public void setNet_DHCP(int Net_DHCP) {
            this.Net_DHCP = Net_DHCP;
        }

        public void setNet_Mac(String Net_Mac) {
            this.Net_Mac = Net_Mac;
        }

        public void setNet_IPAddr(String Net_IPAddr) {
            this.Net_IPAddr = Net_IPAddr;
        }

        public void setNet_Netmask(String Net_Netmask) {
            this.Net_Netmask = Net_Netmask;
        }

        public void setNet_Gateway(String Net_Gateway) {
            this.Net_Gateway = Net_Gateway;
        }

        public void setWifi_SSID(String Wifi_SSID) {
            this.Wifi_SSID = Wifi_SSID;
        }

        public void setWifi_Channel(int Wifi_Channel) {
            this.Wifi_Channel = Wifi_Channel;
        }

        public void setWifi_RSSI(int Wifi_RSSI) {
            this.Wifi_RSSI = Wifi_RSSI;
        }

        public void setEncrypType(String EncrypType) {
            this.EncrypType = EncrypType;
        }

        public void setAuthType(String AuthType) {
            this.AuthType = AuthType;
        }
    }
}
