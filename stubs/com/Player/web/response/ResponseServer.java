package com.Player.web.response;

import com.Player.web.websocket.Header;

/** Stand-in for the camera SDK's server-info reply. */
public class ResponseServer {
    public Header h;
    public Body b;

    public static class Body {
        public String pay_ip;
        public int pay_port;
    }
}
