/*
 * Request command pairing operation and request type ints with a generic Value payload; the
 * inherited Gson toString emits keys Operation, Request_Type and Value, so renaming a field
 * changes the output.
 */
package com.renvivio.custom.baseCommand;

public class Fara419BaseReqCommand<T> extends Fara419BaseCommandModel{

    private int Operation;//表示指令类型
    private int Request_Type;//表示请求类型
    private T Value;
    public void setOperation(int operation){
        this.Operation=operation;
    }
    public void setRequest_Type(int request_Type){
        this.Request_Type=request_Type;
    }
    public void setValue(T value){
        this.Value=value;
    }
    public int getOperation(){
        return this.Operation;
    }
    public int getRequest_Type(){
        return this.Request_Type;
    }
    public  T getValue(){
        return this.Value;
    }
}
