/*
 * Serializable request model that adds an operation code and a request type to the shared command
 * base; both are plain ints that stay zero until set through the accessors.
 */
package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;

public class Fara419ReqDevAbilityLevel  extends Fara419BaseCommandModel implements Serializable{
    private int Operation;
    private int Request_Type;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }
}
