// Stand-in for the camera SDK: the device client, the blocking calls to cameras (login, commands, device info, LAN search, log trace).
package common.sdk.client;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.Player.Source.TSearchDev;
import com.Player.web.request.ConnectInfo;
import com.stream.TsSdkProtocol;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import sim.Camera;
import sim.Cameras;

/**
 * The app keeps one in Fara419MyApplication.sdkConfig and makes others with new; the app's alias
 * names (app.device.DeviceClient, lib.sdk.device.DeviceSdk, app.player.sdk.SdkConfig, ...) are
 * this class (ALIASES.txt). Every call blocks and is answered by the simulated cameras
 * (sim.Cameras): it finds the camera at the conn-params' address, checks the login and lets the
 * camera compute the reply. Member synonyms: callCustomFunc = sendCommand = sendRequest =
 * sendCustomRequest, getDevInfo = queryDevInfo, connect = startTrace, readLog = readTraceLog,
 * close = release = disconnect.
 */
public class DeviceClient {
    /** the custom JSON command protocol */
    public static final int PROTOCOL_CUSTOM = 0x10203;
    public static final int ERR_USER = -101;
    public static final int ERR_PASSWORD = -102;
    public static final int ERR_OFFLINE = -111;
    public static final int ERR_PARAM = -1;

    private static DeviceClient shared;

    private final List<TSearchDev> found = new ArrayList<>();
    private Camera traced;
    private int traceLine;
    /** the last error of a call (0 = none) */
    private volatile int lastError;

    public DeviceClient() {
    }

    /** The process-wide client (SdkHolder.getSdk, AsyncExecutor.getDeviceClient). */
    public static synchronized DeviceClient getSdk() {
        if (shared == null) {
            shared = new DeviceClient();
        }
        return shared;
    }

    public static DeviceClient getDeviceClient() {
        return getSdk();
    }

    // ---- lifecycle: nothing to open; these end a search and a trace ----

    public void init() {
        lastError = 0;
    }

    public void prepare() {
        lastError = 0;
    }

    public synchronized void close() {
        found.clear();
        traced = null;
    }

    public void release() {
        close();
    }

    public void disconnect() {
        close();
    }

    public int getLastError() {
        return lastError;
    }

    // ---- custom JSON command ----

    /** Sends a custom JSON command to the device of the conn params; null or ret -1 means failure. */
    public DevResponse callCustomFunc(String connParams, int prot, byte[] json) {
        ConnectInfo ci = ConnectInfo.changetoConnectInfo(connParams);
        if (ci == null || prot != PROTOCOL_CUSTOM || json == null) {
            lastError = ERR_PARAM;
            return new DevResponse(-1, null);
        }
        String reply = command(ci.DevId, ci.DevIp, ci.DevPort, ci.DevUserName, ci.DevUserPwd, ci.DevChNo, json);
        if (reply == null) {
            return new DevResponse(-1, null);
        }
        return new DevResponse(1, reply);
    }

    public DevResponse sendCommand(String connParams, int prot, byte[] json) {
        return callCustomFunc(connParams, prot, json);
    }

    public DevResponse sendRequest(String connParams, int prot, byte[] json) {
        return callCustomFunc(connParams, prot, json);
    }

    public DevResponse sendCustomRequest(String connParams, int prot, byte[] json) {
        return callCustomFunc(connParams, prot, json);
    }

    /** The same command to a device by its serial (umid) with a login; the reply bytes or null. */
    public byte[] callCustomFunc(String serialOrUmid, String user, String pwd, int prot, byte[] json) {
        if (prot != PROTOCOL_CUSTOM || json == null) {
            lastError = ERR_PARAM;
            return null;
        }
        String reply = command(serialOrUmid, null, 0, user, pwd, 0, json);
        return reply == null ? null : reply.getBytes(StandardCharsets.UTF_8);
    }

    /** The same command to a channel of a device by id, through the device's command port. */
    public byte[] callCustomFuncByPort(int port, String devId, int ch, String user, String pwd, int prot, byte[] json) {
        if (prot != PROTOCOL_CUSTOM || json == null) {
            lastError = ERR_PARAM;
            return null;
        }
        String reply = command(devId, null, port, user, pwd, ch, json);
        return reply == null ? null : reply.getBytes(StandardCharsets.UTF_8);
    }

    private String command(String devId, String ip, int port, String user, String pwd, int ch, byte[] json) {
        Camera cam = Cameras.reach(devId, ip, port);
        if (cam == null) {
            lastError = ERR_OFFLINE;
            return null;
        }
        int login = cam.checkLogin(user, pwd, Cameras.atHotspot(ip, port));
        if (login != 0) {
            lastError = login;
            return null;
        }
        String reply = cam.command(new String(json, StandardCharsets.UTF_8), ch);
        lastError = reply == null ? ERR_PARAM : 0;
        return reply;
    }

    // ---- login checks ----

    /** Logs in by address: the channel count, or -101 / -102 for a bad login, -111 when unreachable. */
    public int checkCameraLogin(int vendorId, String ip, int port, String user, String pwd) {
        return login(Cameras.reach(null, ip, port), user, pwd, Cameras.atHotspot(ip, port));
    }

