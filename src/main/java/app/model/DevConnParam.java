/*
 * Holds the user, password, umid and channel count used to connect to a device. They are set
 * through the constructor and can be changed later through the setters.
 */
package app.model;

public class DevConnParam {
    private String devUser;
    private String devPassword;
    private String devUmid;
    private int devChannelNum;

    /**
     * Stores the arguments as given, with no null or range checks, so even a negative channel
     * count is kept.
     */
    public DevConnParam(String user, String password, String umid, int channelNum) {
        devUser = user;
        devPassword = password;
        devUmid = umid;
        devChannelNum = channelNum;
    }

    public int getChannelNum() {
        return devChannelNum;
    }

    public String getPassword() {
        return devPassword;
    }

    public String getUmid() {
        return devUmid;
    }

    public String getUser() {
        return devUser;
    }

    public void setChannelNum(int channelNum) {
        this.devChannelNum = channelNum;
    }

    public void setPassword(String password) {
        this.devPassword = password;
    }

    public void setUmid(String umid) {
        this.devUmid = umid;
    }

    public void setUser(String devUser) {
        this.devUser = devUser;
    }

    @Override
    public String toString() {
        // Prints all four fields on one line under keys such as dev_ch_num, which differ from the
        // getter names.
        return "DevConnParamBean{dev_user='" + devUser + "', dev_passwd='" + devPassword + "', dev_umid='" + devUmid + "', dev_ch_num=" + devChannelNum + "}";
    }
}
