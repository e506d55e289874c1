package com.Player.web.response;

import com.Player.web.websocket.Header;

import java.util.List;

/** Stand-in for the camera SDK's list of the nodes the user has shared. */
public class ResponseShareList {
    public Header h;
    public List<ShareDeviceBean> shares;
}
