// Stand-in for the camera SDK: the device's reply to a custom JSON command.
package com.Player.Core.CoustomFun.Entity;

import java.io.Serializable;

public class DevResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /** -1 = failed (unreachable, refused login, bad request); 1 = the device answered */
    public int ret;
    /** the reply JSON, null when ret is -1 */
    public String responseJson;

    public DevResponse() {
    }

    public DevResponse(int ret, String responseJson) {
        this.ret = ret;
        this.responseJson = responseJson;
    }

    @Override
    public String toString() {
        return "DevResponse{ret=" + ret + ", " + responseJson + "}";
    }
}
