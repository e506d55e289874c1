// Stand-in for the camera SDK: TAlarmFrame record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TAlarmFrame implements Serializable {
    private static final long serialVersionUID = 1L;

    public TAlarmFrame() {
    }
}
