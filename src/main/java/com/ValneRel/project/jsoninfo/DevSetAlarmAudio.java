/*
 * Models the command that sets a device's alarm audio. The outer object carries preset Operation
 * 116, Request_Type 1 and Result 0. Value nests a ValueBean whose alarm_audio holds the sample,
 * bit and code settings, alongside the file URL, file length, default type and channel. Callers
 * fill a ValueBean, attach it with setValue, and hand the object to fastjson, which writes
 * file_url through a custom serializer.
 */
package com.ValneRel.project.jsoninfo;

import com.ValneRel.project.jsoninfo.baseCommand.Fara419BaseCommandModel;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Operation:  116
 * Request_Type:  1
 * Result:  0
 * Value:
 */
public class DevSetAlarmAudio extends Fara419BaseCommandModel {

    /**
     * Preset values; only Result has a setter here, so Operation and Request_Type stay 116 and 1
     * for every instance.
     */
    private int Operation = 116;
    private int Request_Type = 1;
    private int Result = 0;
    /**
     * Value : {"alarm_audio":{"audio_sample":0,"audio_bit":0,"audio_code":0},"file_url":"","file_len":0,"default_type":2,"channel":1}
     */

    private ValueBean Value;


    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    public static class ValueBean implements Serializable {
        /**
         * audio_sample : 0
         * audio_bit : 0
         * audio_code : 0
         */

        public AlarmAudio alarm_audio;
        public long file_len;
        /**
         * fastjson passes this field to StringToJsonSerializer when writing JSON, instead of using
         * its default string output.
         */
        @JSONField(serializeUsing = StringToJsonSerializer.class)
        public String file_url;
        public int default_type;
        public int channel;

        public AlarmAudio getAlarm_audio() {
            return alarm_audio;
        }

        public int getChannel() {
            return channel;
        }

        public int getDefault_type() {
            return default_type;
        }

        public long getFile_len() {
            return file_len;
        }

        /**
         * Named getUrl rather than after the file_url field it returns; setUrl below writes that
         * same field.
         */
        public String getUrl() {
            return file_url;
        }

        public void setAlarm_audio(AlarmAudio alarm_audio) {
            this.alarm_audio = alarm_audio;
        }


        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setDefault_type(int default_type) {
            this.default_type = default_type;
        }

        public void setFile_len(long file_len) {
            this.file_len = file_len;
        }

        public void setUrl(String url) {
            this.file_url = url;
        }
    }

    public static class AlarmAudio implements Serializable {
        public int audio_sample;
        public int audio_bit;
        public int audio_code;
    }
}
