package app.player.cloud.client;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevShareInfo;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevShareList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseLogin;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.ResponseShareList;
import com.Player.web.response.ShareDeviceBean;
import com.Player.web.response.UserInfo;
import com.Player.web.websocket.Header;

import app.player.sdk.log.LogConfig;
import app.player.util.LogFileHelper;

import java.util.List;

/**
 * Stand-in for the camera SDK's cloud client. Requests go to the in-process {@link CloudServer};
 * replies come back as Handler messages: msg.obj holds the typed reply, or null with a negative
 * msg.what when the server could not be reached.
 */
public class ApiClient {
    /** Error code when no server answered. */
    public static final int ERR_UNREACHABLE = -1;

    public static boolean initialized;
    private static ApiClient instance;

    private Application app;
    private OnLogoutListener logoutListener;
    private boolean secureHosts;
    private String[] cloudHosts = new String[0];
    private String serverAddress;
    private int serverPort;
    private String clientId;
    private int language;
    private String clientName;
    private String clientVersion;
    /** The session token of the logged-in account. */
    private String session;

    public interface OnLogoutListener {
        void onLogout(int code);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static synchronized void setInstance(ApiClient client) {
        instance = client;
    }

    public void init(Application app) {
        this.app = app;
        LogFileHelper.init(LogConfig.getRootDir(app));
    }

    /** The server this client talks to: address and port, or null before it is set. */
    public String[] getServerInfo() {
        return serverAddress == null ? null : new String[]{serverAddress, String.valueOf(serverPort)};
    }

    /** The logged-in user, or null. */
    public UserInfo getCurrentUser() {
        return UserInfo.getUserInfo(app);
    }

    public boolean isLocalAccount() {
        UserInfo user = getCurrentUser();
        return user != null && user.isLocalMode();
    }

    public void setOnLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void setCloudHosts(boolean secure, String[] hosts) {
        secureHosts = secure;
        cloudHosts = hosts == null ? new String[0] : hosts.clone();
    }

    public void setClientInfo(String serverAddress, int serverPort, String clientId, int language,
                              String clientName, String clientVersion, String unused1, String unused2) {
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
        this.clientId = clientId;
        this.language = language;
        this.clientName = clientName;
        this.clientVersion = clientVersion;
    }

    /** Asks the server for its service addresses; answers through the handler. */
    public void requestServerInfo(Handler handler) {
        String address = reachableServer();
        if (address == null) {
            reply(handler, ERR_UNREACHABLE, null);
            return;
        }
        ResponseServer response = new ResponseServer();
        response.h = new Header(200);
        response.b = new ResponseServer.Body();
        response.b.pay_ip = address;
        response.b.pay_port = CloudServer.get().payPort;
        reply(handler, 0, response);
    }

    /** Logs the account in; the reply carries the session, or 404 / 401 in its header. */
    public void login(String account, String password, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        String[] opened = new String[2];
        ResponseLogin response = new ResponseLogin();
        response.h = new Header(CloudServer.get().login(account, password, opened));
        response.b = new ResponseLogin.Body();
        response.b.user_id = opened[0];
        response.b.access_token = opened[1];
        response.b.full_name = account;
        if (response.h.e == 200) {
            session = opened[1];
            response.b.oss_cfg = OssServer.get().config();
        }
        reply(handler, 0, response);
    }

    /** Sends a verification code to the account name (e-mail, or area code and phone). */
    public void sendVerifyCode(String account, CloudServer.CodePurpose purpose, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        reply(handler, 0, new ResponseCommon(CloudServer.get().sendCode(account, purpose)));
    }

    public void register(String account, String password, String code, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        reply(handler, 0, new ResponseCommon(CloudServer.get().register(account, password, code)));
    }

    public void resetPassword(String account, String code, String password, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        reply(handler, 0, new ResponseCommon(CloudServer.get().resetPassword(account, code, password)));
    }

    public void modifyPassword(String oldPassword, String password, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        sessionReply(handler, CloudServer.get().modifyPassword(session, oldPassword, password));
    }

    /** Deletes the logged-in account. */
    public void deleteAccount(Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        int status = CloudServer.get().deleteAccount(session);
        if (status == 200) {
            session = null;
        }
        sessionReply(handler, status);
    }

    /** The account's device tree. */
    public void getDevList(String unused, int from, int count, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        List<DevItemInfo> nodes = CloudServer.get().devList(session);
        ResponseDevList response = new ResponseDevList(nodes == null ? 401 : 200, nodes);
        reply(handler, 0, response);
        rejectSession(handler, response.h.e);
    }

    public void requestDeviceList(String unused, int from, int count, Handler handler) {
        getDevList(unused, from, count, handler);
    }

    /** Whether the devices with these uids are online. */
    public void getDevStates(List<String> uids, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        reply(handler, 0, new ResponseDevState(200, CloudServer.get().states(uids)));
    }

    public void queryDevStates(List<String> uids, Handler handler) {
        getDevStates(uids, handler);
    }

    /** Adds a device (with its channels) to the account: 409 when it has it already. */
    public void addNode(DevItemInfo device, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        sessionReply(handler, CloudServer.get().addDevice(session, device));
    }

