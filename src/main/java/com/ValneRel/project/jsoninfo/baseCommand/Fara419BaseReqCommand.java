/*
 * Generic request envelope: Operation and Request_Type pick the command, and Value carries a
 * payload of type T. The inherited toString nests that payload under the key Value.
 */
package com.ValneRel.project.jsoninfo.baseCommand;

public class Fara419BaseReqCommand<T> extends Fara419BaseCommandModel {
    private int Operation;
    private int Request_Type;
    private T Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public T getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setValue(T Value) {
        this.Value = Value;
    }
}
