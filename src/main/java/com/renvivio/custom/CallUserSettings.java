package com.renvivio.custom;

import com.renvivio.custom.baseCommand.Fara419BaseCommandModel;

import java.io.Serializable;
import java.util.List;

/**
 * Device command for the call-user groups: one group per call button, each a list of account
 * names that get the call.
 */
public class CallUserSettings extends Fara419BaseCommandModel implements Serializable {
    /**
     * Which shared users each of the device's call buttons rings. The callers never set the
     * operation, so it is preset to 121, the number the device stand-in (sim.DeviceCommands)
     * answers to; the first commit does not show one. Read with Request_Type 0; written with
     * Request_Type 1 and the whole Value as read, with one group's user_list replaced.
     */
    private int Operation = 121;
    private int Request_Type;
    private int Result;
    /**
     * Stays null until setValue is called or a reply is parsed; Gson leaves a null Value out of
     * the request.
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

    /**
     * Passed between screens as an intent extra, so it and UserGroup are Serializable.
     */
    public static class ValueBean implements Serializable {
        public UserGroup[] push_rela_group;

        public ValueBean() {
        }
    }

    public static class UserGroup implements Serializable {
        /**
         * Account names of the users in this group.
         */
        public List<String> user_list;

        public UserGroup() {
        }
    }
}