    /** Logs in by umid through the cloud: the channel count, or -101 / -102 / -111. */
    public int checkCloudLogin(String umid, String user, String pwd) {
        return login(umid == null || umid.isEmpty() ? null : Cameras.reach(umid, null, 0), user, pwd, false);
    }

    private int login(Camera cam, String user, String pwd, boolean viaHotspot) {
        if (cam == null) {
            lastError = ERR_OFFLINE;
            return ERR_OFFLINE;
        }
        int r = cam.checkLogin(user, pwd, viaHotspot);
        lastError = r;
        return r == 0 ? cam.channels : r;
    }

    // ---- device info ----

    /** Fills the device's firmware version and model; 0 = ok, else -101 / -102 / -111 / -1. */
    public int getDevInfo(String connParams, DevInfo out) {
        ConnectInfo ci = ConnectInfo.changetoConnectInfo(connParams);
        if (ci == null || out == null) {
            lastError = ERR_PARAM;
            return ERR_PARAM;
        }
        Camera cam = Cameras.reach(ci.DevId, ci.DevIp, ci.DevPort);
        if (cam == null) {
            lastError = ERR_OFFLINE;
            return ERR_OFFLINE;
        }
        int r = cam.checkLogin(ci.DevUserName, ci.DevUserPwd, Cameras.atHotspot(ci.DevIp, ci.DevPort));
        if (r != 0) {
            lastError = r;
            return r;
        }
        synchronized (cam) {
            out.usDevVerNo = cam.usDevVerNo;
            out.sDevModel = cam.model;
            out.sDevVersion = cam.version();
            out.usChNum = cam.channels;
        }
        lastError = 0;
        return 0;
    }

    public int queryDevInfo(String connParams, DevInfo out) {
        return getDevInfo(connParams, out);
    }

    // ---- LAN search ----

    /**
     * Searches the LAN: the number of devices that answered within TsSdkProtocol.searchTimeout.
     * It waits for the slowest of them (not for the whole timeout).
     */
    public int searchDevices(int mode) {
        int timeout = TsSdkProtocol.searchTimeout;
        List<TSearchDev> answers = new ArrayList<>();
        int wait = 0;
        for (Camera cam : Cameras.onLan()) {
            if (cam.lanReplyMs > timeout) {
                continue;
            }
            wait = Math.max(wait, cam.lanReplyMs);
            answers.add(describe(cam));
        }
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (this) {
            found.clear();
            found.addAll(answers);
        }
        return answers.size();
    }

    /** The index-th device of the last search, or null. */
    public synchronized TSearchDev getSearchDevice(int index) {
        return index >= 0 && index < found.size() ? found.get(index) : null;
    }

    public synchronized void stopSearch() {
        found.clear();
    }

    private static TSearchDev describe(Camera cam) {
        TSearchDev d = new TSearchDev();
        synchronized (cam) {
            d.dwVendorId = cam.vendorId;
            d.sDevModel = cam.model;
            d.sDevName = cam.name;
            d.sDevId = cam.uid;
            d.sDevUserName = cam.user;
            d.bIfSetPwd = cam.password.isEmpty() ? 0 : 1;
            d.sCloudServerAddr = cam.online ? "localhost" : "";
            d.usCloudServerPort = cam.online ? 8300 : 0;
            d.usChNum = cam.channels;
            d.iDevPort = cam.port;
            com.alibaba.fastjson.JSONObject net = cam.stored(3, 0);
            d.bIfEnableDhcp = net == null ? 1 : net.getIntValue("Net_DHCP");
            d.sAdapterName_1 = cam.has("wired") ? "eth0" : "wlan0";
            d.sAdapterMac_1 = cam.mac;
            d.sIpaddr_1 = cam.ip;
            d.sNetmask_1 = cam.netmask;
            d.sGateway_1 = cam.gateway;
            d.sAdapterName_2 = d.sAdapterName_1;
            d.sAdapterMac_2 = cam.mac;
            d.sIpaddr_2 = cam.ip;
            d.sNetmask_2 = cam.netmask;
            d.sGateway_2 = cam.gateway;
            d.sCustomFlag = cam.model;
        }
        return d;
    }

    // ---- device log trace ----

    /** Starts reading the log of the LAN device with the MAC; false when none answers. */
    public synchronized boolean connect(String mac) {
        traced = null;
        if (mac == null) {
            return false;
        }
        for (Camera cam : Cameras.onLan()) {
            if (mac.equalsIgnoreCase(cam.mac)) {
                traced = cam;
                // the trace starts with the last few lines already written
                traceLine = Math.max(0, cam.logSize() - 20);
                cam.log("log trace started");
                return true;
            }
        }
        return false;
    }

    public boolean startTrace(String mac) {
        return connect(mac);
    }

    /** The log lines written since the last read, one per line; empty when nothing is new. */
    public String readLog() {
        Camera cam;
        int from;
        synchronized (this) {
            cam = traced;
            from = traceLine;
        }
        if (cam == null) {
            return "";
        }
        List<String> lines = cam.logLines(from);
        synchronized (this) {
            traceLine = from + lines.size();
        }
        return String.join(System.getProperty("line.separator", "\n"), lines);
    }

    public String readTraceLog() {
        return readLog();
    }
}
