// Stand-in for the camera SDK: TDevCodec record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TDevCodec implements Serializable {
    private static final long serialVersionUID = 1L;

    public TDevCodec() {
    }
}
