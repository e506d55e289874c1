// Stand-in for the camera SDK: TCameraParam record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TCameraParam implements Serializable {
    private static final long serialVersionUID = 1L;

    public TCameraParam() {
    }
}
