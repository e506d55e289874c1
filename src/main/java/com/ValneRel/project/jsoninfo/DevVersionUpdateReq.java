/*
 * Models the command that makes a device restart and upgrade. Value names the new version, the nsv
 * address, the OTA type, reserved text, a size, a type and the download URL. Callers build a
 * ValueBean, attach it with setValue, and set both header codes before use.
 */
package com.ValneRel.project.jsoninfo;

import com.ValneRel.project.jsoninfo.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

//终端重启升级
//Operation:  3
//Request_Type:  5
//Value:

public class DevVersionUpdateReq extends Fara419BaseCommandModel {


    /**
     * new_version :
     * nsv :
     * ota_type : 1
     * reserved :
     * size : 1
     * type : 1
     * url :
     */

    private ValueBean Value;
    /**
     * Operation : 3
     * Request_Type : 5
     * Value : {"new_version":"","nsv":"","ota_type":1,"reserved":"","size":1,"type":1,"url":""}
     */

    private int Operation;
    /**
     * Neither Operation nor Request_Type is preset here, unlike DevVersionCheckReq, so both start
     * at 0, and the 3 and 5 shown above must be set explicitly.
     */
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

    public static class ValueBean implements Serializable{
        private String new_version;
        private String nsv;
        private int ota_type;
        private String reserved;
        /**
         * An int, so a size above 2147483647 cannot be held; the unit is not stated in this class.
         */
        private int size;
        private int type;
        /**
         * Kept as a plain string and not checked, so an empty url, as in the sample, stays empty
         * in the object.
         */
        private String url;

        public String getNew_version() {
            return new_version;
        }

        public String getNsv() {
            return nsv;
        }

        public int getOta_type() {
            return ota_type;
        }

        public String getReserved() {
            return reserved;
        }

        public int getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public void setNsv(String nsv) {
            this.nsv = nsv;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
