// Stand-in for the camera SDK: device information, filled by the device-info call.
package com.Player.Source;

import java.io.Serializable;

public class DevInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** firmware version number, e.g. 545 for V5.4.5 */
    public int usDevVerNo;
    public String sDevModel;
    public String sDevVersion;
    public int usChNum;

    public DevInfo() {
    }
}
