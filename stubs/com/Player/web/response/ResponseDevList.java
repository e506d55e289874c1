// Stand-in for the camera SDK: the cloud's reply with the account's device tree.
package com.Player.web.response;

import com.Player.web.websocket.Header;

import java.util.ArrayList;
import java.util.List;

public class ResponseDevList {
    public Header h;
    public Body b;

    public static class Body {
        public List<DevItemInfo> nodes = new ArrayList<>();
    }

    public ResponseDevList() {
    }

    /** A reply with the status; a 200 reply carries the nodes (an empty list for null). */
    public ResponseDevList(int status, List<DevItemInfo> nodes) {
        h = new Header(status);
        if (status == 200) {
            b = new Body();
            if (nodes != null) {
                b.nodes.addAll(nodes);
            }
        }
    }
}
