/*
 * Models the server's command that changes a device's time settings. The header ints carry
 * operation and request type. Value holds the sync source code, time zone, timestamp, server
 * address and port, and an update cycle. All members are plain accessors, so the server address
 * and timestamp are passed along as text.
 */
package com.ValneRel.project.jsoninfo;

import com.ValneRel.project.jsoninfo.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

//服务器修改终端时间
//Operation:  2
//Request_Type:  4
//Value:

public class Fara419DevTimeModify extends Fara419BaseCommandModel {


    /**
     * Operation : 2
     * Request_Type : 4
     * Value : {"time_type":1,"time_zone":8,"time_stamp":"2018-08-21T18:00:00+0800","srv_addr":"192.168.9.31","srv_port":6666,"srv_UpdateCycle":3}
     */

    private int Operation;
    private int Request_Type;
    /**
     * Null until set; Operation and Request_Type also start at 0, so the 2 and 4 named above must
     * be set explicitly.
     */
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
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

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {

        /*
        * 	time_type		代表自动同步时间 0代表 ntp  1代表终端  2gps
            time_zone		 ，0  代表时间戳不变，1代表设置为当地时区，2代表UTC时区
	time_stamp	        为时间参数
	 srv_addr				服务器地址
	srv_port					服务器端口

        * */

        /**
         * time_type : 1
         * time_zone : 8
         * time_stamp : 2018-08-21T18:00:00+0800
         * srv_addr : 192.168.9.31
         * srv_port : 6666
         * srv_UpdateCycle : 3
         */

        private int time_type;
        /**
         * Declared as a String although the sample shows the number 8; callers that need a number
         * must convert it themselves.
         */
        private String time_zone;
        /**
         * Not parsed here; the sample form carries its own offset suffix, where +0800 means eight
         * hours ahead of UTC.
         */
        private String time_stamp;
        private String srv_addr;
        /**
         * An int with no range check, so values outside 0 to 65535 are stored as is.
         */
        private int srv_port;
        private int srv_UpdateCycle;

        public int getTime_type() {
            return time_type;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public String getTime_stamp() {
            return time_stamp;
        }

        public String getSrv_addr() {
            return srv_addr;
        }

        public int getSrv_port() {
            return srv_port;
        }

        public int getSrv_UpdateCycle() {
            return srv_UpdateCycle;
        }

        public void setTime_type(int time_type) {
            this.time_type = time_type;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
        }

        public void setTime_stamp(String time_stamp) {
            this.time_stamp = time_stamp;
        }

        public void setSrv_addr(String srv_addr) {
            this.srv_addr = srv_addr;
        }

        public void setSrv_port(int srv_port) {
            this.srv_port = srv_port;
        }

        public void setSrv_UpdateCycle(int srv_UpdateCycle) {
            this.srv_UpdateCycle = srv_UpdateCycle;
        }
    }
}
