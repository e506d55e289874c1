// Stand-in for the camera SDK: TKeyboardCmd record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TKeyboardCmd implements Serializable {
    private static final long serialVersionUID = 1L;

    public TKeyboardCmd() {
    }
}
