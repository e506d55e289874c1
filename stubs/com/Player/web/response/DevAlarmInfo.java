// Stand-in for the camera SDK: one device's alarm settings on the cloud.
package com.Player.web.response;

import java.io.Serializable;

public class DevAlarmInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String dev_id;
    /** 1 = armed */
    public int bIfSetAlarm;
    /** where the alarms go (push tokens) */
    public NotifyStateInfo[] notifies = new NotifyStateInfo[0];
    /** the alarm kinds that are reported */
    public int[] alarm_types = new int[0];

    public DevAlarmInfo() {
    }
}
