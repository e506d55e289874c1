/*
 * Models a device's storage query reply. The header ints carry operation, request type and result.
 * Value gives totals for size and remaining space, the storage type, state and enable values, a
 * Child count, and a disk list with each disk's serial number, size and remaining space. The outer
 * class, ValueBean and DiskBean all extend Fara419BaseCommandModel. Callers read totals from
 * ValueBean and per-disk figures by walking getDisk().
 */
package com.ValneRel.project.jsoninfo;

import com.ValneRel.project.jsoninfo.baseCommand.Fara419BaseCommandModel;

import java.util.List;

//设备查询存储信息
public class Fara419DevStorageInfo extends Fara419BaseCommandModel {


    /**
     * Operation : 0
     * Request_Type : 1
     * Result : 0
     * Value : {"Child":1,"Storage_Size":1,"Storage_Remain":1,"Storage_Type":1,"Storage_State":1,"Enable":1,"disk":[{"Serial_No":1,"Storage_Size":1,"Storage_Remain":1}]}
     */

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Null until set; a reply without Value leaves getValue returning null.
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

    public static class ValueBean extends Fara419BaseCommandModel {
        /**
         * Child : 1
         * Storage_Size : 1
         * Storage_Remain : 1
         * Storage_Type : 1
         * Storage_State : 1
         * Enable : 1
         * disk : [{"Serial_No":1,"Storage_Size":1,"Storage_Remain":1}]
         */

        private int Child;
        /**
         * Totals are stored, not summed from disk entries, so they can differ from the per-disk
         * figures; as ints they cannot exceed 2147483647 in whatever unit the device uses.
         */
        private int Storage_Size;
        private int Storage_Remain;
        private int Storage_Type;
        private int Storage_State;
        private int Enable;
        /**
         * Null if the key is absent, and empty if the device lists no disks; the setter keeps the
         * caller's list reference rather than a copy.
         */
        private List<DiskBean> disk;

        public int getChild() {
            return Child;
        }

        public int getStorage_Size() {
            return Storage_Size;
        }

        public int getStorage_Remain() {
            return Storage_Remain;
        }

        public int getStorage_Type() {
            return Storage_Type;
        }

        public int getStorage_State() {
            return Storage_State;
        }

        public int getEnable() {
            return Enable;
        }

        public List<DiskBean> getDisk() {
            return disk;
        }

        public void setChild(int Child) {
            this.Child = Child;
        }

        public void setStorage_Size(int Storage_Size) {
            this.Storage_Size = Storage_Size;
        }

        public void setStorage_Remain(int Storage_Remain) {
            this.Storage_Remain = Storage_Remain;
        }

        public void setStorage_Type(int Storage_Type) {
            this.Storage_Type = Storage_Type;
        }

        public void setStorage_State(int Storage_State) {
            this.Storage_State = Storage_State;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setDisk(List<DiskBean> disk) {
            this.disk = disk;
        }

        public static class DiskBean extends Fara419BaseCommandModel {
            /**
             * Serial_No : 1
             * Storage_Size : 1
             * Storage_Remain : 1
             */

            private int Serial_No;
            private int Storage_Size;
            private int Storage_Remain;

            public int getSerial_No() {
                return Serial_No;
            }

            public int getStorage_Size() {
                return Storage_Size;
            }

            public int getStorage_Remain() {
                return Storage_Remain;
            }

            public void setSerial_No(int Serial_No) {
                this.Serial_No = Serial_No;
            }

            public void setStorage_Size(int Storage_Size) {
                this.Storage_Size = Storage_Size;
            }

            public void setStorage_Remain(int Storage_Remain) {
                this.Storage_Remain = Storage_Remain;
            }
        }
    }
}
