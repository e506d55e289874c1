/*
 * Models the request that asks a device for its version, with Value carrying an address string
 * named nsv and an OTA type.
 */
package com.ValneRel.project.jsoninfo;

import com.ValneRel.project.jsoninfo.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

//终端版本查询请求
//Operation:  3
//Request_Type:  4
//Value:

public class DevVersionCheckReq extends Fara419BaseCommandModel {


    /**
     * nsv : 192.168.8.144:8082
     * ota_type : 0
     */

    private ValueBean Value;
    /**
     * Operation is preset to 3, but Request_Type starts at 0, so the 4 named in the header comment
     * has to be supplied with setRequest_Type.
     */
    private int Operation = 3;
    private int Request_Type;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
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

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {
        /**
         * Kept as one string; the sample host:port form is not split or validated here.
         */
        private String nsv;
        private int ota_type;

        public String getNsv() {
            return nsv;
        }

        public int getOta_type() {
            return ota_type;
        }

        public void setNsv(String nsv) {
            this.nsv = nsv;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }
    }
}
