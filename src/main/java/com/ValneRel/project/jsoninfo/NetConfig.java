/*
 * Holds a network-settings command whose fields turn directly into JSON keys. Operation and
 * Request_Type select the command, and the nested ValueBean carries the address fields. The
 * inherited toString writes the whole object with Gson, nesting ValueBean under the key Value, and
 * toBytes encodes that text.
 */
package com.ValneRel.project.jsoninfo;

import com.ValneRel.project.jsoninfo.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

public class NetConfig extends Fara419BaseCommandModel {
    /**
     * Starts at 3 rather than 0, so a new NetConfig already carries that operation code unless
     * setOperation replaces it; Request_Type has no initialiser and stays 0.
     */
    private int Operation=3;
    private int Request_Type;
    /**
     * Stays null until setValue is called, and Gson skips null fields by default, so a bare
     * command serializes as {"Operation":3,"Request_Type":0}.
     */
    private ValueBean Value;



    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public NetConfig.ValueBean getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setValue(NetConfig.ValueBean Value) {
        this.Value = Value;
    }



    public static class ValueBean  implements Serializable{

      public   String AlternateDNS;
       public String DNS;

        /**
         * Net_DHCP is the only primitive field here, so it is written to JSON as 0 even when never
         * set, while unset strings are left out.
         */
        public int Net_DHCP;
       public String Net_Gateway;
       public String Net_IPAddr;
       public String Net_Mac;
       public String Net_Netmask;


        public String getAlternateDNS() {
            return AlternateDNS;
        }

        public String getDNS() {
            return DNS;
        }

        public int getNet_DHCP() {
            return Net_DHCP;
        }

        public String getNet_Gateway() {
            return Net_Gateway;
        }

        public String getNet_IPAddr() {
            return Net_IPAddr;
        }

        public String getNet_Mac() {
            return Net_Mac;
        }

        public String getNet_Netmask() {
            return Net_Netmask;
        }

        public void setAlternateDNS(String AlternateDNS) {
            this.AlternateDNS = AlternateDNS;
        }

        public void setDNS(String DNS) {
            this.DNS = DNS;
        }

        public void setNet_DHCP(int Net_DHCP) {
            this.Net_DHCP = Net_DHCP;
        }

        public void setNet_Gateway(String Net_Gateway) {
            this.Net_Gateway = Net_Gateway;
        }

        public void setNet_IPAddr(String Net_IPAddr) {
            this.Net_IPAddr = Net_IPAddr;
        }

        public void setNet_Mac(String Net_Mac) {
            this.Net_Mac = Net_Mac;
        }

        public void setNet_Netmask(String Net_Netmask) {
            this.Net_Netmask = Net_Netmask;
        }
    }
}
