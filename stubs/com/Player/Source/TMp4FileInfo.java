// Stand-in for the camera SDK: TMp4FileInfo record (the app only names the type).
package com.Player.Source;

import java.io.Serializable;

public class TMp4FileInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public TMp4FileInfo() {
    }
}
