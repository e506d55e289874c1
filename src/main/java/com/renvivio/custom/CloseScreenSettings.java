package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

/**
 * Device command for how long the device's own screen stays on.
 */
public class CloseScreenSettings extends Fara419BaseCommandModel implements Serializable {
    /**
     * The device screen's switch-off delay. The callers never set the operation, so it is preset to
     * 120, the number the device stand-in (sim.DeviceCommands) answers to; the first commit does
     * not show one. Read with Request_Type 0; written with Request_Type 1.
     */
    private int Operation = 120;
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
         * Seconds before the screen goes off; the app offers 60, 120, 180, 240, 300 and 65535
         * (never).
         */
        public int time;

        public ValueBean() {
        }
    }
}
