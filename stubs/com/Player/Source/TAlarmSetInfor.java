// Stand-in for the camera SDK: a device's alarm settings on the cloud, converted for the app.
package com.Player.Source;

import com.Player.web.response.DevAlarmInfo;
import com.Player.web.response.NotifyStateInfo;

import java.io.Serializable;

public class TAlarmSetInfor implements Serializable {
    private static final long serialVersionUID = 1L;

    public String dev_id;
    /** 1 = armed */
    public int bIfSetAlarm;
    public NotifyStateInfo[] notifies = new NotifyStateInfo[0];
    public int[] alarm_types = new int[0];

    public TAlarmSetInfor() {
    }

    /** Copies the cloud's record; a null record gives an unarmed one with no notifications. */
    public static TAlarmSetInfor toTAlarmSetInfor(DevAlarmInfo info) {
        TAlarmSetInfor out = new TAlarmSetInfor();
        if (info == null) {
            return out;
        }
        out.dev_id = info.dev_id;
        out.bIfSetAlarm = info.bIfSetAlarm;
        if (info.notifies != null) {
            out.notifies = info.notifies.clone();
        }
        if (info.alarm_types != null) {
            out.alarm_types = info.alarm_types.clone();
        }
        return out;
    }
}
