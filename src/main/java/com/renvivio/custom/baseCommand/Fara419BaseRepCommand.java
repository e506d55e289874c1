/*
 * Reply command of three ints; the inherited Gson toString uses field names, so the JSON keys are
 * Operation, Request_Type and Result as spelled, and renaming a field changes the output.
 */
package com.renvivio.custom.baseCommand;

public class Fara419BaseRepCommand extends Fara419BaseCommandModel{
    private int Operation;
    private int Request_Type;//表示应答类型
    private int Result;
    public void setOperation(int operation){
        this.Operation=operation;
    }
    public void setRequest_Type(int request_Type){
        this.Request_Type=request_Type;
    }
    public void setResult(int result){
        this.Result=result;
    }
    public int getOperation(){
        return this.Operation;
    }
    public int getRequest_Type(){
        return this.Request_Type;
    }
    public int getResult(){
        return this.Result;
    }
}
