package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;
import java.util.List;

/**
 * The device's answer to the capability query (Operation 109, sent as Fara419ReqDevAbilityLevel).
 * Parsed with fastjson and handed between screens as an intent extra, hence Serializable. Flags
 * the device leaves out read as 0 (or null for the lists), which every caller treats as "not
 * supported".
 */
public class Fara419DevAbilityLevel extends Fara419BaseCommandModel implements Serializable {
    private int Operation;
    private int Request_Type;
    /**
     * 1 = the device answered with its capabilities, -1 = error.
     */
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

    /**
     * The capability flags. Public fields named as in the device's JSON, so fastjson fills them
     * directly; the callers read them through the getters.
     */
    public static class ValueBean implements Serializable {
        /**
         * Device type: 1 = IPC, 2 = NVR, 3 = DVR.
         */
        public int Dev_Type;
        /**
         * 1 = the channel has a fill light that can be switched (Operation 114).
         */
        public int Enable_MSwitch;
        /**
         * 2 = no pan/tilt control.
         */
        public int Ptz_Ctrl;
        /**
         * 1 = privacy masking is supported (Operation 117).
         */
        public int Enable_Privacy;
        /**
         * 1 = the sound-and-light alerter is supported (Operation 118).
         */
        public int EDetector;
        /**
         * 1 = the remote (mouse) control of the device's desktop is supported.
         */
        public int Remote;
        /**
         * Per channel, indexed by channel number: the streams the channel offers.
         */
        public int[] Stream_support;
        /**
         * 1 = a third, super-definition stream exists.
         */
        public int Enable_SuperDef;
        /**
         * 1 = image control (flip, mirror, IR cut; Operation 13) is supported.
         */
        public int Picture_Ctrl;
        /**
         * 1 = light settings (Operation 110) apply to the whole device.
         */
        public int Lamp_Light;
        /**
         * Per channel: 1 = the channel has light settings.
         */
        public List<Integer> Light_Conf;
        /**
         * 1 = RTMP push (Operation 126) is supported.
         */
        public int Rtmp;
        /**
         * 1 = image crop (Operation 122) is supported.
         */
        public int Shrink_frame;
        /**
         * 1 = the picture can be inverted (ceiling mount).
         */
        public int Enable_Inversion;
        /**
         * 1 = per-channel multi-type alarm settings (Operation 112); otherwise the single alarm
         * screen.
         */
        public int Enable_Milti_Alarm;
        /**
         * 1 = a custom alarm sound can be uploaded (Operation 116).
         */
        public int Enable_Audio;
        /**
         * 1 = PTZ presets are supported.
         */
        public int Enable_Preset;
        /**
         * 1 = recording and storage settings are offered.
         */
        public int Enable_Storage;
        /**
         * 1 = the device can list the Wi-Fi networks around it.
         */
        public int Enable_ApList;
        /**
         * 1 = the device has Wi-Fi.
         */
        public int EWireLessNet;
        /**
         * 1 = the device has wired network settings.
         */
        public int EWireNet;
        /**
         * 1 = the device has a screen for video calls.
         */
        public int Screen_talk;
        /**
         * Per channel: 1 = two-way talk with the camera's own speaker.
         */
        public List<Integer> Talk_Local;
        /**
         * Per channel: 1 = broadcast talk.
         */
        public List<Integer> Talk_Radio;
        /**
         * Per channel: 1 = talk through the front-end device.
         */
        public List<Integer> Talk_Front_End;

        public int getDev_Type() {
            return Dev_Type;
        }

        public int getEnable_MSwitch() {
            return Enable_MSwitch;
        }

        public int getPtz_Ctrl() {
            return Ptz_Ctrl;
        }

        public int getEnable_Privacy() {
            return Enable_Privacy;
        }

        public int getEDetector() {
            return EDetector;
        }

        public int getRemote() {
            return Remote;
        }

        public int[] getStream_support() {
            return Stream_support;
        }

        public int getEnable_SuperDef() {
            return Enable_SuperDef;
        }

        public int getPicture_Ctrl() {
            return Picture_Ctrl;
        }

        public int getLamp_Light() {
            return Lamp_Light;
        }

        public List<Integer> getLight_Conf() {
            return Light_Conf;
        }

        public int getRtmp() {
            return Rtmp;
        }

        public int getShrink_frame() {
            return Shrink_frame;
        }

        public int getEnable_Inversion() {
            return Enable_Inversion;
        }

        public int getEnable_Milti_Alarm() {
            return Enable_Milti_Alarm;
        }

        public int getEnable_Audio() {
            return Enable_Audio;
        }

        public int getEnable_Preset() {
            return Enable_Preset;
        }

        public int getEnable_Storage() {
            return Enable_Storage;
        }

        public int getEnable_ApList() {
            return Enable_ApList;
        }

        public int getEWireLessNet() {
            return EWireLessNet;
        }

        public int getEWireNet() {
            return EWireNet;
        }

        public int getScreen_talk() {
            return Screen_talk;
        }

        public List<Integer> getTalk_Local() {
            return Talk_Local;
        }

        public List<Integer> getTalk_Radio() {
            return Talk_Radio;
        }

        public List<Integer> getTalk_Front_End() {
            return Talk_Front_End;
        }
    }
}
