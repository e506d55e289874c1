// Stand-in for the camera SDK: a device node's login, parsed from its conn-params string.
package com.Player.Source;

import com.Player.web.request.ConnectInfo;

import java.io.Serializable;

public class TDevNodeInfor implements Serializable {
    private static final long serialVersionUID = 1L;

    /** device id (umid), empty for a device reached by address */
    public String pDevId;
    public String pAddress;
    public String pDevUser;
    public String pDevPwd;
    public int devport;
    public int iChNo;
    public int streamtype;
    public int iVendorId;
    /** 0 = by address, 2 = through the cloud (umid) */
    public int iConnMode;

    public TDevNodeInfor() {
    }

    /** Parses a conn-params string; null when it cannot be parsed. */
    public static TDevNodeInfor changeToTDevNodeInfor(String connParams, int connMode) {
        ConnectInfo info = ConnectInfo.changetoConnectInfo(connParams);
        if (info == null) {
            return null;
        }
        TDevNodeInfor node = new TDevNodeInfor();
        node.pDevId = info.DevId;
        node.pAddress = info.DevIp;
        node.pDevUser = info.DevUserName;
        node.pDevPwd = info.DevUserPwd;
        node.devport = info.DevPort;
        node.iChNo = info.DevChNo;
        node.streamtype = info.DevStreamNo;
        node.iVendorId = info.VendorId;
        node.iConnMode = connMode;
        return node;
    }

    @Override
    public String toString() {
        return (pDevId == null || pDevId.isEmpty() ? pAddress + ":" + devport : pDevId)
                + " ch" + iChNo + " stream" + streamtype;
    }
}
