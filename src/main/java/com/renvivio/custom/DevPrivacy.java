package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

/**
 * Device command for a channel's privacy mask (Operation 117).
 */
public class DevPrivacy extends Fara419BaseCommandModel implements Serializable {
    /**
     * Operation 117, privacy masking. Read with Request_Type 0; written with Request_Type 1 and
     * Value {"channel":c,"Enable":1|2} (1 = lens covered, 2 = uncovered).
     */
    private int Operation = 117;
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
        public int channel;
        /**
         * 1 = privacy on (picture hidden), 2 = off.
         */
        public int Enable;

        public ValueBean() {
        }

        public ValueBean(int channel, int Enable) {
            this.channel = channel;
            this.Enable = Enable;
        }
    }
}
