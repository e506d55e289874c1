// Stand-in for the camera SDK: the P2P login of one device, handed to the cloud when arming alarms.
package com.Player.web.request;

import java.io.Serializable;

public class P2pConnectInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String umid;
    public String user;
    public String passwd;
    public String dev_name;
    public String dev_id;
    public int channel;

    public P2pConnectInfo() {
    }
}
