// Stand-in for the camera SDK: one device's online state as the cloud reports it.
package com.Player.web.response;

import java.io.Serializable;

public class DevState implements Serializable {
    private static final long serialVersionUID = 1L;

    /** the device's umid */
    public String dev_id;
    /** 1 = online, 0 = offline */
    public int state;

    public DevState() {
    }

    public DevState(String devId, int state) {
        this.dev_id = devId;
        this.state = state;
    }
}
