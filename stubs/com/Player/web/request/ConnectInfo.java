// Stand-in for the camera SDK: a device's connection parameters, parsed from the conn-params string.
package com.Player.web.request;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The conn-params string is a comma-separated list of Key=Value pairs, e.g.
 * {@code VendorId=1009,DevId=fam100000000001,DevIp=192.168.1.101,DevPort=5800,DevUserName=admin,
 * DevUserPwd=x,DevChNum=1,DevChNo=0,DevStreamNo=0}. In values, '%', ',' and '=' are written as
 * %25, %2C and %3D, so any password survives the round trip.
 */
public class ConnectInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int VendorId;
    public String DevId = "";
    public String DevIp = "";
    public int DevPort;
    public String DevUserName = "";
    public String DevUserPwd = "";
    public int DevChNum;
    public int DevChNo;
    public int DevStreamNo;

    public ConnectInfo() {
    }

    /** Parses a conn-params string; null when it is null, empty or has no DevId and no DevIp. */
    public static ConnectInfo changetoConnectInfo(String connParams) {
        Map<String, String> map = parse(connParams);
        if (map == null) {
            return null;
        }
        ConnectInfo info = new ConnectInfo();
        info.VendorId = toInt(map.get("VendorId"));
        info.DevId = orEmpty(map.get("DevId"));
        info.DevIp = orEmpty(map.get("DevIp"));
        info.DevPort = toInt(map.get("DevPort"));
        info.DevUserName = orEmpty(map.get("DevUserName"));
        info.DevUserPwd = orEmpty(map.get("DevUserPwd"));
        info.DevChNum = toInt(map.get("DevChNum"));
        info.DevChNo = toInt(map.get("DevChNo"));
        info.DevStreamNo = toInt(map.get("DevStreamNo"));
        if (info.DevId.isEmpty() && info.DevIp.isEmpty()) {
            return null;
        }
        return info;
    }

    /** Writes the conn-params string for these fields. */
    public String toConnParams() {
        return "VendorId=" + VendorId + ",DevId=" + encode(DevId) + ",DevIp=" + encode(DevIp)
                + ",DevPort=" + DevPort + ",DevUserName=" + encode(DevUserName)
                + ",DevUserPwd=" + encode(DevUserPwd) + ",DevChNum=" + DevChNum
                + ",DevChNo=" + DevChNo + ",DevStreamNo=" + DevStreamNo;
    }

    static Map<String, String> parse(String connParams) {
        if (connParams == null || connParams.trim().isEmpty()) {
            return null;
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (String part : connParams.split(",")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(part.substring(0, eq).trim(), decode(part.substring(eq + 1)));
            }
        }
        return map.isEmpty() ? null : map;
    }

    static String encode(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("%", "%25").replace(",", "%2C").replace("=", "%3D");
    }

    static String decode(String s) {
        return s.replace("%2C", ",").replace("%3D", "=").replace("%25", "%");
    }

    private static int toInt(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    public String toString() {
        return toConnParams().replace("DevUserPwd=" + encode(DevUserPwd), "DevUserPwd=***");
    }
}
