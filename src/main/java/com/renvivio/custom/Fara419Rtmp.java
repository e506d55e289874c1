/*
 * Command message model for RTMP settings, holding an operation code, request type, result code
 * and a nested value with a count and a list of address entries, all Serializable so the whole
 * tree serializes together.
 */
package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Fara419Rtmp extends Fara419BaseCommandModel implements Serializable {
    /**
     * Defaults to 126, so a new instance carries this code without calling setOperation.
     */
    private int Operation = 126;
    private int Request_Type;
    private int Result;
    /**
     * Null until setValue is called.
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


    public static class ValueBean  implements Serializable {
        public int count;
        /**
         * Starts empty so entries can be added at once; count is a separate field and nothing here
         * keeps it equal to the list size.
         */
        public List<RtmpAddress> rtmp = new ArrayList<>();

    }

    public static class RtmpAddress implements Serializable{
        public int serial = 0 ;
        public int enable = 0 ;
        public int channel = 0 ;
        public int stream ;
        public String url ;

        public RtmpAddress(){}

        /**
         * Leaves serial and stream at 0 and url null.
         */
        public RtmpAddress(int channel,int enable){
            this.channel = channel ;
            this.enable = enable ;
        }

        public RtmpAddress(int serial , int enable , int channel , int stream , String url ){
            this.serial = serial ;
            this.enable = enable ;
            this.channel = channel ;
            this.stream = stream ;
            this.url = url ;
        }

    }
}
