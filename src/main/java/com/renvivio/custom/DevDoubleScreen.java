package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

/**
 * Device command for the linkage of a dual-lens camera's two pictures: whether it is on, how it
 * is set (Type) and the point of the wide picture the zoomed lens should look at (Seek).
 */
public class DevDoubleScreen extends Fara419BaseCommandModel implements Serializable {
    /**
     * Dual-lens (double screen) linkage. The callers never set the operation, so it is preset. 119
     * is this app's choice: the first commit does not show the number, and the device stand-in must
     * answer to the same number. Read with Request_Type 0; written with Request_Type 1.
     */
    private int Operation = 119;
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
         * 1 = linkage on, 2 = off.
         */
        public int Enable;
        /**
         * 1 = correction (calibration) mode, 2 = follow the touched point given in Seek.
         */
        public int Type;
        /**
         * The touched point {x, y}, each scaled to the device's 0..8192 range.
         */
        public int[] Seek;
        /**
         * Reported by the device: 2 = the two lenses need correcting, so the app opens the
         * correction screen instead of switching the linkage.
         */
        public int State;

        public ValueBean() {
        }
    }
}
