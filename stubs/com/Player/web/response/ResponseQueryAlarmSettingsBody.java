// Stand-in for the camera SDK: the body of the cloud's alarm-settings reply.
package com.Player.web.response;

public class ResponseQueryAlarmSettingsBody {
    public DevAlarmInfo[] devs = new DevAlarmInfo[0];

    public ResponseQueryAlarmSettingsBody() {
    }
}
