// Stand-in for the camera SDK: TAlarmProbe record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TAlarmProbe implements Serializable {
    private static final long serialVersionUID = 1L;

    public TAlarmProbe() {
    }
}
