/*
 * Holds an alarm settings reply: Operation, Request_Type and Result codes plus a ValueBean with
 * one channel's alarm flags, timing values, a region list and a list of week sections. It extends
 * Fara419BaseCommandModel and adds only getters and setters, so values pass through unchanged from
 * whatever filled them. Flags are plain ints rather than booleans, so any meaning of 0, 1 or other
 * values rests with the code that reads them.
 */
package com.ValneRel.project.jsoninfo;

import com.ValneRel.project.jsoninfo.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;
import java.util.List;

public class Fara419RepGetAlarm extends Fara419BaseCommandModel {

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

    /**
     * Per-channel alarm configuration, Serializable only. Start_Time and End_Time here sit beside
     * the same pair inside each WeekSectBean, and the code does not relate the two levels, so a
     * reader must choose which one applies.
     */
    public static class ValueBean implements Serializable{

        private int Channel;
        private int Enable_Human;
        private int Enable_Out;
        private int Enable_Phone;
        /**
         * Start_Time, End_Time, Out_Time, Record_Time, Alarm_Interval and Prerecorded are raw ints
         * with no unit attached here, so any conversion is done by whoever reads them.
         */
        private int Start_Time;
        private int Prerecorded;
        private int Alarm_Interval;
        private int Enable_Beep;
        private int Enable_Record;
        private int Out_Time;
        private int End_Time;
        private int Level;
        private int Record_Time;
        private int Enable;
        /**
         * Elements are boxed Integers, so a null element throws NullPointerException if it is
         * auto-unboxed to int.
         */
        private List<Integer> Region;
        /**
         * Kept in the order received. Nothing here checks for duplicate Week values or missing
         * weekdays.
         */
        private List<WeekSectBean> Week_Sect;

        public int getChannel() {
            return Channel;
        }

        public int getEnable_Human() {
            return Enable_Human;
        }

        public int getEnable_Out() {
            return Enable_Out;
        }

        public int getEnable_Phone() {
            return Enable_Phone;
        }

        public int getStart_Time() {
            return Start_Time;
        }

        public int getPrerecorded() {
            return Prerecorded;
        }

        public int getAlarm_Interval() {
            return Alarm_Interval;
        }

        public int getEnable_Beep() {
            return Enable_Beep;
        }

        public int getEnable_Record() {
            return Enable_Record;
        }

        public int getOut_Time() {
            return Out_Time;
        }

        public int getEnd_Time() {
            return End_Time;
        }

        public int getLevel() {
            return Level;
        }

        public int getRecord_Time() {
            return Record_Time;
        }

        public int getEnable() {
            return Enable;
        }

        public List<Integer> getRegion() {
            // Returns the list field itself, not a copy, so changes a caller makes to it are seen
            // by this bean.
            return Region;
        }

        public List<WeekSectBean> getWeek_Sect() {
            return Week_Sect;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setEnable_Human(int Enable_Human) {
            this.Enable_Human = Enable_Human;
        }

        public void setEnable_Out(int Enable_Out) {
            this.Enable_Out = Enable_Out;
        }

        public void setEnable_Phone(int Enable_Phone) {
            this.Enable_Phone = Enable_Phone;
        }

        public void setStart_Time(int Start_Time) {
            this.Start_Time = Start_Time;
        }

        public void setPrerecorded(int Prerecorded) {
            this.Prerecorded = Prerecorded;
        }

        public void setAlarm_Interval(int Alarm_Interval) {
            this.Alarm_Interval = Alarm_Interval;
        }

        public void setEnable_Beep(int Enable_Beep) {
            this.Enable_Beep = Enable_Beep;
        }

        public void setEnable_Record(int Enable_Record) {
            this.Enable_Record = Enable_Record;
        }

        public void setOut_Time(int Out_Time) {
            this.Out_Time = Out_Time;
        }

        public void setEnd_Time(int End_Time) {
            this.End_Time = End_Time;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public void setRecord_Time(int Record_Time) {
            this.Record_Time = Record_Time;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setRegion(List<Integer> Region) {
            this.Region = Region;
        }

        public void setWeek_Sect(List<WeekSectBean> Week_Sect) {
            this.Week_Sect = Week_Sect;
        }

        /**
         * One week section with its own Week, Enable and start/end pair. Unlike the recording plan
         * beans in Fara419VideoPlanInfo, it has no Parcel support and can be passed between
         * components only as Serializable.
         */
        public static class WeekSectBean implements Serializable {

            private int Week;
            private int Enable;
            private int Start_Time;
            private int End_Time;

            public int getWeek() {
                return Week;
            }

            public int getEnable() {
                return Enable;
            }

            public int getStart_Time() {
                return Start_Time;
            }

            public int getEnd_Time() {
                return End_Time;
            }

            public void setWeek(int Week) {
                this.Week = Week;
            }

            public void setEnable(int Enable) {
                this.Enable = Enable;
            }

            public void setStart_Time(int Start_Time) {
                this.Start_Time = Start_Time;
            }

            public void setEnd_Time(int End_Time) {
                this.End_Time = End_Time;
            }
        }
    }
}
