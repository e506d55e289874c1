package app.player.view;

import com.renvivio.custom.Fara419PlayNode;

/**
 * What a device is added or changed with: the node it is about, or the details of a new device.
 */
public class DeviceRequest {
    public Fara419PlayNode node;
    public String name;
    public String user;
    public String password;
    public String uid;
    public String ip;
    public int port;
    public int chNum;
    public int streamNo;
    public int devType;
    /** 1 = the device lets the app change its password, 2 = it does not */
    public int modifyPwd;
    /** the device's product key from the cloud's registry */
    public String pk;

    public void setNode(Fara419PlayNode node) {
        this.node = node;
    }

    public void setPlayNode(Fara419PlayNode node) {
        this.node = node;
    }

    public void addNode(Fara419PlayNode node) {
        this.node = node;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setModifyPwd(int modifyPwd) {
        this.modifyPwd = modifyPwd;
    }

    /** A device found by its cloud id (uid), with the channels it has. */
    public void setUidInfo(String name, String user, String password, String uid, int chNum, int channels, int streamNo) {
        this.name = name;
        this.user = user;
        this.password = password;
        this.uid = uid;
        this.chNum = chNum;
        this.streamNo = streamNo;
    }

    /** A device that was set up over Wi-Fi and bound through its cloud token. */
    public void setDeviceInfo(String name, String user, String password, String uid, int chNum, int channels, int streamNo) {
        setUidInfo(name, user, password, uid, chNum, channels, streamNo);
    }

    /** A device reached by its address on the network. */
    public void setIpInfo(String name, String user, String password, int chNum, int channels, int streamNo, String ip, int port) {
        this.name = name;
        this.user = user;
        this.password = password;
        this.chNum = chNum;
        this.streamNo = streamNo;
        this.ip = ip;
        this.port = port;
    }
}
