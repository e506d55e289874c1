package com.Player.web.response;

import com.Player.web.websocket.Header;

import java.util.List;

/** Stand-in for the camera SDK's list of the accounts a device is shared with. */
public class ResponseDevShareList {
    public Header h;
    public List<DevShareInfo> shares;
}
