// Stand-in for the camera SDK: the cloud's reply with devices' alarm (arming) settings.
package com.Player.web.response;

import com.Player.web.websocket.Header;

public class ResponseQueryAlarmSettings {
    public Header h;
    public ResponseQueryAlarmSettingsBody b;

    public ResponseQueryAlarmSettings() {
    }

    /** A reply with the status; a 200 reply carries the settings (none for null). */
    public ResponseQueryAlarmSettings(int status, DevAlarmInfo[] devs) {
        h = new Header(status);
        if (status == 200) {
            b = new ResponseQueryAlarmSettingsBody();
            if (devs != null) {
                b.devs = devs;
            }
        }
    }
}
