// Stand-in for the camera SDK: the cloud's reply with the account's alarm records.
package com.Player.web.response;

import com.Player.web.websocket.Header;

public class ResponseQueryAlarm {
    public Header h;
    public Body b;

    public static class Body {
        public AlarmInfo[] alarms = new AlarmInfo[0];
    }

    public ResponseQueryAlarm() {
    }

    /** A reply with the status; a 200 reply carries the alarms (none for null). */
    public ResponseQueryAlarm(int status, AlarmInfo[] alarms) {
        h = new Header(status);
        if (status == 200) {
            b = new Body();
            if (alarms != null) {
                b.alarms = alarms;
            }
        }
    }
}
