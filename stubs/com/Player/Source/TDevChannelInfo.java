// Stand-in for the camera SDK: TDevChannelInfo record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TDevChannelInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public TDevChannelInfo() {
    }
}
