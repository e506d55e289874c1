/*
 * Holds a reply in the same key layout as the request model, with an integer Result added. Field
 * names are the JSON keys, so renaming a field changes the wire format.
 */
package com.ValneRel.project.jsoninfo.baseCommand;

public class Fara419BaseRepCommand  extends Fara419BaseCommandModel {

    private int Operation;
    private int Request_Type;
    private int Result;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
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
}
