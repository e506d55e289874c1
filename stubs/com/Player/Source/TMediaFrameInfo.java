// Stand-in for the camera SDK: TMediaFrameInfo record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TMediaFrameInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public TMediaFrameInfo() {
    }
}
