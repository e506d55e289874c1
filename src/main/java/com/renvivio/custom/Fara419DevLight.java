/*
 * Holds one light command for a device: three integer header values (Operation, Request_Type,
 * Result) plus a nested ValueBean that carries the light settings. The outer class adds only plain
 * accessors to whatever the base command model provides, and no method here validates or converts
 * a value. Both classes implement Serializable, so an instance and its ValueBean can be written as
 * one Java object graph, which needs every field type to stay serializable.
 */
package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

public class Fara419DevLight extends Fara419BaseCommandModel implements Serializable {

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Starts as null and stays null until setValue is called, so code that reads getValue must
     * handle a missing payload.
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

    /**
     * Static nested, so it can be created and serialized without an enclosing Fara419DevLight. It
     * must stay Serializable because the outer class serializes it through Value.
     */
    public static class ValueBean implements Serializable {
        /**
         * These initializers run in both constructors before their bodies. A fresh bean has
         * LightModel 0, OpenTime 10, open_level and close_level 1 and close_delay 120, while every
         * other int field starts at 0 and every String at null.
         */
        public int LightModel = 0;
        public int LightType;
        public int OpenTime = 10;
        public int open_level = 1;
        public int close_level = 1;
        public int close_delay = 120;

        public int Channel;
        public int PhotoSensitive;
        /**
         * Reserve, StartTime and EndTime are plain strings with no format check here, and they
         * stay null unless set.
         */
        public String Reserve;
        public int Version;

        public int NightTimer;
        public int InfraredControl;
        public int LightBrightness;
        public int DimmingEnable;
        public int WarmControl;
        public String StartTime;
        public String EndTime;

        public ValueBean() {
        }

        /**
         * Overrides only LightModel and OpenTime, so new ValueBean(1, 30) still has open_level 1,
         * close_level 1 and close_delay 120.
         */
        public ValueBean(int LightModel, int OpenTime) {
            this.LightModel = LightModel;
            this.OpenTime = OpenTime;
        }

        public int getChannel() {
            return Channel;
        }

        public int getClose_delay() {
            return close_delay;
        }

        public int getClose_level() {
            return close_level;
        }

        public int getDimmingEnable() {
            return DimmingEnable;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getInfraredControl() {
            return InfraredControl;
        }

        public int getLightBrightness() {
            return LightBrightness;
        }

        public int getLightModel() {
            return LightModel;
        }

        public int getLightType() {
            return LightType;
        }

        public int getNightTimer() {
            return NightTimer;
        }

        public int getOpenTime() {
            return OpenTime;
        }

        public int getOpen_level() {
            return open_level;
        }

        public int getPhotoSensitive() {
            return PhotoSensitive;
        }

        public String getReserve() {
            return Reserve;
        }

        public String getStartTime() {
            return StartTime;
        }

        public int getVersion() {
            return Version;
        }

        public int getWarmControl() {
            return WarmControl;
        }

        /**
         * Setters store the value as given with no range check, so any int, including a negative
         * one, is kept.
         */
        public void setChannel(int channel) {
            Channel = channel;
        }

        public void setClose_delay(int close_delay) {
            this.close_delay = close_delay;
        }

        public void setClose_level(int close_level) {
            this.close_level = close_level;
        }

        public void setDimmingEnable(int dimmingEnable) {
            DimmingEnable = dimmingEnable;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public void setInfraredControl(int infraredControl) {
            InfraredControl = infraredControl;
        }

        public void setLightBrightness(int lightBrightness) {
            LightBrightness = lightBrightness;
        }

        public void setLightModel(int lightModel) {
            LightModel = lightModel;
        }

        public void setLightType(int lightType) {
            LightType = lightType;
        }

        public void setNightTimer(int nightTimer) {
            NightTimer = nightTimer;
        }

        public void setOpenTime(int openTime) {
            OpenTime = openTime;
        }

        public void setOpen_level(int open_level) {
            this.open_level = open_level;
        }

        public void setPhotoSensitive(int photoSensitive) {
            PhotoSensitive = photoSensitive;
        }

        public void setReserve(String reserve) {
            Reserve = reserve;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public void setVersion(int version) {
            Version = version;
        }

        public void setWarmControl(int warmControl) {
            WarmControl = warmControl;
        }

    }
}
