// Stand-in for the camera SDK: TRecFileInfo record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TRecFileInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public TRecFileInfo() {
    }
}
