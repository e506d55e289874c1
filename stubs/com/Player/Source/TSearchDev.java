// Stand-in for the camera SDK: record of one device that answered a LAN search.
package com.Player.Source;

import java.io.Serializable;

public class TSearchDev implements Serializable {
    private static final long serialVersionUID = 1L;

    public int dwVendorId;
    public String sDevModel;
    public String sDevName;
    public String sDevId;
    public String sDevUserName;
    /** 1 when the device has a password set */
    public int bIfSetPwd;
    public String sCloudServerAddr;
    public int usCloudServerPort;
    public int usChNum;
    public int iDevPort;
    public int bIfEnableDhcp;
    public String sAdapterName_1;
    public String sAdapterMac_1;
    public String sIpaddr_1;
    public String sNetmask_1;
    public String sGateway_1;
    public String sAdapterName_2;
    public String sAdapterMac_2;
    public String sIpaddr_2;
    public String sNetmask_2;
    public String sGateway_2;
    public String sCustomFlag;

    public TSearchDev() {
    }

    @Override
    public String toString() {
        return sDevId + " " + sDevName + " " + sIpaddr_1 + ":" + iDevPort;
    }
}
