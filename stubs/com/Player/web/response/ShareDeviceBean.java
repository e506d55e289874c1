package com.Player.web.response;

/** Stand-in for the camera SDK's record of one node the user has shared. */
public class ShareDeviceBean {
    public String node_id;
    public String node_name;
    /** 1 = a device */
    public int node_type;
    public String parent_node_id;
    /** the account it is shared with */
    public String share_to;
}
