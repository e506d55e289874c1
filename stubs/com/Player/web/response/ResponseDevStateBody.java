// Stand-in for the camera SDK: the body of the cloud's device-state reply.
package com.Player.web.response;

import java.util.ArrayList;
import java.util.List;

public class ResponseDevStateBody {
    public List<DevState> devs = new ArrayList<>();

    public ResponseDevStateBody() {
    }
}
