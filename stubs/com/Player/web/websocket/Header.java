package com.Player.web.websocket;

/** Stand-in for the camera SDK's reply header: the cloud stand-in fills the status in both fields. */
public class Header {
    /** Status code, 200 = ok. */
    public int e;
    /** The same status, as some callers read it. */
    public int code;

    public Header(int status) {
        e = status;
        code = status;
    }
}
