/*
 * Holds one command message with operation code 122, a request type, a result and a Value payload
 * carrying a channel and an enable flag, as in the sample JSON below. The field names match that
 * sample's keys, and every field is read and written through plain getters and setters.
 */
package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

public class Fara419ShrinkFrame extends Fara419BaseCommandModel implements Serializable {

    /**
     * Operation : 122
     * Request_Type : 0
     * Result : 0
     * Value : {"Channel":0,"enable":0}
     */

    private int Operation = 122;
    private int Request_Type;
    private int Result;
    private Fara419ShrinkFrame.ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public Fara419ShrinkFrame.ValueBean getValue() {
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

    public void setValue(Fara419ShrinkFrame.ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {
        /**
         * Channel : 0
         * enable : 0
         */

        public int Channel = 0;
        public int enable = 0;

        public ValueBean() {
        }

        /**
         * Fills both payload fields at once; the no-argument constructor leaves both at 0.
         */
        public ValueBean(int Channel, int enable) {
            this.Channel = Channel;
            this.enable = enable;
        }
    }
}
