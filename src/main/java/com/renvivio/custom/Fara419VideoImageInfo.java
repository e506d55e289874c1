/*
 * Carries one video-image settings command: an operation code, a request type, a result and a
 * per-channel Value payload. The payload holds picture options: time and name display, correction,
 * flip, inversion, mirror, IR-cut and anti-flicker. Unlike the shrink-frame command, Operation has
 * no preset value here. Most ValueBean setters return the bean, so several settings can be set in
 * one chained expression.
 */
package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

public class Fara419VideoImageInfo extends Fara419BaseCommandModel {

    /**
     * Request_Type : 0
     * Result : 0
     * Value : {"Channel":0,"enable_time":10,"enable_name":0,"enable_correct":10,"PictureFlip":0,"Inversion":0,"Mirror":10,"IRCut":0}
     */

    private int Operation;
    private int Request_Type;
    private int Result;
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
         * Channel : 0
         * enable_time : 10
         * enable_name : 0
         * enable_correct : 10
         * PictureFlip : 0
         * Inversion : 0
         * Mirror : 10
         * IRCut : 0
         */

        private int Channel = 0;
        private int enable_time = 10;
        private int enable_name = 0;
        private int enable_correct = 10;
        private int PictureFlip = 0;
        private int Inversion = 0;
        private int Mirror = 10;
        private int IRCut = 0;
        /**
         * AntiFlicker has no sample entry and no initializer, so it starts at 0. Its setter
         * returns nothing, so it cannot be used in a chain.
         */
        private int AntiFlicker;

        public int getAntiFlicker() {
            return AntiFlicker;
        }

        public void setAntiFlicker(int antiFlicker) {
            AntiFlicker = antiFlicker;
        }

        public int getChannel() {
            return Channel;
        }

        /**
         * Returns this so calls can chain. For example, new ValueBean().setChannel(1).setMirror(0)
         * changes two fields and leaves every other field at its default.
         */
        public ValueBean setChannel(int Channel) {
            this.Channel = Channel;
            return this;
        }

        public int getEnable_time() {
            return enable_time;
        }

        public ValueBean setEnable_time(int enable_time) {
            this.enable_time = enable_time;
            return this;
        }

        public int getEnable_name() {
            return enable_name;
        }

        public ValueBean setEnable_name(int enable_name) {
            this.enable_name = enable_name;
            return this;
        }

        public int getEnable_correct() {
            return enable_correct;
        }

        public ValueBean setEnable_correct(int enable_correct) {
            this.enable_correct = enable_correct;
            return this;
        }

        public int getPictureFlip() {
            return PictureFlip;
        }

        public ValueBean setPictureFlip(int PictureFlip) {
            this.PictureFlip = PictureFlip;
            return this;
        }

        public int getInversion() {
            return Inversion;
        }

        /**
         * Unlike most neighbouring setters, this one returns void, so it must be called as its own
         * statement rather than inside a chain.
         */
        public void setInversion(int Inversion) {
            this.Inversion = Inversion;
        }

        public int getMirror() {
            return Mirror;
        }

        public ValueBean setMirror(int Mirror) {
            this.Mirror = Mirror;
            return this;
        }

        public int getIRCut() {
            return IRCut;
        }

        public ValueBean setIRCut(int IRCut) {
            this.IRCut = IRCut;
            return this;
        }
    }
}
