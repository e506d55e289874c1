// Stand-in for the camera SDK: TDevRecordType record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TDevRecordType implements Serializable {
    private static final long serialVersionUID = 1L;

    public TDevRecordType() {
    }
}
