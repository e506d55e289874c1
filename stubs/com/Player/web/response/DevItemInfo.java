// Stand-in for the camera SDK: one node of the account's device tree as the cloud lists it.
package com.Player.web.response;

import com.Player.web.request.ConnectInfo;

import java.io.Serializable;

public class DevItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String node_id;
    public String parent_node_id;
    public String node_name;
    /** 0 = directory, 1 = device (DVR), 2 = camera */
    public int node_type;
    public String dev_id;
    public String umid;
    public int vendor_id;
    public String ip;
    public int port;
    public String dev_user;
    /** the device password; the SDK spells it this way */
    public String dev_passaword;
    public int dev_ch_no;
    public int dev_ch_num;
    public int dev_stream_no;
    public int dev_type;
    /** 0 = by address, 2 = through the cloud (umid) */
    public int conn_mode;
    public String conn_params;
    /** the full name of the account that shared the node, empty for the owner's own nodes */
    public String share_sou;
    /** 1 when the device records to cloud storage */
    public int is_support_oss;
    /** 1 = the app may change the device's password, 2 = it may not */
    public int modify_pwd;
    public int is_arming;
    public int is_ptz;
    public int id_type;
    public double latitude;
    public double longitude;

    public DevItemInfo() {
    }

    /**
     * Builds a conn-params string (format in {@link ConnectInfo}); it always contains
     * {@code DevChNo=<chNo>}.
     */
    public static String toConnectParams(int vendorId, String devId, String ip, int port, String user,
                                         String pwd, int chNum, int chNo, int streamNo) {
        ConnectInfo info = new ConnectInfo();
        info.VendorId = vendorId;
        info.DevId = devId == null ? "" : devId;
        info.DevIp = ip == null ? "" : ip;
        info.DevPort = port;
        info.DevUserName = user == null ? "" : user;
        info.DevUserPwd = pwd == null ? "" : pwd;
        info.DevChNum = chNum;
        info.DevChNo = chNo;
        info.DevStreamNo = streamNo;
        return info.toConnParams();
    }

    @Override
    public String toString() {
        return "DevItemInfo{" + node_id + " '" + node_name + "' type=" + node_type + " dev=" + dev_id + " ch=" + dev_ch_no + "}";
    }
}
