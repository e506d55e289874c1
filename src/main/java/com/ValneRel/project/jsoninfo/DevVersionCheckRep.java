/*
 * Models a device's reply to a version check. Operation and Request_Type start at 0 and are filled
 * by whoever populates the object. Value holds the upgrade flag, the current and new version
 * strings, a reserved string and the OTA type. Every member is a plain getter or setter, so no
 * field is checked or derived here.
 */
package com.ValneRel.project.jsoninfo;

import com.ValneRel.project.jsoninfo.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

public class DevVersionCheckRep extends Fara419BaseCommandModel {

    /**
     * Operation : 1
     * Request_Type : 6
     * Value : {"upgrade":1,"cur_version":"V1.0.0.7","new_version":"V1.0.1.1","reserved":"","ota_type":0}
     */

    private int Operation;
    private int Request_Type;
    /**
     * Null until set; callers that read getValue() must handle a reply that carried no Value.
     */
    private ValueBean Value;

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
        /**
         * upgrade : 1
         * cur_version : V1.0.0.7
         * new_version : V1.0.1.1
         * reserved :
         * ota_type : 0
         */

        private int upgrade;
        /**
         * Version strings are kept exactly as received; nothing in this class compares cur_version
         * with new_version or checks their format, so the upgrade int is the only flag the reply
         * itself provides.
         */
        private String cur_version;
        private String new_version;
        private String reserved;
        private int ota_type;

        public String getCur_version() {
            return cur_version;
        }

        public String getNew_version() {
            return new_version;
        }

        public int getOta_type() {
            return ota_type;
        }

        public String getReserved() {
            return reserved;
        }

        public int getUpgrade() {
            return upgrade;
        }

        public void setCur_version(String cur_version) {
            this.cur_version = cur_version;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public void setUpgrade(int upgrade) {
            this.upgrade = upgrade;
        }
    }
}