    public void modifyNode(DevItemInfo node, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        sessionReply(handler, CloudServer.get().modifyNode(session, node));
    }

    public void deleteNode(String nodeId, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        sessionReply(handler, CloudServer.get().deleteNode(session, nodeId));
    }

    /** Shares the nodes with another account: 404 when there is no such account. */
    public void shareNodes(List<String> nodeIds, String account, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        sessionReply(handler, CloudServer.get().share(session, nodeIds, account));
    }

    /** Who the device with this uid is shared with. */
    public void queryDevShares(String devId, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        List<DevShareInfo> shares = CloudServer.get().sharesOfDevice(session, devId);
        ResponseDevShareList response = new ResponseDevShareList();
        response.h = new Header(shares == null ? 401 : 200);
        response.shares = shares;
        reply(handler, 0, response);
        rejectSession(handler, response.h.e);
    }

    /** The nodes the logged-in account has shared. */
    public void queryShareList(Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        List<ShareDeviceBean> shares = CloudServer.get().sharesOf(session);
        ResponseShareList response = new ResponseShareList();
        response.h = new Header(shares == null ? 401 : 200);
        response.shares = shares;
        reply(handler, 0, response);
        rejectSession(handler, response.h.e);
    }

    public void cancelShare(List<String> nodeIds, String shareTo, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        sessionReply(handler, CloudServer.get().cancelShare(session, nodeIds, shareTo));
    }

    /** Whether the logged-in account is a local one (no cloud services); same as {@link #isLocalAccount()}. */
    public boolean isLocalMode() {
        return isLocalAccount();
    }

    /** Kind of the {@link #setState} value: the app's connection state. */
    public static final int STATE_TYPE = 1;
    /** The state value meaning the app is in the foreground and wants device events. */
    public static final int STATE_VALUE = 1;
    private final java.util.Map<Integer, Integer> states = new java.util.HashMap<>();

    /** Keeps a state of the client (for example STATE_TYPE = STATE_VALUE). */
    public void setState(int type, int value) {
        states.put(type, value);
    }

    /** The value last set for the state kind, or 0. */
    public int getState(int type) {
        Integer value = states.get(type);
        return value == null ? 0 : value;
    }

    /** The account's alarms, newest first (all of them). */
    public void queryAlarm(Handler handler) {
        queryAlarms(0, 0, null, null, null, null, null, handler);
    }

    /** A page of the account's alarms, newest first: limit 0 means all from offset. The filters are not used. */
    public void queryAlarms(int offset, int limit, String devId, String startTime, String endTime, String type,
                            String order, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        com.Player.web.response.AlarmInfo[] alarms = CloudServer.get().alarmsOf(session, offset, limit);
        reply(handler, 0, new com.Player.web.response.ResponseQueryAlarm(alarms == null ? 401 : 200, alarms));
        rejectSession(handler, alarms == null ? 401 : 200);
    }

    /** The download addresses of stored files (alarm pictures, clips). */
    public void batchQueryFileUrl(String[] fileIds, int applyLevel, int urlType, String version, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        reply(handler, 0, new com.Player.web.response.ResponseBatchQueryFileUrl(200, CloudServer.get().fileUrls(fileIds)));
    }

    /** The alarm (arming) settings of one device. */
    public void queryDeviceAlarmSettings(String devId, Handler handler) {
        queryAlarmSettingsList(new String[]{devId}, handler);
    }

    public void queryAlarmSettings(String devId, Handler handler) {
        queryDeviceAlarmSettings(devId, handler);
    }

    /** The alarm (arming) settings of the devices, in the order asked. */
    public void queryAlarmSettingsList(String[] devIds, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        int status = CloudServer.get().knows(session) ? 200 : 401;
        reply(handler, 0, new com.Player.web.response.ResponseQueryAlarmSettings(status,
                status == 200 ? CloudServer.get().alarmSettingsOf(devIds) : null));
        rejectSession(handler, status);
    }

    /** Turns the push target on (state 1) or off (2) for the device's alarms of these kinds. */
    public void modifyAlarmSettings(int state, String notifyParam, int[] alarmTypes, Handler handler, String devId) {
        if (unreachable(handler)) {
            return;
        }
        sessionReply(handler, !CloudServer.get().knows(session) ? 401
                : CloudServer.get().modifyAlarmSettings(state, notifyParam, alarmTypes, devId));
    }

    /** Hands the cloud the P2P logins of the devices to arm. */
    public void setConnectInfo(com.Player.web.request.P2pConnectInfo[] infos) {
        CloudServer.get().setConnectInfos(infos);
    }

    public void setConnectInfos(com.Player.web.request.P2pConnectInfo[] infos) {
        setConnectInfo(infos);
    }

    /** The cloud's id of a device channel for alarms (the node id is not part of it). */
    public String getDevId(String nodeId, String umid, int channel) {
        return CloudServer.alarmDevId(umid, channel);
    }

    public String buildDeviceId(String nodeId, String umid, int channel) {
        return getDevId(nodeId, umid, channel);
    }

