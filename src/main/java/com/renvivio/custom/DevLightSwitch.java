package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

/**
 * Device command for switching a channel's fill light (Operation 114).
 */
public class DevLightSwitch extends Fara419BaseCommandModel implements Serializable {
    /**
     * Operation 114, the fill light on/off switch. Read with Request_Type 0; written with
     * Request_Type 1 and Value {"Channel":c,"LampState":1|2} (1 on, 2 off).
     */
    private int Operation = 114;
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
        public int Channel;
        /**
         * 1 = light on, 2 = off.
         */
        public int LampState;

        public ValueBean() {
        }

        public ValueBean(int Channel, int LampState) {
            this.Channel = Channel;
            this.LampState = LampState;
        }
    }
}
