package app.player.cloud.client;

import com.Player.web.request.P2pConnectInfo;
import com.Player.web.response.AlarmInfo;
import com.Player.web.response.CloudFiles;
import com.Player.web.response.DevAlarmInfo;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.NotifyStateInfo;
import com.Player.web.response.DevShareInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ShareDeviceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sim.Camera;
import sim.Cameras;

/**
 * Stand-in for the vendor's cloud account server. It runs in this process, holds its state here
 * and computes every reply from that state and the request.
 */
public class CloudServer {
    private static CloudServer instance = new CloudServer();

    /** The names this server answers to: this machine. */
    final Set<String> addresses = new LinkedHashSet<>();
    /** The port of the payment service it reports. */
    int payPort = 8443;

    /** Accounts by name: an e-mail address, or "+area" and phone number. */
    final Map<String, Account> accounts = new HashMap<>();
    /** Open sessions: token to account name. */
    final Map<String, String> sessions = new HashMap<>();
    /** Verification codes sent, by account name; a code is good for one register or reset. */
    final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    /** Push tokens by account name, with the channel ("fcm", "jpush") they go through. */
    final Map<String, String> pushTokens = new HashMap<>();

    /** The account's device tree, by node id, in the order the nodes were added. */
    final Map<String, Node> nodes = new LinkedHashMap<>();
    /** Shares: a device node given to another account. */
    final List<Share> shares = new ArrayList<>();
    /** Published app versions, oldest first: {"version", "force" (1 optional, 2 forced), "details"}. */
    final JSONArray appVersions = new JSONArray();

    private int nextNodeId = 1;

    static class Node {
        final String owner;
        final DevItemInfo info;

        Node(String owner, DevItemInfo info) {
            this.owner = owner;
            this.info = info;
        }
    }

    static class Share {
        final String nodeId;
        final String to;
        final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());

