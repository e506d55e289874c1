// Stand-in for the camera SDK: the cloud's reply with the online state of devices.
package com.Player.web.response;

import com.Player.web.websocket.Header;

import java.util.List;

public class ResponseDevState {
    public Header h;
    public ResponseDevStateBody b;

    public ResponseDevState() {
    }

    /** A reply with the status; a 200 reply carries the states. */
    public ResponseDevState(int status, List<DevState> devs) {
        h = new Header(status);
        if (status == 200) {
            b = new ResponseDevStateBody();
            if (devs != null) {
                b.devs.addAll(devs);
            }
        }
    }
}
