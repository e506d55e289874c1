/*
 * Models a recording plan reply as a tree. The envelope codes wrap a ValueBean with a channel, a
 * PlanBean and a list of per-stream SwtichBean entries. PlanBean holds packet settings and week
 * sections, and each section holds a list of ScheduleBean time slots. Each parent's writeToParcel
 * delegates to its children through writeTypedList or writeParcelable, so one call on ValueBean
 * writes the whole tree. Each Parcel constructor must read fields in exactly the order its
 * writeToParcel writes them: a Parcel carries no field names, so any mismatch shifts every later
 * value.
 */
package com.ValneRel.project.jsoninfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Recording plan reply. The outer class is Serializable, and ValueBean and everything under it
 * travel as both Parcelable and Serializable.
 */
public class Fara419VideoPlanInfo implements Serializable{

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

    @Keep
    public static class ValueBean implements Parcelable, Serializable{

        private PlanBean plan;
        private int channel;
        /**
         * One entry per stream, pairing a stream number with its record_state.
         */
        private List<SwtichBean> swtich;

        public PlanBean getPlan() {
            return plan;
        }

        public int getChannel() {
            return channel;
        }

        public List<SwtichBean> getSwtich() {
            return swtich;
        }

        public void setPlan(PlanBean plan) {
            this.plan = plan;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setSwtich(List<SwtichBean> swtich) {
            this.swtich = swtich;
        }

        @Keep
        public static class SwtichBean implements Parcelable, Serializable {

            private int stream;
            private int record_state;

            public int getStream() {
                return stream;
            }

            public int getRecord_state() {
                return record_state;
            }

            public void setStream(int stream) {
                this.stream = stream;
            }

            public void setRecord_state(int record_state) {
                this.record_state = record_state;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.stream);
                dest.writeInt(this.record_state);
            }

            public SwtichBean() {
            }

            public SwtichBean(Parcel in) {
                // Reads stream and then record_state, matching the two writeInt calls above.
                this.stream = in.readInt();
                this.record_state = in.readInt();
            }

            /**
             * Used by createTypedArrayList in ValueBean's Parcel constructor to rebuild each entry
             * of the list.
             */
            public static final Creator<SwtichBean> CREATOR = new Creator<SwtichBean>() {
                @Override
                public SwtichBean createFromParcel(Parcel source) {
                    return new SwtichBean(source);
                }

                @Override
                public SwtichBean[] newArray(int size) {
                    return new SwtichBean[size];
                }
            };
        }
        /**
         * Written by ValueBean through writeParcelable, which stores this class's name first.
         * readParcelable later needs that name to find PlanBean's CREATOR.
         */
        @Keep
        public static class PlanBean implements Parcelable, Serializable {

            private int packet_type;
            private int packet_time;
            private int packet_length;
            private int pre_record;
            private List<WeekSectBean> week_sect;

            public int getPacket_type() {
                return packet_type;
            }

            public int getPacket_time() {
                return packet_time;
            }

            public int getPacket_length() {
                return packet_length;
            }

            public int getPre_record() {
                return pre_record;
            }

            public List<WeekSectBean> getWeek_sect() {
                return week_sect;
            }

            public void setPacket_type(int packet_type) {
                this.packet_type = packet_type;
            }

            public void setPacket_time(int packet_time) {
                this.packet_time = packet_time;
            }

            public void setPacket_length(int packet_length) {
                this.packet_length = packet_length;
            }

            public void setPre_record(int pre_record) {
                this.pre_record = pre_record;
            }

            public void setWeek_sect(List<WeekSectBean> week_sect) {
                this.week_sect = week_sect;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.packet_type);
                dest.writeInt(this.packet_time);
                dest.writeInt(this.packet_length);
                dest.writeInt(this.pre_record);
                dest.writeTypedList(this.week_sect);
            }

            public PlanBean() {
            }

            /**
             * Reads the four ints in write order. createTypedArrayList rebuilds the list through
             * WeekSectBean.CREATOR and returns null when -1 was written, so a null list stays null
             * instead of becoming empty.
             */
            public PlanBean(Parcel in) {
                this.packet_type = in.readInt();
                this.packet_time = in.readInt();
                this.packet_length = in.readInt();
                this.pre_record = in.readInt();
                this.week_sect = in.createTypedArrayList(WeekSectBean.CREATOR);
            }

            public static final Creator<PlanBean> CREATOR = new Creator<PlanBean>() {
                @Override
                public PlanBean createFromParcel(Parcel source) {
                    return new PlanBean(source);
                }

                @Override
                public PlanBean[] newArray(int size) {
                    return new PlanBean[size];
                }
            };

            /**
             * One weekday's section: a week value and its list of time slots, written by PlanBean
             * via writeTypedList.
             */
            public static class WeekSectBean implements Parcelable, Serializable {

