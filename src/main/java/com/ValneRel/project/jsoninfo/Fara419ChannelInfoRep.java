/*
 * Models a device's reply listing its channels with their enable state. Unlike most command
 * classes beside it, it implements Serializable directly rather than extending
 * Fara419BaseCommandModel. Value is a list of ValueBean entries, each pairing a channel number
 * with an enable int.
 */
package com.ValneRel.project.jsoninfo;

import java.io.Serializable;
import java.util.List;

public class Fara419ChannelInfoRep implements Serializable {

    /**
     * Operation : 1
     * Request_Type : 3
     * Result : 1
     * Value : [{"enable":1,"channel":1},{"enable":1,"channel":2},{"enable":1,"channel":3},{"enable":1,"channel":4},{"enable":0,"channel":5},{"enable":0,"channel":6},{"enable":0,"channel":7},{"enable":0,"channel":8},{"enable":0,"channel":9},{"enable":0,"channel":10},{"enable":0,"channel":11},{"enable":0,"channel":12},{"enable":0,"channel":13},{"enable":0,"channel":14},{"enable":0,"channel":15},{"enable":0,"channel":16},{"enable":0,"channel":17},{"enable":0,"channel":18},{"enable":0,"channel":19},{"enable":0,"channel":20},{"enable":0,"channel":21},{"enable":0,"channel":22},{"enable":0,"channel":23},{"enable":0,"channel":24},{"enable":0,"channel":25},{"enable":0,"channel":26},{"enable":0,"channel":27},{"enable":0,"channel":28},{"enable":0,"channel":29},{"enable":0,"channel":30},{"enable":0,"channel":31},{"enable":0,"channel":32},{"enable":0,"channel":33},{"enable":0,"channel":34},{"enable":0,"channel":35},{"enable":0,"channel":36}]
     */

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Null when no list was set, and empty when it holds no entries. Entries keep whatever order
     * the list was built in; nothing here sorts or indexes by channel number, so finding channel 5
     * means scanning for the entry whose channel is 5.
     */
    private List<ValueBean> Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public List<ValueBean> getValue() {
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

    public void setValue(List<ValueBean> Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {
        /**
         * enable : 1
         * channel : 1
         */

        private int enable;
        /**
         * In the sample reply, channels 1 to 4 report enable 1 and channels 5 to 36 report 0, so 4
         * of 36 entries are enabled; counting them means filtering on getEnable() == 1.
         */
        private int channel;

        public int getEnable() {
            return enable;
        }

        public int getChannel() {
            return channel;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }
    }
}
