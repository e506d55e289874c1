// Stand-in for the camera SDK: TImageColor record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TImageColor implements Serializable {
    private static final long serialVersionUID = 1L;

    public TImageColor() {
    }
}
