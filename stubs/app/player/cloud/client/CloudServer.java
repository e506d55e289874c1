package app.player.cloud.client;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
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
    /** Push tokens by account name, with the channel ("fcm", "jpush") they go through. */
    final Map<String, String> pushTokens = new HashMap<>();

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
