// Stand-in for the camera SDK: one destination of a device's alarms.
package com.Player.web.response;

import java.io.Serializable;

public class NotifyStateInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 1 = push notification */
    public int notify_type;
    /** the push token */
    public String notify_param;

    public NotifyStateInfo() {
    }

    public NotifyStateInfo(int type, String param) {
        this.notify_type = type;
        this.notify_param = param;
    }
}
