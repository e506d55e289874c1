// Stand-in for the camera SDK: TDevAlarmEvent record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TDevAlarmEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    public TDevAlarmEvent() {
    }
}
