/*
 * Models a device's reply to an update command: the header ints start at 0, and Value holds an OTA
 * type and a ugid string.
 */
package com.ValneRel.project.jsoninfo;

import com.ValneRel.project.jsoninfo.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

public class DevVersionUpdateRep extends Fara419BaseCommandModel {

    private int Operation;
    private int Request_Type;
    /**
     * Null unless setValue is called, so readers of getValue must allow for a missing body.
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
         * ota_type : 1
         * ugid :
         */

        private int ota_type;
        /**
         * Stored as received; the sample shows it empty, and an empty or missing ugid passes
         * through unchanged.
         */
        private String ugid;

        public int getOta_type() {
            return ota_type;
        }

        public String getUgid() {
            return ugid;
        }

        public void setOta_type(int ota_type) {
            this.ota_type = ota_type;
        }

        public void setUgid(String ugid) {
            this.ugid = ugid;
        }
    }
}
