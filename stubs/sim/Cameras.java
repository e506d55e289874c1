// Stand-in for the camera SDK's far end: the simulated cameras of the home, loaded from a seed.
package sim;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cameras the SDK stand-in talks to. They come from the seed stubs/sim/cameras.json (on the
 * class path as /sim/cameras.json); {@link #reset()} reloads it. The static methods work on the
 * current set; {@link #get()} returns it.
 */
public final class Cameras {
    private static final String SEED = "/sim/cameras.json";
    private static Cameras instance;

    private final Map<String, Camera> byUid = new LinkedHashMap<>();
    private String subnet = "192.168.1";
    private String netmask = "255.255.255.0";
    private String gateway = "192.168.1.1";
    private String dns = "192.168.1.1";
    private String ssid = "HomeNet";
    private String apIp = "172.20.120.1";
    private int apPort = 5800;
    private String setupUser = "APTest";
    /** the Wi-Fi networks the cameras can see: {ssid, signal, encrypt} */
    private final JSONArray wifi = new JSONArray();

    private Cameras() {
    }

    /** The current set of cameras, loaded from the seed on first use. */
    public static synchronized Cameras get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /** Reloads the seed: every camera goes back to its seeded state. */
    public static synchronized void reset() {
        instance = load();
    }

    /** The camera with the uid (umid), or null. */
    public static synchronized Camera find(String uid) {
        return uid == null ? null : get().byUid.get(uid);
    }

    /**
     * The camera at ip:port: a camera with that LAN address, or the camera in set-up mode when
     * the address is its hotspot's. Null when none is there.
     */
    public static synchronized Camera findByAddress(String ip, int port) {
        if (ip == null || ip.isEmpty()) {
            return null;
        }
        Cameras c = get();
        if (ip.equals(c.apIp) && port == c.apPort) {
            return inApMode();
        }
        for (Camera cam : c.byUid.values()) {
            if (ip.equals(cam.ip) && port == cam.port) {
                return cam;
            }
        }
        return null;
    }

    /** The cameras on the phone's LAN (what a LAN search finds). */
    public static synchronized List<Camera> onLan() {
        List<Camera> out = new ArrayList<>();
        for (Camera cam : get().byUid.values()) {
            if (cam.onLan && !cam.apMode) {
                out.add(cam);
            }
        }
        return out;
    }

    public static synchronized boolean isOnline(String uid) {
        Camera cam = find(uid);
        return cam != null && cam.online;
    }

    /** Every camera, in seed order. */
    public static synchronized List<Camera> all() {
        return new ArrayList<>(get().byUid.values());
    }

    /** The first camera in set-up mode (the one whose hotspot the phone sees), or null. */
    public static synchronized Camera inApMode() {
        for (Camera cam : get().byUid.values()) {
            if (cam.apMode) {
                return cam;
            }
        }
        return null;
    }

    /**
     * The camera that was set up with the token, once: a second claim of the same set-up returns
     * null. The token matches when it equals the camera's set-up token or contains it (the app
     * wraps the token in a payload); the longest match wins.
     */
    public static synchronized Camera claimToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Camera best = null;
        for (Camera cam : get().byUid.values()) {
            String t = cam.pendingToken();
            if (t == null || t.isEmpty()) {
                continue;
            }
            if (t.equals(token)) {
                best = cam;
                break;
            }
            if (token.contains(t) && (best == null || t.length() > best.pendingToken().length())) {
                best = cam;
            }
        }
        if (best != null && best.claim(token)) {
            return best;
        }
        return null;
    }

    /**
     * The camera answering now at the address of a conn-params string: by uid when it is online
     * or on the LAN, by ip:port when it is on the LAN, or at the hotspot when in set-up mode.
     */
    public static synchronized Camera reach(String devId, String ip, int port) {
        if (devId != null && !devId.isEmpty()) {
            Camera cam = find(devId);
            return cam != null && !cam.apMode && (cam.online || cam.onLan) ? cam : null;
        }
        Camera cam = findByAddress(ip, port);
        if (cam == null) {
            return null;
        }
        if (cam.apMode) {
            return atHotspot(ip, port) ? cam : null;
        }
        return cam.onLan ? cam : null;
    }

    /** True when ip:port is the set-up hotspot's address. */
    public static synchronized boolean atHotspot(String ip, int port) {
        return get().apIp.equals(ip) && get().apPort == port;
    }

    /** Adds a camera described like a seed entry (for tests). */
    public static synchronized Camera add(JSONObject seed) {
        Camera cam = new Camera(seed, System.currentTimeMillis() - 3 * 86400000L);
        get().byUid.put(cam.uid, cam);
        return cam;
    }

    public static synchronized String lanSsid() {
        return get().ssid;
    }

    public static synchronized String lanNetmask() {
        return get().netmask;
    }

    public static synchronized String lanGateway() {
        return get().gateway;
    }

    public static synchronized String lanDns() {
        return get().dns;
    }

    public static synchronized String setupUser() {
        return get().setupUser;
    }

    /** The Wi-Fi networks the cameras can see: {ssid, signal, encrypt}. */
    public static synchronized JSONArray wifiNetworks() {
        return (JSONArray) get().wifi.clone();
    }

    /** The lowest free LAN address from .100 up. */
    static synchronized String freeAddress() {
        Cameras c = get();
        for (int n = 100; n < 255; n++) {
            String a = c.subnet + "." + n;
            boolean used = false;
            for (Camera cam : c.byUid.values()) {
                if (a.equals(cam.ip)) {
                    used = true;
                    break;
                }
            }
            if (!used) {
                return a;
            }
        }
        return c.subnet + ".254";
    }

    /** True when another camera already has the LAN address. */
    static synchronized boolean addressTaken(String ip, Camera except) {
        for (Camera cam : get().byUid.values()) {
            if (cam != except && ip.equals(cam.ip)) {
                return true;
            }
        }
        return false;
    }

    private static Cameras load() {
        JSONObject seed = JSON.parseObject(readSeed(), Feature.OrderedField);
        Cameras c = new Cameras();
        JSONObject lan = seed.getJSONObject("lan");
        if (lan != null) {
            c.subnet = lan.getString("subnet");
            c.netmask = lan.getString("netmask");
            c.gateway = lan.getString("gateway");
            c.dns = lan.getString("dns");
            c.ssid = lan.getString("ssid");
        }
        JSONObject ap = seed.getJSONObject("ap");
        if (ap != null) {
            c.apIp = ap.getString("ip");
            c.apPort = ap.getIntValue("port");
            c.setupUser = ap.getString("setupUser");
        }
        if (seed.getJSONArray("wifi") != null) {
            c.wifi.addAll(seed.getJSONArray("wifi"));
        }
        int days = seed.containsKey("recordDays") ? seed.getIntValue("recordDays") : 3;
        long since = System.currentTimeMillis() - days * 86400000L;
        JSONArray cams = seed.getJSONArray("cameras");
        for (int i = 0; i < cams.size(); i++) {
            Camera cam = new Camera(cams.getJSONObject(i), since);
            if (cam.netmask == null) {
                cam.netmask = c.netmask;
                cam.gateway = c.gateway;
                cam.dns = c.dns;
            }
            if (cam.onLan) {
                cam.ssid = c.ssid;
            }
            c.byUid.put(cam.uid, cam);
        }
        return c;
    }

    private static String readSeed() {
        try (InputStream in = open()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the camera seed " + SEED, e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = Cameras.class.getResourceAsStream(SEED);
        if (in == null) {
            in = Thread.currentThread().getContextClassLoader() == null ? null
                    : Thread.currentThread().getContextClassLoader().getResourceAsStream(SEED.substring(1));
        }
        if (in == null) {
            // running from the source tree without the resource on the class path
            File f = new File("stubs" + SEED);
            if (f.exists()) {
                in = new FileInputStream(f);
            }
        }
        if (in == null) {
            throw new IOException("not found");
        }
        return in;
    }
}
