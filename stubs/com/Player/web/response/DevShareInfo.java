// Stand-in for the camera SDK: one account a device node is shared with.
package com.Player.web.response;

import java.io.Serializable;

public class DevShareInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String node_id;
    /** the account it is shared with */
    public String to_userid;
    public String to_username;
    /** "yyyy-MM-dd HH:mm:ss" */
    public String share_time;

    public DevShareInfo() {
    }
}
