// Stand-in for the camera SDK: TAlarmMotionDetect record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TAlarmMotionDetect implements Serializable {
    private static final long serialVersionUID = 1L;

    public TAlarmMotionDetect() {
    }
}
