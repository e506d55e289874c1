/*
 * Models the configuration a server returns to a device. The header ints give operation, request
 * type and result, and Value groups recording, reboot, storage and talk settings. Six settings are
 * single ints and four are integer lists, all filled by setters or by whatever deserializes the
 * reply. None of them is checked or derived here.
 */
package com.ValneRel.project.jsoninfo;

import java.io.Serializable;
import java.util.List;

//服务器返回配置
public class Fara419DevConfigRep implements Serializable {


    /**
     * Operation : 1
     * Request_Type : 4
     * Result : 0
     * Value : {"Record_Time":1,"AutoReboot":1,"Record_File_Date":1,"Record_Range":1,"Cloud_Storage":1,"Record_Speed":1,"Talk_Front_End":[1],"Talk_Radio":[1],"Talk_Local":[1],"Config_Json":[1,2,3]}
     */

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Null until set, so a reply without a Value body leaves getValue returning null.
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
     * Each list field keeps the reference passed to its setter, so later changes the caller makes
     * to that list show through the getter.
     */
    public static class ValueBean implements Serializable {
        /**
         * 	Record_Time    录制时长,单位分钟
         * 	AutoReboot    自动重启 :   0-不重启，1-重启
         * 	Record_File_Date     0-收到数据后直接保存文件到远程 , 1-收到数据后直接保存文件到本地（不带时间戳）,2-收到数据后直接保存文件到本地（带时间戳）
         * 	Record_Range    0-收到录像命令后主机端自己录像，1- 收到录像命令后远程端录像，2-收到录像命令后主机端和远程端都录像
         * 	Cloud_Storage    0-前端不需要云存储，1-前端需要云存储
         * 	Record_Speed  0-边录边发,1-录制完成后再发
         * 	Talk_Front_End  所选择的前端通道
         * 	Talk_Radio   0-使能电台对讲数据发送到视频机中,1-使能视频机数据传输到电台中
         * 	Talk_Local   本地对讲 ，0代表关闭,1代表开启
         * 	Config_Json  NVR配置文件
         */

        private int Record_Time;
        /**
         * Int settings default to 0 when absent, which reads the same as an explicit 0; for
         * AutoReboot, that means a missing key looks like the no-restart choice.
         */
        private int AutoReboot;
        /**
         * The three documented codes are not enforced; any int, such as 5, is stored and returned
         * as is.
         */
        private int Record_File_Date;
        private int Record_Range;
        private int Cloud_Storage;
        private int Record_Speed;
        /**
         * Each list stays null if its key is absent, which differs from an empty list; callers
         * must check for null before iterating.
         */
        private List<Integer> Talk_Front_End;
        private List<Integer> Talk_Radio;
        private List<Integer> Talk_Local;
        /**
         * Despite its name, this is a list of integers, not a JSON string; the sample value is [1,
         * 2, 3].
         */
        private List<Integer> Config_Json;

        public int getRecord_Time() {
            return Record_Time;
        }

        public int getAutoReboot() {
            return AutoReboot;
        }

        public int getRecord_File_Date() {
            return Record_File_Date;
        }

        public int getRecord_Range() {
            return Record_Range;
        }

        public int getCloud_Storage() {
            return Cloud_Storage;
        }

        public int getRecord_Speed() {
            return Record_Speed;
        }

        public List<Integer> getTalk_Front_End() {
            return Talk_Front_End;
        }

        public List<Integer> getTalk_Radio() {
            return Talk_Radio;
        }

        public List<Integer> getTalk_Local() {
            return Talk_Local;
        }

        public List<Integer> getConfig_Json() {
            return Config_Json;
        }

        public void setRecord_Time(int Record_Time) {
            this.Record_Time = Record_Time;
        }

        public void setAutoReboot(int AutoReboot) {
            this.AutoReboot = AutoReboot;
        }

        public void setRecord_File_Date(int Record_File_Date) {
            this.Record_File_Date = Record_File_Date;
        }

        public void setRecord_Range(int Record_Range) {
            this.Record_Range = Record_Range;
        }

        public void setCloud_Storage(int Cloud_Storage) {
            this.Cloud_Storage = Cloud_Storage;
        }

        public void setRecord_Speed(int Record_Speed) {
            this.Record_Speed = Record_Speed;
        }

        public void setTalk_Front_End(List<Integer> Talk_Front_End) {
            this.Talk_Front_End = Talk_Front_End;
        }

        public void setTalk_Radio(List<Integer> Talk_Radio) {
            this.Talk_Radio = Talk_Radio;
        }

        public void setTalk_Local(List<Integer> Talk_Local) {
            this.Talk_Local = Talk_Local;
        }

        public void setConfig_Json(List<Integer> Config_Json) {
            this.Config_Json = Config_Json;
        }
    }
}
