package com.renvivio.custom;

import java.io.Serializable;

/**
 * A device found by the LAN search in the QR provisioning flow, copied from the SDK's search
 * record (TSearchDev) with the address the phone can reach (sIpaddr_1 or sIpaddr_2, chosen by the
 * caller) in sIpaddr_1.
 */
public class Fara419SearchDeviceBean implements Serializable {
    public int dwVendorId;
    public String sDevName;
    public String sDevId;
    public String sDevUserName;
    /**
     * Non-zero when the device has a password set.
     */
    public int bIfSetPwd;
    /**
     * Non-zero when the device takes its address by DHCP.
     */
    public int bIfEnableDhcp;
    public String sAdapterName_1;
    public String sAdapterMac_1;
    public String sIpaddr_1;
    public String sNetmask_1;
    public String sGateway_1;
    public int usChNum;
    public int iDevPort;
    public String sDevModel;

    public Fara419SearchDeviceBean(int dwVendorId, String sDevName, String sDevId,
            String sDevUserName, int bIfSetPwd, int bIfEnableDhcp, String sAdapterName_1,
            String sAdapterMac_1, String sIpaddr_1, String sNetmask_1, String sGateway_1,
            int usChNum, int iDevPort, String sDevModel) {
        this.dwVendorId = dwVendorId;
        this.sDevName = sDevName;
        this.sDevId = sDevId;
        this.sDevUserName = sDevUserName;
        this.bIfSetPwd = bIfSetPwd;
        this.bIfEnableDhcp = bIfEnableDhcp;
        this.sAdapterName_1 = sAdapterName_1;
        this.sAdapterMac_1 = sAdapterMac_1;
        this.sIpaddr_1 = sIpaddr_1;
        this.sNetmask_1 = sNetmask_1;
        this.sGateway_1 = sGateway_1;
        this.usChNum = usChNum;
        this.iDevPort = iDevPort;
        this.sDevModel = sDevModel;
    }
}
