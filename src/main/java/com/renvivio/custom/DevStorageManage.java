package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

/**
 * Device command for the recording switch, recording stream, recording mode and the SD card.
 * The object parsed from the read reply is changed in place and sent back as the write request.
 */
public class DevStorageManage extends Fara419BaseCommandModel implements Serializable {
    /**
     * Recording and storage settings. The callers never set the operation, so it is preset to 123,
     * the number the device stand-in (sim.DeviceCommands) answers to; the first commit does not
     * show one. Read with Request_Type 0 and Child 1; written with Request_Type 1 and Child 1
     * (settings) or Child 2 (format the card).
     */
    private int Operation = 123;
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
         * 1 = settings, 2 = format the storage.
         */
        public int Child;
        /**
         * Recording on (1) or off (0).
         */
        public int Enable;
        /**
         * 0 = record all day, 1 = record on events.
         */
        public int Storage_Type;
        /**
         * Recording stream: 1 main, 2 sub, 255 auto; 0 = the device has no choice.
         */
        public int Stream_Type;
        /**
         * 0 = no card, 1 = card present and usable, 2 = card error.
         */
        public int Storage_State;
        public int Storage_Size;
        public int Storage_Remain;

        public ValueBean() {
        }

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public int getStream_Type() {
            return Stream_Type;
        }

        public void setStream_Type(int Stream_Type) {
            this.Stream_Type = Stream_Type;
        }

        public int getStorage_Type() {
            return Storage_Type;
        }

        public void setStorage_Type(int Storage_Type) {
            this.Storage_Type = Storage_Type;
        }

        public void setChild(int Child) {
            this.Child = Child;
        }
    }
}
