package app.player.cloud.client;

import com.Player.web.response.ShareDeviceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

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

    /** The account's device tree, by node id. */
    final Map<String, Node> nodes = new HashMap<>();
    /** Shares: a device node given to another account. */
    final List<Share> shares = new ArrayList<>();
    /** Published app versions, oldest first: {"version", "force" (1 optional, 2 forced), "details"}. */
    final JSONArray appVersions = new JSONArray();

    static class Node {
        final String owner;
        final String nodeId;
        String parentId = "0";
        String name;
        /** 1 = device, 2 = camera */
        int type;

        Node(String owner, String nodeId, String name, int type) {
            this.owner = owner;
            this.nodeId = nodeId;
            this.name = name;
            this.type = type;
        }
    }

    static class Share {
        final String nodeId;
        final String to;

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
                bean.node_id = node.nodeId;
                bean.node_name = node.name;
                bean.node_type = node.type;
                bean.parent_node_id = node.parentId;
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

    /** The generic JSON API: answers the path with a code and JSON data. */
    synchronized Object[] cloudJson(String path, String body) {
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
}