    /** Arms (mode 1) or disarms (2) the devices' alarms for the push token. */
    public void setArmingStatus(int mode, String pushToken, String alarmParam, Handler handler, String[] devIds) {
        if (unreachable(handler)) {
            return;
        }
        sessionReply(handler, CloudServer.get().arm(session, mode, pushToken, null, devIds));
    }

    public void sendAlarmCommand(int mode, String pushToken, String alarmParam, Handler handler, String[] devIds) {
        setArmingStatus(mode, pushToken, alarmParam, handler, devIds);
    }

    /** The generic cloud JSON API under its other names: see {@link #sendCloudRequest}. */
    public void sendCloudJson(String apiVersion, String path, String json, Handler handler) {
        sendCloudRequest(apiVersion, path, json, handler);
    }

    public void postCloudJson(String apiVersion, String path, String json, Handler handler) {
        sendCloudRequest(apiVersion, path, json, handler);
    }

    public void request(String apiVersion, String path, String json, Handler handler) {
        sendCloudRequest(apiVersion, path, json, handler);
    }

    public void sendRequest(String apiVersion, String path, String json, Handler handler) {
        sendCloudRequest(apiVersion, path, json, handler);
    }

    /** The generic cloud JSON API: the reply is a ResponseNewBaseDictionary. */
    public void sendCloudRequest(String apiVersion, String path, String json, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        Object[] answer = CloudServer.get().cloudJson(path, json);
        if ((Integer) answer[0] == 404 && path != null && path.startsWith("/oss/")) {
            answer = CloudServer.get().ossJson(session, path, json);
        }
        reply(handler, 0, new ResponseNewBaseDictionary((Integer) answer[0], answer[1]));
        rejectSession(handler, (Integer) answer[0]);
    }

    public void setUserPushWithIntent(int enable, int language, String pushToken, int badge, int sound,
                                      String type, String intent, String channel, int unused, Handler handler) {
        setUserPush(enable, language, pushToken, badge, sound, channel, unused, handler);
    }

    public void setUserPush(int enable, int language, String pushToken, int badge, int sound, String channel,
                            int unused, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        sessionReply(handler, CloudServer.get().setUserPush(session, pushToken, channel));
    }

    /** Answers ERR_UNREACHABLE when no server answers. */
    private boolean unreachable(Handler handler) {
        if (reachableServer() != null) {
            return false;
        }
        reply(handler, ERR_UNREACHABLE, null);
        return true;
    }

    /** Replies with the status; a session the server rejects logs the user out. */
    private void sessionReply(Handler handler, int status) {
        reply(handler, 0, new ResponseCommon(status));
        rejectSession(handler, status);
    }

    private void rejectSession(Handler handler, int status) {
        if (status == 401 && logoutListener != null) {
            session = null;
            handler.post(() -> logoutListener.onLogout(status));
        }
    }

    /** The configured server if it answers, else the first cloud host that does, else null. */
    private String reachableServer() {
        if (clientName == null) {
            return null;
        }
        CloudServer server = CloudServer.get();
        if (server.answers(serverAddress)) {
            return serverAddress;
        }
        for (String host : cloudHosts) {
            if (server.answers(host)) {
                return host;
            }
        }
        return null;
    }

    private static void reply(Handler handler, int what, Object obj) {
        LogFileHelper.request(obj == null ? "no server" : obj.getClass().getSimpleName(), what);
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    // ---- video group ----

    /** Cloud storage is hidden for a local (offline) account, which has no cloud session. */
    public boolean isCloudHidden() {
        return session == null || isLocalAccount();
    }

    // ---- config group ----

    /** The SDK's default account server: this machine, as StreamData points at. */
    public static String SERVER_ADDRESS = "localhost";
    public static int SERVER_PORT = 8300;
    /** The client name kept while disconnected (no name: no server answers, see reachableServer). */
    private String heldClientName;

    /** Connects (again) to the account server at address and port. */
    public synchronized void connectServer(String address, int port) {
        serverAddress = address;
        serverPort = port;
        if (clientName == null && heldClientName != null) {
            clientName = heldClientName;
        }
        heldClientName = null;
    }

    /** Drops the server connection (for instance while the phone is on a camera's hotspot): requests fail until connectServer. */
    public synchronized void disconnectServer() {
        if (clientName != null) {
            heldClientName = clientName;
            clientName = null;
        }
    }

    /** Drops the connection off the calling thread; the handler gets one message (what 0) when done. */
    public void disconnectServerAsync(Handler handler) {
        new Thread(() -> {
            disconnectServer();
            handler.sendMessage(handler.obtainMessage(0));
        }, "disconnectServer").start();
    }





    /**
     * Frees a camera just set up for this account: the cloud drops its other owners. The reply is a
     * ResponseCommon (200, 404 unknown uid, 403 wrong product key).
     */
    public void clearUserByDeviceId(String type, String uid, String pk, String unused, String rsaPublicKey, Handler handler) {
        if (unreachable(handler)) {
            return;
        }
        reply(handler, 0, new ResponseCommon(CloudServer.get().clearUserByDeviceId(uid, pk)));
    }

}
