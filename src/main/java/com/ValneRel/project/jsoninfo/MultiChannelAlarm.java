/*
 * Models a multi-channel alarm reply: envelope codes plus a ValueBean that holds one channel's
 * detection settings as one object per detection kind. Most kinds use Enable, which adds Level, a
 * Repeater array and Voice to BaseEnable's Enable flag and Timer. Vehicle uses BaseEnable alone,
 * and TripWire uses TripWireEnable, which adds a picture frame with area and line geometry. A
 * Timer nests TimePlan entries, each carrying TimeSlot start and end pairs. Every class implements
 * only Serializable and does no validation.
 */
package com.ValneRel.project.jsoninfo;

import java.io.Serializable;

public class MultiChannelAlarm implements Serializable {

    /**
     * The envelope has its own Channel besides the one in ValueBean, and nothing here keeps the
     * two in step.
     */
    private int Channel;  //通道号
    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

    public int getChannel() {
        return Channel;
    }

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

    public void setChannel(int Channel) {
        this.Channel = Channel;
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

    @Override
    public String toString() {
        return "{" +
                "\"Operation\":" + Operation +
                ", \"Request_Type\":" + Request_Type +
                ", \"Result\":" + Result +
                ", \"Value\":" + Value +
                '}';
    }

    public static class ValueBean implements Serializable {
        /**
         * Motion       移动侦测
         * SmartTrack   智能追踪
         * Human        人形检测
         * FaceCapture  人脸抓拍
         * VideoBlind   视频遮挡
         * VideoLose    视频丢失
         */

        private int Channel;
        private Enable Motion;
        private Enable SmartTrack;
        private Enable Human;
        private Enable FaceCapture;
        private Enable VideoBlind;
        private Enable VideoLose;
        private Enable Flame;
        private Enable Helmet;
        /**
         * Typed as BaseEnable, so unlike the other kinds it carries no Level, Repeater or Voice.
         */
        private BaseEnable Vehicle;//车辆检测
        private Enable Ebike;
        /**
         * The only kind with geometry: TripWireEnable adds PicFrame on top of Enable and Timer.
         */
        private TripWireEnable TripWire;


        public int getChannel() {
            return Channel;
        }

        public Enable getMotion() {
            return Motion;
        }

        public Enable getSmartTrack() {
            return SmartTrack;
        }

        public Enable getHuman() {
            return Human;
        }

        public Enable getFaceCapture() {
            return FaceCapture;
        }

        public Enable getVideoBlind() {
            return VideoBlind;
        }

        public Enable getVideoLose() {
            return VideoLose;
        }

        public Enable getFlame() {
            return Flame;
        }

        public Enable getHelmet() {
            return Helmet;
        }

        public BaseEnable getVehicle() {
            return Vehicle;
        }

        public Enable getEbike() {
            return Ebike;
        }

        public TripWireEnable getTripWire() {
            return TripWire;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setMotion(Enable Motion) {
            this.Motion = Motion;
        }

        public void setSmartTrack(Enable SmartTrack) {
            this.SmartTrack = SmartTrack;
        }

        public void setHuman(Enable Human) {
            this.Human = Human;
        }

        public void setFaceCapture(Enable FaceCapture) {
            this.FaceCapture = FaceCapture;
        }

        public void setVideoBlind(Enable VideoBlind) {
            this.VideoBlind = VideoBlind;
        }

        public void setVideoLose(Enable VideoLose) {
            this.VideoLose = VideoLose;
        }

        public void setFlame(Enable Flame) {
            this.Flame = Flame;
        }

        public void setHelmet(Enable Helmet) {
            this.Helmet = Helmet;
        }

        public void setVehicle(BaseEnable Vehicle) {
            this.Vehicle = Vehicle;
        }

        public void setEbike(Enable Ebike) {
            this.Ebike = Ebike;
        }

        public void setTripWire(TripWireEnable TripWire) {
            this.TripWire = TripWire;
        }
    }

    /**
     * Holds the common Enable flag and an optional Timer. The fields are public and also have
     * getters and setters, so both paths read and write the same values.
     */
    public static class BaseEnable implements Serializable {
        public int Enable;
        public Timer Timer;

        public int getEnable() {
            return Enable;
        }

        public Timer getTimer() {
            return Timer;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setTimer(Timer Timer) {
            this.Timer = Timer;
        }
    }


    /**
     * Extends BaseEnable rather than Enable, so a trip wire carries no Level, Repeater or Voice of
     * its own here; its level is held in PicFrame.Level.
     */
    public static class TripWireEnable extends BaseEnable implements Serializable {
        public TripWirePicFrame PicFrame;

        public TripWirePicFrame getPicFrame() {
            return PicFrame;
        }

        public void setPicFrame(TripWirePicFrame PicFrame) {
            this.PicFrame = PicFrame;
        }
    }

    /**
     * Holds both an Area and a Line whatever Type says. Choosing between them by Type is left to
     * the code that reads the frame.
     */
    public static class TripWirePicFrame implements Serializable {
        public int Enable; //是否启动绊线配置
        public int Type = 1;//区域 1;绊线 2
        public int Slip;
        public int Level;
        public TripWireArea Area;
        public TripWireLine Line;
    }

    public static class TripWireArea implements Serializable {
        public int Direction;
        public int Count;
        /**
         * A jagged int array. Count is stored separately, and nothing here ties it to the array's
         * length.
         */
        public int[][] Coord;
    }

    public static class TripWireLine implements Serializable {
        public int MaxNumber;
        /**
         * MaxNumber is stored apart from the array and is not compared with its actual length.
         */
        public TripWireLineData[] Coord;
    }

    public static class TripWireLineData implements Serializable {
        public int Direction;
        public int EndX;
        public int EndY;
        public int Index;
        public int StartX;
        public int StartY;

        /**
         * Counts a segment as empty when all four endpoint coordinates are 0 and ignores Direction
         * and Index. StartX=0, StartY=0, EndX=0, EndY=5 gives false, while an all-zero segment
         * with Index=2 still gives true.
         */
        public boolean isNull() {
            return (StartX == 0 && EndX == 0 && EndY == 0 && StartY == 0);
        }
    }

    /**
     * Detection settings used by most kinds. It inherits a public int field named Enable from
     * BaseEnable, so inside this class the name Enable denotes both the type and that field.
     */
    public static class Enable extends BaseEnable implements Serializable {
        private int Level;
        private int[] Repeater;//输出到
        private int Voice;//蜂鸣器

        public int getLevel() {
            return Level;
        }

        /**
         * Returns the stored array itself, not a copy, so edits by the caller change this object.
         */
        public int[] getRepeater() {
            return Repeater;
        }

        public int getVoice() {
            return Voice;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public void setRepeater(int[] Repeater) {
            this.Repeater = Repeater;
        }

        public void setVoice(int Voice) {
            this.Voice = Voice;
        }

    }

    /**
     * Wraps an array of TimePlan entries, each tagged with its own Week value. The code enforces
     * neither their count nor their order.
     */
    public static class Timer implements Serializable {
        private TimePlan[] TimePlan;

        public TimePlan[] getTimePlan() {
            return TimePlan;
        }

        public void setTimePlan(TimePlan[] TimePlan) {
            this.TimePlan = TimePlan;
        }
    }

    /**
     * One week entry: an Enable flag, a Week number and its TimeSlot ranges, stored as given.
     */
    public static class TimePlan implements Serializable {

        private int Enable;
        private TimeSlot[] Time;
        private int Week;

        public int getEnable() {
            return Enable;
        }

        public TimeSlot[] getTime() {
            return Time;
        }

        public int getWeek() {
            return Week;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setTime(TimeSlot[] Time) {
            this.Time = Time;
        }

        public void setWeek(int Week) {
            this.Week = Week;
        }
    }

    /**
     * Start and End are raw ints. No unit is attached and their order is not checked here.
     */
    public static class TimeSlot implements Serializable {

        private int Start;
        private int End;

        public int getStart() {
            return Start;
        }

        public int getEnd() {
            return End;
        }

        public void setStart(int Start) {
            this.Start = Start;
        }

        public void setEnd(int End) {
            this.End = End;
        }
    }
}
