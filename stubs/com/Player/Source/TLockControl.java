// Stand-in for the camera SDK: TLockControl record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TLockControl implements Serializable {
    private static final long serialVersionUID = 1L;

    public TLockControl() {
    }
}
