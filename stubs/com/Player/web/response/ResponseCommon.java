package com.Player.web.response;

import com.Player.web.websocket.Header;

/** Stand-in for the camera SDK's plain reply: only a status. */
public class ResponseCommon {
    public Header h;
    public Header header;

    public ResponseCommon(int status) {
        h = new Header(status);
        header = h;
    }
}