        Share(String nodeId, String to) {
            this.nodeId = nodeId;
            this.to = to;
        }
    }

    static class Account {
        final String userId = UUID.randomUUID().toString();
        final String name;
        String password;

        Account(String name, String password) {
            this.name = name;
            this.password = password;
        }
    }

    CloudServer() {
        addresses.add("localhost");
        addresses.add("127.0.0.1");
        // the seeded cameras' plans: a cloud-storage order {state, startDays, endDays} (days from
        // now) on channel 0, and a 4G data plan {totalMb, surplusMb, days} of the SIM ("iccid")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
        for (Camera cam : Cameras.all()) {
            com.alibaba.fastjson.JSONObject order = cam.features.getJSONObject("cloudOrder");
            if (order != null) {
                setCloudOrder(cam.uid, 0, format.format(new Date(now + order.getIntValue("startDays") * day)),
                        format.format(new Date(now + order.getIntValue("endDays") * day)), order.getIntValue("state"));
            }
            com.alibaba.fastjson.JSONObject plan = cam.features.getJSONObject("dataPlan");
            if (plan != null) {
                setDataPlan(cam.uid, cam.features.getString("iccid"), plan.getDoubleValue("totalMb"),
                        plan.getDoubleValue("surplusMb"), (now + plan.getIntValue("days") * day) / 1000);
            }
        }
    }

    public static CloudServer get() {
        return instance;
    }

    /** Starts a fresh server with no state, as for a new test. */
    public static void reset() {
        instance = new CloudServer();
    }

    /** Opens a session for the account: 200, 404 for an unknown account, 401 for a wrong password. */
    synchronized int login(String name, String password, String[] session) {
        Account account = accounts.get(name);
        if (account == null) {
            return 404;
        }
        if (!account.password.equals(password)) {
            return 401;
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, name);
        session[0] = account.userId;
        session[1] = token;
        return 200;
    }

    /** What a verification code is for. */
    public enum CodePurpose { REGISTER, RESET }

    /**
     * Sends a code to the e-mail address or phone: 200, 409 when registering a taken name,
     * 404 when resetting an unknown one.
     */
    synchronized int sendCode(String name, CodePurpose purpose) {
        boolean exists = accounts.containsKey(name);
        if (purpose == CodePurpose.REGISTER && exists) {
            return 409;
        }
        if (purpose == CodePurpose.RESET && !exists) {
            return 404;
        }
        codes.put(name, String.format("%06d", random.nextInt(1000000)));
        return 200;
    }

    /** The last code sent to the name and not yet used: what the user reads in the mail or SMS. */
    public synchronized String codeSentTo(String name) {
        return codes.get(name);
    }

    private boolean useCode(String name, String code) {
        if (code == null || !code.equals(codes.get(name))) {
            return false;
        }
        codes.remove(name);
        return true;
    }

    /** 200, 409 for a taken name, 514 for a wrong code. */
    synchronized int register(String name, String password, String code) {
        if (accounts.containsKey(name)) {
            return 409;
        }
        if (!useCode(name, code)) {
            return 514;
        }
        accounts.put(name, new Account(name, password));
        return 200;
    }

    /** Sets a new password and ends the account's sessions: 200, 404, or 514 for a wrong code. */
    synchronized int resetPassword(String name, String code, String password) {
        Account account = accounts.get(name);
        if (account == null) {
            return 404;
        }
        if (!useCode(name, code)) {
            return 514;
        }
        account.password = password;
        endSessions(name);
        return 200;
    }

    /** 200, 401 for a session it does not know, 403 for a wrong old password. */
    synchronized int modifyPassword(String token, String oldPassword, String password) {
        String name = sessions.get(token);
        if (name == null) {
            return 401;
        }
        Account account = accounts.get(name);
        if (!account.password.equals(oldPassword)) {
            return 403;
        }
        account.password = password;
        return 200;
    }

    /** Deletes the session's account with its sessions: 200, or 401 for a session it does not know. */
    synchronized int deleteAccount(String token) {
        String name = sessions.get(token);
        if (name == null) {
            return 401;
        }
        accounts.remove(name);
        pushTokens.remove(name);
        endSessions(name);
        return 200;
    }

    private void endSessions(String name) {
        for (Iterator<String> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().equals(name)) {
                it.remove();
            }
        }
    }

    /** The shares the session's account made, or null for a session it does not know. */
    synchronized List<ShareDeviceBean> sharesOf(String token) {
        String name = sessions.get(token);
        if (name == null) {
            return null;
        }
        List<ShareDeviceBean> list = new ArrayList<>();
        for (Share share : shares) {
            Node node = nodes.get(share.nodeId);
            if (node != null && node.owner.equals(name)) {
                ShareDeviceBean bean = new ShareDeviceBean();
                bean.node_id = node.info.node_id;
                bean.node_name = node.info.node_name;
                bean.node_type = node.info.node_type;
                bean.parent_node_id = node.info.parent_node_id;
                bean.share_to = share.to;
                list.add(bean);
            }
        }
        return list;
    }

    /** Takes the account's nodes back from the other account: 200, 401 for an unknown session. */
    synchronized int cancelShare(String token, List<String> nodeIds, String to) {
        String name = sessions.get(token);
        if (name == null) {
            return 401;
        }
        for (Iterator<Share> it = shares.iterator(); it.hasNext(); ) {
            Share share = it.next();
            Node node = nodes.get(share.nodeId);
            if (share.to.equals(to) && nodeIds.contains(share.nodeId) && node != null && node.owner.equals(name)) {
                it.remove();
            }
        }
        return 200;
    }

    /**
     * The account's device tree: its own nodes, then the nodes others shared with it (share_sou
     * names the owner in both); null for a session it does not know.
     */
    synchronized List<DevItemInfo> devList(String token) {
        String name = sessions.get(token);
        if (name == null) {
            return null;
        }
        List<DevItemInfo> list = new ArrayList<>();
        for (Node node : nodes.values()) {
            if (node.owner.equals(name)) {
                list.add(node.info);
            }
        }
        for (Share share : shares) {
            Node node = nodes.get(share.nodeId);
            if (share.to.equals(name) && node != null) {
                for (Node shared : subtree(node)) {
                    DevItemInfo copy = copyOf(shared.info);
                    copy.share_sou = node.owner;
                    list.add(copy);
                }
            }
        }
        return list;
    }

    /** Whether each device is online, by its uid. */
    synchronized List<DevState> states(List<String> uids) {
        List<DevState> list = new ArrayList<>();
        for (String uid : uids) {
            list.add(new DevState(uid, Cameras.isOnline(uid) ? 1 : 0));
        }
        return list;
    }

    /**
     * Adds a device with a camera node per channel: 200, 401 for an unknown session, 409 when the
     * account has the device (same uid, or same address) already.
     */
    synchronized int addDevice(String token, DevItemInfo device) {
        String name = sessions.get(token);
        if (name == null) {
            return 401;
        }
        for (Node node : nodes.values()) {
            DevItemInfo info = node.info;
            if (node.owner.equals(name) && info.node_type == 1 && (isSet(device.dev_id) ? device.dev_id.equals(info.dev_id)
                    : device.ip.equals(info.ip) && device.port == info.port)) {
                return 409;
            }
        }
        if (!isSet(device.dev_id)) {
            Camera camera = Cameras.reach(null, device.ip, device.port);
            device.dev_id = camera == null ? "" : camera.uid;
        }
        Camera known = Cameras.find(device.dev_id);
        if (known != null && known.has("cloud")) { // the camera's cloud storage
            device.is_support_oss = 1;
        }
        if (known != null && device.dev_ch_num == 0) { // a form without a channel count: the device's own
            device.dev_ch_num = known.channels;
        }
        if (device.dev_type == 8) { // a dual-lens camera: a channel node a lens
            device.dev_ch_num = Math.max(2, device.dev_ch_num);
        }
        device.node_id = String.valueOf(nextNodeId++);
        device.parent_node_id = "0";
        device.node_type = 1;
        device.share_sou = name; // the account's own device: the owner is its share source
        device.conn_params = DevItemInfo.toConnectParams(device.vendor_id, device.dev_id, device.ip, device.port,
                device.dev_user, device.dev_passaword, device.dev_ch_num, 0, device.dev_stream_no);
        nodes.put(device.node_id, new Node(name, device));
        for (int ch = 0; ch < Math.max(1, device.dev_ch_num); ch++) {
            DevItemInfo camera = copyOf(device);
            camera.node_id = String.valueOf(nextNodeId++);
            camera.parent_node_id = device.node_id;
            camera.node_type = 2;
            camera.dev_ch_no = ch;
            camera.node_name = device.node_name + " " + (ch + 1);
            camera.conn_params = DevItemInfo.toConnectParams(camera.vendor_id, camera.dev_id, camera.ip, camera.port,
                    camera.dev_user, camera.dev_passaword, camera.dev_ch_num, ch, camera.dev_stream_no);
            nodes.put(camera.node_id, new Node(name, camera));
        }
        return 200;
    }

    /** Renames a node or changes its login: 200, 401, or 404 for a node that is not the account's. */
    synchronized int modifyNode(String token, DevItemInfo changed) {
        String name = sessions.get(token);
        if (name == null) {
            return 401;
        }
        Node node = nodes.get(changed.node_id);
        if (node == null || !node.owner.equals(name)) {
            return 404;
        }
        node.info.node_name = changed.node_name;
        for (Node each : subtree(node)) {
            each.info.dev_user = changed.dev_user;
            each.info.dev_passaword = changed.dev_passaword;
            each.info.dev_stream_no = changed.dev_stream_no;
            each.info.conn_params = DevItemInfo.toConnectParams(each.info.vendor_id, each.info.dev_id, each.info.ip,
                    each.info.port, each.info.dev_user, each.info.dev_passaword, each.info.dev_ch_num,
                    each.info.dev_ch_no, each.info.dev_stream_no);
        }
        return 200;
    }

    /** Deletes a node with its channels and shares: 200, 401, 404. */
    synchronized int deleteNode(String token, String nodeId) {
        String name = sessions.get(token);
        if (name == null) {
            return 401;
        }
        Node node = nodes.get(nodeId);
        if (node == null || !node.owner.equals(name)) {
            return 404;
        }
        for (Node each : subtree(node)) {
            nodes.remove(each.info.node_id);
            for (Iterator<Share> it = shares.iterator(); it.hasNext(); ) {
                if (it.next().nodeId.equals(each.info.node_id)) {
                    it.remove();
                }
            }
        }
        return 200;
    }

    /** Shares the account's nodes with another account: 200, 401, 404 for an unknown account. */
    synchronized int share(String token, List<String> nodeIds, String to) {
        String name = sessions.get(token);
        if (name == null) {
            return 401;
        }
        if (!accounts.containsKey(to) || to.equals(name)) {
            return 404;
        }
        for (String nodeId : nodeIds) {
            Node node = nodes.get(nodeId);
            if (node != null && node.owner.equals(name)) {
                shares.add(new Share(nodeId, to));
            }
        }
        return 200;
    }

    /** Who the account's device with this uid is shared with; null for an unknown session. */
    synchronized List<DevShareInfo> sharesOfDevice(String token, String devId) {
        String name = sessions.get(token);
        if (name == null) {
            return null;
        }
        List<DevShareInfo> list = new ArrayList<>();
        for (Share share : shares) {
            Node node = nodes.get(share.nodeId);
            if (node != null && node.owner.equals(name) && devId != null && devId.equals(node.info.dev_id)) {
                DevShareInfo info = new DevShareInfo();
                info.node_id = share.nodeId;
                info.to_userid = share.to;
                info.to_username = share.to;
                info.share_time = share.time;
                list.add(info);
            }
        }
        return list;
    }

    // ---- alarms, arming and device plans ----

    /** Alarms the devices raised, newest last. */
    final List<AlarmInfo> alarms = new ArrayList<>();
    /** Stored files (alarm pictures and clips) by file id: their download address. */
    final Map<String, String> files = new HashMap<>();
    /** Alarm settings by the cloud's device id (see {@link #alarmDevId}): armed flag, push targets, kinds. */
    final Map<String, DevAlarmInfo> alarmSettings = new HashMap<>();
    /** P2P logins the app handed over for arming, by device id. */
    final Map<String, P2pConnectInfo> connectInfos = new HashMap<>();
    /** 4G data plans by device uid: {iccid, total MB, surplus MB, expiry (epoch seconds)}. */
    final Map<String, Object[]> dataPlans = new HashMap<>();
    /** Cloud-storage orders by "uid/channel": {start, end ("yyyy-MM-dd HH:mm:ss"), state 0 ok 1 expired 2 stopped}. */
    final Map<String, Object[]> cloudOrders = new HashMap<>();
    private int nextAlarmId = 1;

    /** Whether the session token is one the server opened and has not ended. */
    synchronized boolean knows(String token) {
        return token != null && sessions.containsKey(token);
    }

    /** The cloud's id of one device channel for alarms: the uid, and the channel when it is not 0. */
    public static String alarmDevId(String uid, int channel) {
        return channel <= 0 ? uid : uid + "_" + channel;
    }

    /**
     * The camera with this uid raises an alarm of the kind (as the app labels them: 3 motion, 10
     * person, 75 doorbell call, ...) on the channel now: it is stored with its snapshot, which
     * the OSS stand-in serves, and returned. Null when no such camera is known or
     * the channel is not armed (nobody gets it).
     */
    public synchronized AlarmInfo raiseAlarm(String uid, int channel, int event) {
        Camera camera = Cameras.find(uid);
        if (camera == null) {
            return null;
        }
        DevAlarmInfo settings = alarmSettings.get(alarmDevId(uid, channel));
        if (settings == null || settings.bIfSetAlarm != 1) {
            return null;
        }
        AlarmInfo alarm = new AlarmInfo();
        alarm.alarm_id = String.valueOf(nextAlarmId++);
        alarm.dev_id = alarmDevId(uid, channel);
        alarm.dev_name = camera.name;
        alarm.link_video_id = eventClip(camera, channel, event);
        alarm.channel = channel;
        alarm.alarm_event = event;
        alarm.alarm_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        alarm.link_img_id = "img" + alarm.alarm_id;
        alarm.file_source_type = 1;
        files.put(alarm.link_img_id, OssServer.get().upload("alarm/" + uid + "/" + channel + "/" + alarm.alarm_id + ".jpg", camera.snapshot(channel)));
        alarms.add(alarm);
        return alarm;
    }

    /** The alarms of the devices the session's account sees, newest first, from offset; null for an unknown session. */
    synchronized AlarmInfo[] alarmsOf(String token, int offset, int limit) {
        List<DevItemInfo> devices = devList(token);
        if (devices == null) {
            return null;
        }
        Set<String> uids = new LinkedHashSet<>();
        for (DevItemInfo info : devices) {
            uids.add(info.dev_id);
        }
        List<AlarmInfo> list = new ArrayList<>();
        for (int i = alarms.size() - 1; i >= 0; i--) {
            String devId = alarms.get(i).dev_id;
            if (uids.contains(devId.contains("_") ? devId.substring(0, devId.indexOf('_')) : devId)) {
                list.add(alarms.get(i));
            }
        }
        int from = Math.min(Math.max(0, offset), list.size());
        int to = limit <= 0 ? list.size() : Math.min(list.size(), from + limit);
        return list.subList(from, to).toArray(new AlarmInfo[0]);
    }

    /** The download addresses of the stored files it knows, in the order asked. */
    synchronized CloudFiles[] fileUrls(String[] fileIds) {
        List<CloudFiles> list = new ArrayList<>();
        for (String id : fileIds == null ? new String[0] : fileIds) {
            if (files.containsKey(id)) {
                list.add(new CloudFiles(id, files.get(id)));
            }
        }
        return list.toArray(new CloudFiles[0]);
    }

    /** The alarm settings of the devices (unarmed, with no targets, for a device never set). */
    synchronized DevAlarmInfo[] alarmSettingsOf(String[] devIds) {
        List<DevAlarmInfo> list = new ArrayList<>();
        for (String devId : devIds == null ? new String[0] : devIds) {
            if (devId == null) {
                continue;
            }
            DevAlarmInfo stored = alarmSettings.get(devId);
            DevAlarmInfo copy = new DevAlarmInfo();
            copy.dev_id = devId;
            if (stored != null) {
                copy.bIfSetAlarm = stored.bIfSetAlarm;
                copy.notifies = stored.notifies.clone();
                copy.alarm_types = stored.alarm_types.clone();
            }
            list.add(copy);
        }
        return list.toArray(new DevAlarmInfo[0]);
    }

    /** Keeps the P2P logins handed over for arming. */
    synchronized void setConnectInfos(P2pConnectInfo[] infos) {
        for (P2pConnectInfo info : infos == null ? new P2pConnectInfo[0] : infos) {
            if (info != null && info.dev_id != null) {
                connectInfos.put(info.dev_id, info);
            }
        }
    }

    /**
     * Arms (mode 1) or disarms (2) the devices for the push token: arming adds the token as a push
     * target and, when the login handed over for the device opens its camera, sets the armed flag;
     * disarming removes the token and clears the flag when no target is left. 200, 401 for an
     * unknown session, 403 when the camera refuses the login, 400 for another mode.
     */
    synchronized int arm(String token, int mode, String pushToken, int[] kinds, String[] devIds) {
        if (sessions.get(token) == null) {
            return 401;
        }
        if (mode != 1 && mode != 2) {
            return 400;
        }
        for (String devId : devIds == null ? new String[0] : devIds) {
            if (mode == 1) {
                P2pConnectInfo login = connectInfos.get(devId);
                for (P2pConnectInfo info : connectInfos.values()) {
                    login = login == null && devId.equals(info.umid) ? info : login;
                }
                Camera camera = login == null ? null : Cameras.find(login.umid);
                if (camera != null && camera.checkLogin(login.user, login.passwd, false) < 0) {
                    return 403;
                }
            }
            int status = modifyAlarmSettings(mode, pushToken, kinds, devId);
            if (status != 200) {
                return status;
            }
        }
        return 200;
    }

    /** Turns the push target on (state 1) or off (2) for the device: 200, or 400 for another state. */
    synchronized int modifyAlarmSettings(int state, String pushToken, int[] kinds, String devId) {
        if ((state != 1 && state != 2) || devId == null) {
            return 400;
        }
        DevAlarmInfo settings = alarmSettings.get(devId);
        if (settings == null) {
            settings = new DevAlarmInfo();
            settings.dev_id = devId;
            alarmSettings.put(devId, settings);
        }
        List<NotifyStateInfo> targets = new ArrayList<>();
        for (NotifyStateInfo notify : settings.notifies) {
            if (!(notify.notify_type == 1 && notify.notify_param != null && notify.notify_param.equals(pushToken))) {
                targets.add(notify);
            }
        }
        if (state == 1) {
            targets.add(new NotifyStateInfo(1, pushToken));
            if (kinds != null) {
                settings.alarm_types = kinds.clone();
            }
        }
        settings.notifies = targets.toArray(new NotifyStateInfo[0]);
        settings.bIfSetAlarm = targets.isEmpty() ? 0 : 1;
        return 200;
    }

    /** Gives the device a 4G data plan: total and remaining MB, and when it ends (epoch seconds). */
    public synchronized void setDataPlan(String uid, String iccid, double totalMb, double surplusMb, long expirySeconds) {
        dataPlans.put(uid, new Object[]{iccid, totalMb, surplusMb, expirySeconds});
    }

    /** Gives the device channel a cloud-storage order; state 0 running, 1 expired, 2 stopped. */
    public synchronized void setCloudOrder(String uid, int channel, String start, String end, int state) {
        cloudOrders.put(uid + "/" + channel, new Object[]{start, end, state});
    }

    /** The device's data plan as JSON, or null when it has none. */
    synchronized JSONObject dataPlanOf(String uid) throws JSONException {
        Object[] plan = dataPlans.get(uid);
        if (plan == null) {
            return null;
        }
        double total = (Double) plan[1], surplus = (Double) plan[2];
        long expiry = (Long) plan[3];
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        JSONObject out = new JSONObject();
        out.put("uid", uid);
        out.put("icc_id", plan[0]);
        out.put("total_flow", String.valueOf(total));
        out.put("surplus_flow", String.valueOf(surplus));
        out.put("gmt_expiry", expiry);
        out.put("expiry_date", format.format(new Date(expiry * 1000)));
        boolean over = surplus <= 0 || expiry * 1000 < System.currentTimeMillis();
        out.put("status", over ? "expired" : "active");
        out.put("active", over ? "0" : "1");
        return out;
    }

    /** The orders of these device channels ({"uid","channel"} each) as a JSON array. */
    synchronized JSONArray ordersOf(JSONArray channels) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < channels.length(); i++) {
            JSONObject ch = channels.getJSONObject(i);
            Object[] order = cloudOrders.get(ch.optString("uid") + "/" + ch.optInt("channel"));
            if (order != null) {
                JSONObject o = new JSONObject();
                o.put("uid", ch.optString("uid"));
                o.put("channel", ch.optInt("channel"));
                o.put("start_time", order[0]);
                o.put("end_time", order[1]);
                o.put("state", order[2]);
                out.put(o);
            }
        }
        return out;
    }

    private List<Node> subtree(Node top) {
        List<Node> list = new ArrayList<>();
        list.add(top);
        for (Node node : nodes.values()) {
            if (top.info.node_id.equals(node.info.parent_node_id)) {
                list.add(node);
            }
        }
        return list;
    }

    private static boolean isSet(String text) {
        return text != null && !text.isEmpty();
    }

    private static DevItemInfo copyOf(DevItemInfo info) {
        DevItemInfo copy = new DevItemInfo();
        copy.node_id = info.node_id;
        copy.parent_node_id = info.parent_node_id;
        copy.node_name = info.node_name;
        copy.node_type = info.node_type;
        copy.dev_id = info.dev_id;
        copy.umid = info.umid;
        copy.vendor_id = info.vendor_id;
        copy.ip = info.ip;
        copy.port = info.port;
        copy.dev_user = info.dev_user;
        copy.dev_passaword = info.dev_passaword;
        copy.dev_ch_no = info.dev_ch_no;
        copy.dev_ch_num = info.dev_ch_num;
        copy.dev_stream_no = info.dev_stream_no;
        copy.dev_type = info.dev_type;
        copy.conn_mode = info.conn_mode;
        copy.conn_params = info.conn_params;
        copy.share_sou = info.share_sou;
        copy.is_support_oss = info.is_support_oss;
        copy.modify_pwd = info.modify_pwd;
        return copy;
    }

    /** The generic JSON API: answers the path with a code and JSON data. */
    synchronized Object[] cloudJson(String path, String body) {
        Object[] configReply = configJson(path, body);
        if (configReply != null) {
            return configReply;
        }
        try {
            JSONObject request = new JSONObject(body);
            if ("/ota/app/ver/query".equals(path)) {
                JSONArray newer = new JSONArray();
                String current = request.optString("version");
                for (int i = 0; i < appVersions.length(); i++) {
                    JSONObject version = appVersions.getJSONObject(i);
                    if (compareVersions(version.getString("version"), current) > 0) {
                        newer.put(version);
                    }
                }
                return new Object[]{200, newer.toString()};
            }
            if ("/iot/flow/query".equals(path)) {
                JSONObject plan = dataPlanOf(request.optString("uid"));
                return plan == null ? new Object[]{404, null} : new Object[]{200, plan.toString()};
            }
            if ("/oss/order/query".equals(path)) {
                return new Object[]{200, ordersOf(request.optJSONArray("channels") == null ? new JSONArray()
                        : request.getJSONArray("channels")).toString()};
            }
            return new Object[]{404, null};
        } catch (JSONException e) {
            return new Object[]{400, null};
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** Registers where the session's account gets its alarms: 200, or 401 for a session it does not know. */
    synchronized int setUserPush(String token, String pushToken, String channel) {
        String name = sessions.get(token);
        if (name == null) {
            return 401;
        }
        pushTokens.put(name, channel + ":" + pushToken);
        return 200;
    }

    boolean answers(String address) {
        return address != null && addresses.contains(address);
    }

    // ---- video group ----

    /**
     * The cloud-storage (OSS) part of the generic JSON API, for a session. Cloud storage keeps a
     * camera's alarm clips: the events of /oss/event/get are the alarm recordings the camera made
     * in the range on the channel (1-based), for a node of the session's account (or shared to it)
     * that supports OSS; /oss/file/getevent gives the clip of one event, /oss/file/get the addresses
     * of stored files (alarm pictures) by file_ids. An event id is
     * uid_channel_startMillis_endMillis, so a reply is computed again from the camera each time.
     * Answers {code, data-json}: 401 unknown session, 403 not the account's camera or no OSS,
     * 404 no such event, 400 bad request.
     */
    synchronized Object[] ossJson(String token, String path, String body) {
        String name = token == null ? null : sessions.get(token);
        if (name == null) {
            return new Object[]{401, null};
        }
        try {
            JSONObject request = new JSONObject(body);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            if ("/oss/event/get".equals(path)) {
                String uid = request.optString("uid");
                int channel = request.optInt("channel", 1) - 1;
                Camera cam = ossCamera(name, uid);
                if (cam == null) {
                    return new Object[]{403, null};
                }
                long from = fmt.parse(request.getString("start_time")).getTime();
                long to = fmt.parse(request.getString("end_time")).getTime() + 1000;
                int size = request.optInt("page_size", 1000);
                int skip = Math.max(0, request.optInt("page_no", 0)) * size;
                String userId = accounts.get(name).userId;
                JSONArray events = new JSONArray();
                for (com.Player.Source.TVideoFile f : cam.recordings(channel, from, to)) {
                    if (f.iCreateMode != com.Player.Source.TVideoFile.MODE_ALARM) {
                        continue;
                    }
                    if (skip-- > 0) {
                        continue;
                    }
                    if (events.length() >= size) {
                        break;
                    }
                    JSONObject e = new JSONObject();
                    e.put("id", uid + "_" + (channel + 1) + "_" + f.startMillis() + "_" + f.endMillis());
                    e.put("user_id", userId);
                    e.put("create_time", fmt.format(new Date(f.endMillis())));
                    e.put("start_time", fmt.format(new Date(f.startMillis())));
                    e.put("end_time", fmt.format(new Date(f.endMillis())));
                    e.put("type", f.iAlarmEvent);
                    e.put("lifecycle", 7);
                    events.put(e);
                }
                return new Object[]{200, events.toString()};
            }
            if ("/oss/file/get".equals(path)) {
                JSONArray ids = request.optJSONArray("file_ids");
                JSONArray urls = new JSONArray();
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    if (files.containsKey(ids.getString(i))) {
                        urls.put(new JSONObject().put("id", ids.getString(i)).put("file_url", files.get(ids.getString(i))));
                    }
                }
                return new Object[]{200, urls.toString()};
            }
            if ("/oss/file/getevent".equals(path)) {
                String id = request.optString("event_id");
                String[] parts = id.split("_");
                if (parts.length != 4) {
                    return new Object[]{404, null};
                }
                Camera cam = ossCamera(name, parts[0]);
                if (cam == null) {
                    return new Object[]{403, null};
                }
                long start = Long.parseLong(parts[2]);
                long end = Long.parseLong(parts[3]);
                for (com.Player.Source.TVideoFile f : cam.recordings(Integer.parseInt(parts[1]) - 1, start, end)) {
                    if (f.iCreateMode == com.Player.Source.TVideoFile.MODE_ALARM
                            && f.startMillis() == start && f.endMillis() == end) {
                        JSONObject file = new JSONObject();
                        file.put("id", "f" + id);
                        file.put("event_id", id);
                        file.put("lifecycle", 7);
                        file.put("file_type", 1);
                        file.put("file_code", 6);
                        file.put("file_size", f.iFileSize);
                        file.put("file_time", (int) ((end - start) / 1000));
                        file.put("file_path", "clip/" + id + ".mp4");
                        file.put("file_url", OssServer.get().upload("clip/" + id + ".mp4", clip(id)));
                        file.put("start_time", fmt.format(new Date(start)));
                        file.put("end_time", fmt.format(new Date(end)));
                        return new Object[]{200, file.toString()};
                    }
                }
                return new Object[]{404, null};
            }
            return cloudJson(path, body);
        } catch (JSONException | java.text.ParseException | NumberFormatException e) {
            return new Object[]{400, null};
        }
    }

    /**
     * The clip of an alarm raised now, as an event id of /oss/file/getevent: a camera recording on
     * events records the alarm, and one with cloud storage (a node with OSS) has its clip there.
     * Null otherwise.
     */
    private String eventClip(Camera camera, int channel, int event) {
        if (!"motion".equals(camera.record)) {
            return null;
        }
        long[] clip = camera.recordEvent(channel, event, System.currentTimeMillis());
        for (Node node : nodes.values()) {
            if (camera.uid.equals(node.info.dev_id) && node.info.is_support_oss == 1) {
                return camera.uid + "_" + (channel + 1) + "_" + clip[0] + "_" + clip[1];
            }
        }
        return null;
    }

    /** An event's clip as the camera uploads it: a minimal MP4, an ftyp box and an mdat box naming the event. */
    private static byte[] clip(String eventId) {
        byte[] data = eventId.getBytes(StandardCharsets.US_ASCII);
        return ByteBuffer.allocate(32 + data.length).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII))
                .putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII))
                .putInt(8 + data.length).put("mdat".getBytes(StandardCharsets.US_ASCII)).put(data).array();
    }

    /** The account's (or shared to it) OSS camera with this uid, or null. */
    private Camera ossCamera(String name, String uid) {
        for (Node node : nodes.values()) {
            if (node.info.dev_id == null || !node.info.dev_id.equals(uid) || node.info.is_support_oss != 1) {
                continue;
            }
            boolean mine = name.equals(node.owner);
            for (Share share : shares) {
                mine |= share.nodeId.equals(node.info.node_id) && name.equals(share.to);
            }
            if (mine) {
                return Cameras.find(uid);
            }
        }
        return null;
    }

    // ---- config group ----

    /** The key the cloud and the app share for a device's password in a bind reply (XOR, see the app's CryptoUtil). */
    static final String DEVICE_PASSWORD_KEY = "Fara419#SetupKey";

    /**
     * The device-registry paths of the generic JSON API, or null for another path:
     * /iot/uid/reg/query {"uid"} gives the registry entry of a camera uid ([] for an unknown uid);
     * /iot/uid/token/bind {"token"} gives the camera that came online with that set-up token
     * (once; [] while none has), with its login for the app to add it.
     */
    synchronized Object[] configJson(String path, String body) {
        if (!"/iot/uid/reg/query".equals(path) && !"/iot/uid/token/bind".equals(path)) {
            return null;
        }
        try {
            JSONObject request = new JSONObject(body);
            JSONArray out = new JSONArray();
            if ("/iot/uid/reg/query".equals(path)) {
                String uid = request.optString("uid", "");
                Camera cam = uid.isEmpty() ? null : Cameras.find(uid);
                if (cam != null) {
                    JSONObject info = new JSONObject();
                    info.put("id", Cameras.all().indexOf(cam) + 1);
                    info.put("uid", cam.uid);
                    info.put("ver", cam.model);
                    info.put("mac", cam.mac);
                    info.put("dev_type", cam.devType);
                    info.put("state", cam.online ? 1 : 0);
                    info.put("ip", cam.ip);
                    info.put("pk", productKey(cam));
                    info.put("dk", deviceKey(cam));
                    info.put("active_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(cam.bootTime)));
                    info.put("attr", attrOf(cam));
                    out.put(info);
                }
                return new Object[]{200, out.toString()};
            }
            String token = request.optString("token", "");
            Camera cam = Cameras.claimToken(token);
            if (cam != null) {
                JSONObject bound = new JSONObject();
                bound.put("uid", cam.uid);
                bound.put("name", cam.name);
                bound.put("category", cam.devType);
                bound.put("dev_type", cam.devType);
                bound.put("node_type", 1);
                bound.put("ch_num", cam.channels);
                bound.put("ver", cam.model);
                bound.put("pk", productKey(cam));
                bound.put("dk", deviceKey(cam));
                bound.put("user_id", cam.user);
                bound.put("user_password", xor(cam.password, DEVICE_PASSWORD_KEY));
                // a camera still on its factory password asks the user to change it
                bound.put("capacity", new JSONObject().put("modify_pwd", "admin123".equals(cam.password) ? 1 : 0).toString());
                bound.put("attr", attrOf(cam));
                out.put(bound);
            }
            return new Object[]{200, out.toString()};
        } catch (JSONException e) {
            return new Object[]{400, null};
        }
    }

    /**
     * Frees a camera for a new owner after its set-up: every account's nodes of that uid (and their
     * shares) go. 200, 404 for an unknown uid, 403 when the product key does not match.
     */
    synchronized int clearUserByDeviceId(String uid, String pk) {
        Camera cam = uid == null ? null : Cameras.find(uid);
        if (cam == null) {
            return 404;
        }
        if (!productKey(cam).equals(pk)) {
            return 403;
        }
        List<Node> owned = new ArrayList<>();
        for (Node node : nodes.values()) {
            if (node.info.node_type == 1 && uid.equals(node.info.dev_id)) {
                owned.add(node);
            }
        }
        for (Node node : owned) {
            for (Node each : subtree(node)) {
                nodes.remove(each.info.node_id);
                for (Iterator<Share> it = shares.iterator(); it.hasNext(); ) {
                    if (it.next().nodeId.equals(each.info.node_id)) {
                        it.remove();
                    }
                }
            }
        }
        return 200;
    }

    /** The product key of the camera's model. */
    static String productKey(Camera cam) {
        return "pk" + Integer.toHexString(cam.model.hashCode() & 0x7fffffff);
    }

    static String deviceKey(Camera cam) {
        return "dk" + Integer.toHexString(cam.uid.hashCode() & 0x7fffffff);
    }

    /** The registry's attribute JSON: lenses ("eyes") and, for a 4G camera, its SIM card ("iccid"). */
    private static String attrOf(Camera cam) throws JSONException {
        JSONObject attr = new JSONObject();
        attr.put("eyes", cam.features.getIntValue("eyes"));
        String iccid = cam.features.getString("iccid");
        if (iccid != null && !iccid.isEmpty()) {
            attr.put("iccid", iccid);
        }
        return attr.toString();
    }

    static String xor(String text, String key) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            out.append((char) (text.charAt(i) ^ key.charAt(i % key.length())));
        }
        return out.toString();
    }
}
