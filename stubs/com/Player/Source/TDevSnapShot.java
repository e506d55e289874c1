// Stand-in for the camera SDK: TDevSnapShot record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TDevSnapShot implements Serializable {
    private static final long serialVersionUID = 1L;

    public TDevSnapShot() {
    }
}
