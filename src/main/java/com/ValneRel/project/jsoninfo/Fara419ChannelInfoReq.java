/*
 * Models the request that sets one channel's enable state, with the channel number carried both in
 * the header and inside Value.
 */
package com.ValneRel.project.jsoninfo;

import java.io.Serializable;

public class Fara419ChannelInfoReq implements Serializable {

    /**
     * Operation : 0
     * Request_Type : 2
     * Channel : 1
     * Value : {"Channel":1,"Enable":1}
     */

    private int Operation;
    private int Request_Type;
    /**
     * Independent of ValueBean.Channel; nothing here copies one to the other, so a caller must set
     * both, e.g. 1 and 1 as in the sample, or they can disagree.
     */
    private int Channel;
    private ValueBean Value;
    /**
     * Leaves every int at 0 and Value null.
     */
    public Fara419ChannelInfoReq() {
    }
    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getChannel() {
        return Channel;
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

    public void setChannel(int Channel) {
        this.Channel = Channel;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {
        /**
         * Channel : 1
         * Enable : 1
         */

        private int Channel;
        /**
         * An int flag; the sample uses 1, and nothing here limits it to 0 or 1.
         */
        private int Enable;

        public int getChannel() {
            return Channel;
        }

        public int getEnable() {
            return Enable;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }
    }
}
