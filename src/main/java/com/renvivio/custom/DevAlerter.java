package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

/**
 * Device command for the sound-and-light alerter (Operation 118).
 */
public class DevAlerter extends Fara419BaseCommandModel implements Serializable {
    /**
     * Operation 118, the sound-and-light alerter. Read with Request_Type 0; written with
     * Request_Type 1 and Value {"Enable":1|2} (1 on, 2 off). The reply has Result 1 on success.
     */
    private int Operation = 118;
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
         * 1 = alerter on, 2 = off.
         */
        public int Enable;

        public ValueBean() {
        }

        public ValueBean(int Enable) {
            this.Enable = Enable;
        }
    }
}
