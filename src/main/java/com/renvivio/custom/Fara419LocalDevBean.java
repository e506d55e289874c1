package com.renvivio.custom;

import java.io.Serializable;

/**
 * A device found by the LAN search, as the local-device list shows it. The search fills the
 * public fields from the SDK's search record; add says whether the account already has it.
 */
public class Fara419LocalDevBean implements Serializable {
    public String sDevId;
    public String sDevModel;
    /**
     * Address on the first network adapter.
     */
    public String sIpaddr_1;
    /**
     * MAC of the first network adapter; the device log trace connects by it.
     */
    public String sAdapterMac_1;
    public int iDevPort;
    /**
     * Number of channels.
     */
    public int usChNum;
    /**
     * True when the device is already in the account's device list.
     */
    public boolean add;

    public Fara419LocalDevBean() {
    }

    public Fara419LocalDevBean(String sDevId, String sDevModel, String sIpaddr_1,
                               String sAdapterMac_1, int iDevPort, int usChNum, boolean add) {
        this.sDevId = sDevId;
        this.sDevModel = sDevModel;
        this.sIpaddr_1 = sIpaddr_1;
        this.sAdapterMac_1 = sAdapterMac_1;
        this.iDevPort = iDevPort;
        this.usChNum = usChNum;
        this.add = add;
    }

    public String getsDevId() {
        return sDevId;
    }

    public String getsDevModel() {
        return sDevModel;
    }

    public String getsIpaddr_1() {
        return sIpaddr_1;
    }

    public int getiDevPort() {
        return iDevPort;
    }

    public int getUsChNum() {
        return usChNum;
    }

    public boolean isAdd() {
        return add;
    }
}