                private int week;
                private List<ScheduleBean> schedule;

                public List<ScheduleBean> getSchedule() {
                    return schedule;
                }

                public int getWeek() {
                    return week;
                }

                public void setSchedule(List<ScheduleBean> schedule) {
                    this.schedule = schedule;
                }

                public void setWeek(int week) {
                    this.week = week;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.week);
                    dest.writeTypedList(this.schedule);
                }

                public WeekSectBean() {
                }

                /**
                 * Reads week first and then rebuilds the schedule list through
                 * ScheduleBean.CREATOR, mirroring writeToParcel.
                 */
                public WeekSectBean(Parcel in) {
                    this.week = in.readInt();
                    this.schedule = in.createTypedArrayList(ScheduleBean.CREATOR);
                }

                public static final Creator<WeekSectBean> CREATOR = new Creator<WeekSectBean>() {
                    @Override
                    public WeekSectBean createFromParcel(Parcel source) {
                        return new WeekSectBean(source);
                    }

                    @Override
                    public WeekSectBean[] newArray(int size) {
                        return new WeekSectBean[size];
                    }
                };

                /**
                 * One time slot with start_time, end_time and four enable flags, all plain ints
                 * stored as given with no range check.
                 */
                public static class ScheduleBean implements Parcelable, Serializable {

                    private int end_time;
                    private int start_time;
                    private int ena_analyalarm;
                    private int ena_motion;
                    private int ena_inputalarm;
                    private int ena_general;

                    public int getEnd_time() {
                        return end_time;
                    }

                    public int getStart_time() {
                        return start_time;
                    }

                    public int getEna_analyalarm() {
                        return ena_analyalarm;
                    }

                    public int getEna_motion() {
                        return ena_motion;
                    }

                    public int getEna_inputalarm() {
                        return ena_inputalarm;
                    }

                    public int getEna_general() {
                        return ena_general;
                    }

                    public void setEnd_time(int end_time) {
                        this.end_time = end_time;
                    }

                    public void setStart_time(int start_time) {
                        this.start_time = start_time;
                    }

                    public void setEna_analyalarm(int ena_analyalarm) {
                        this.ena_analyalarm = ena_analyalarm;
                    }

                    public void setEna_motion(int ena_motion) {
                        this.ena_motion = ena_motion;
                    }

                    public void setEna_inputalarm(int ena_inputalarm) {
                        this.ena_inputalarm = ena_inputalarm;
                    }

                    public void setEna_general(int ena_general) {
                        this.ena_general = ena_general;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.ena_general);
                        dest.writeInt(this.ena_motion);
                        dest.writeInt(this.ena_inputalarm);
                        dest.writeInt(this.ena_analyalarm);
                        dest.writeInt(this.start_time);
                        dest.writeInt(this.end_time);
                    }

                    public ScheduleBean() {
                    }

                    public ScheduleBean(Parcel in) {
                        this.ena_general = in.readInt();
                        this.ena_motion = in.readInt();
                        this.ena_inputalarm = in.readInt();
                        this.ena_analyalarm = in.readInt();
                        this.start_time = in.readInt();
                        this.end_time = in.readInt();
                    }

                    /**
                     * Lets WeekSectBean's createTypedArrayList build each slot from the Parcel.
                     */
                    public static final Creator<ScheduleBean> CREATOR = new Creator<ScheduleBean>() {
                        @Override
                        public ScheduleBean createFromParcel(Parcel source) {
                            return new ScheduleBean(source);
                        }

                        @Override
                        public ScheduleBean[] newArray(int size) {
                            return new ScheduleBean[size];
                        }
                    };
                }
            }
        }


        /**
         * The no-argument constructor lets callers build an empty bean and fill it through setters
         * alongside the Parcel constructor.
         */
        public ValueBean() {
        }

        /**
         * Reads channel, then plan, then the switch list, matching writeToParcel below.
         * readParcelable uses PlanBean's class loader to resolve the stored class name and returns
         * null if a null plan was written.
         */
        public ValueBean(Parcel in) {
            this.channel = in.readInt();
            this.plan = in.readParcelable(PlanBean.class.getClassLoader());
            this.swtich = in.createTypedArrayList(SwtichBean.CREATOR);
        }

        /**
         * Lets Parcel readers rebuild a ValueBean, and arrays of them, through the constructor
         * above.
         */
        public static final Parcelable.Creator<ValueBean> CREATOR = new Parcelable.Creator<ValueBean>() {
            @Override
            public ValueBean createFromParcel(Parcel source) {
                return new ValueBean(source);
            }

            @Override
            public ValueBean[] newArray(int size) {
                return new ValueBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.channel);
            dest.writeParcelable(this.plan, flags);
            dest.writeTypedList(this.swtich);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
