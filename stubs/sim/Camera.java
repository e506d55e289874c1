// Stand-in for the camera SDK's far end: one simulated camera (or DVR) with its state.
package sim;

import com.Player.Source.TVideoFile;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A camera of the simulated home, built from the seed (stubs/sim/cameras.json). Its answers are
 * computed from the fields below: the config store it keeps per (operation, channel), its
 * recordings (derived from its record mode and the time), its PTZ position and its talk state.
 * The SDK stand-in (DeviceClient, StreamPlayer, VideoSearchClient) talks to it; tests and the
 * cloud stand-in may read and change it.
 */
public class Camera {
    /** alarm kinds the app knows, by the name used in the multi-channel alarm command */
    static final String[] ALARM_NAMES = {"Motion", "Human", "FaceCapture", "Vehicle", "Flame", "VideoBlind",
            "VideoLose", "TripWire", "Helmet", "Ebike", "SmartTrack"};
    /** the alarm_event code of each name above, as the app's alarm lists label them (1 is device offline) */
    static final int[] ALARM_CODES = {3, 10, 11, 12, 15, 5, 4, 13, 17, 26, 38};

    public final String uid;
    public String name;
    public String model;
    public int vendorId;
    /** 1 = camera, 2 = DVR/NVR */
    public int devType;
    public String mac;
    /** LAN address; empty until the camera has joined a network */
    public String ip;
    public int port;
    public String netmask;
    public String gateway;
    public String dns;
    public String user;
    public String password;
    public int channels;
    /** firmware version number (usDevVerNo), e.g. 545 = V5.4.5 */
    public int usDevVerNo;
    /** the newest firmware the vendor publishes for this model */
    public int latestVerNo;
    /** connected to the cloud: reachable by uid */
    public volatile boolean online;
    /** on the phone's LAN: found by LAN search, reachable by ip:port */
    public volatile boolean onLan;
    /** in set-up mode: answers on its own hotspot (Cameras.apIp:apPort) only */
    public volatile boolean apMode;
    /** how long it takes to answer a LAN search, ms */
    public int lanReplyMs;
    /** continuous, motion or none */
    public String record;
    /** capability profile from the seed: ptz, lamp, privacy, alerter, talk, streams, alarms, ... */
    public final JSONObject features;
    /** the Wi-Fi it joined */
    public String ssid;
    public String wifiPassword;
    /** set by a test to make the camera refuse a talk session (code 108) */
    public volatile boolean talkBusy;
    /** the camera is calling the app (doorbell pressed) */
    public volatile boolean ringing;
    /** times it restarted (reboot command, firmware update) */
    public int reboots;
    public long bootTime = System.currentTimeMillis();

    /** what the phone sent during a video call */
    public int videoFramesReceived;
    public int keyFramesReceived;
    public long videoBytesReceived;
    public long audioBytesReceived;
    /** the call's stream switches: 0 video, 1 talk */
    public final int[] callStreams = {1, 1};
    /** per channel, the alarm sound fetched from the address the app set (none: the built-in one) */
    public final Map<Integer, byte[]> alarmSounds = new HashMap<>();
    /** transparent data the app sent ("type json") */
    public final List<String> transData = new ArrayList<>();

    final Map<String, JSONObject> config = new HashMap<>();
    final List<long[]> manualRecords = new ArrayList<>();
    /** the alarm files recorded on events: {channel, start, end, event} */
    final List<long[]> eventRecords = new ArrayList<>();
    final long[] manualStart;
    long recordSince;
    private String token;
    private boolean tokenClaimed;
    private Object talkOwner;
    private final List<String> log = new ArrayList<>();
    /** lines dropped from the front of the log */
    private int logBase;
    /** per channel: pan (deg*10), tilt (deg*10), zoom (x10), focus, iris */
    final int[][] ptz;
    /** per channel: the running PTZ command, its speed and since when (uptime ms) */
    final int[][] ptzMotion;
    final long[] ptzSince;
    /** PTZ presets by "channel:slot": the saved {pan, tilt, zoom, focus, iris} */
    public final Map<String, int[]> presets = new HashMap<>();

    Camera(JSONObject seed, long recordSince) {
        uid = seed.getString("uid");
        name = seed.getString("name");
        model = seed.getString("model");
        vendorId = seed.getIntValue("vendorId");
        devType = seed.containsKey("devType") ? seed.getIntValue("devType") : 1;
        mac = seed.getString("mac");
        ip = seed.getString("ip") == null ? "" : seed.getString("ip");
        port = seed.getIntValue("port");
        user = seed.getString("user");
        password = seed.getString("password") == null ? "" : seed.getString("password");
        channels = Math.max(1, seed.getIntValue("channels"));
        usDevVerNo = seed.getIntValue("firmware");
        latestVerNo = Math.max(usDevVerNo, seed.getIntValue("latestFirmware"));
        online = seed.getBooleanValue("online");
        onLan = seed.getBooleanValue("onLan");
        apMode = seed.getBooleanValue("apMode");
        lanReplyMs = seed.getIntValue("lanReplyMs");
        record = seed.getString("record") == null ? "none" : seed.getString("record");
        features = seed.getJSONObject("features") == null ? new JSONObject() : seed.getJSONObject("features");
        this.recordSince = recordSince;
        ptz = new int[channels][];
        ptzMotion = new int[channels][2];
        ptzSince = new long[channels];
        manualStart = new long[channels];
        for (int ch = 0; ch < channels; ch++) {
            ptz[ch] = new int[]{0, 0, 10, 50, 50};
        }
        log("boot " + model + " " + version());
    }

    /** "V5.4.5" for 545 */
    public String version() {
        return versionName(usDevVerNo);
    }

    static String versionName(int no) {
        return "V" + (no / 100) + "." + (no / 10 % 10) + "." + (no % 10);
    }

    public boolean has(String feature) {
        return features.getBooleanValue(feature);
    }

    /** the alarm kinds its detector supports */
    public List<String> alarms() {
        List<String> out = new ArrayList<>();
        JSONArray a = features.getJSONArray("alarms");
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getString(i));
            }
        }
        return out;
    }

    /** the stream types (0 main, 1 sub, 2 third) it serves */
    public int streamCount() {
        int n = features.getIntValue("streams");
        return n <= 0 ? 1 : Math.min(n, 3);
    }

    /** 0 when user and password are right, -101 for an unknown user, -102 for a wrong password. */
    public int checkLogin(String loginUser, String loginPassword, boolean viaHotspot) {
        // the Cameras lock is never taken while holding a camera's lock
        String setupUser = Cameras.setupUser();
        synchronized (this) {
            return checkLogin(loginUser, loginPassword, viaHotspot, setupUser);
        }
    }

    private int checkLogin(String loginUser, String loginPassword, boolean viaHotspot, String setupUser) {
        boolean userOk = user.equals(loginUser)
                || (viaHotspot && apMode && setupUser.equals(loginUser));
        if (!userOk) {
            log("login refused: user " + loginUser);
            return -101;
        }
        if (!password.equals(loginPassword == null ? "" : loginPassword)) {
            log("login refused: wrong password for " + loginUser);
            return -102;
        }
        return 0;
    }

    /** The token it was set up with (the Random of the Wi-Fi command), null before set-up. */
    public synchronized String token() {
        return token;
    }

    /**
     * The Wi-Fi set-up (over the hotspot, BLE or a QR code): the camera joins the network, comes
     * online and keeps the token so the cloud can bind it (Cameras.claimToken).
     */
    public void bringOnline(String ssid, String wifiPassword, String token) {
        // the Cameras lock is never taken while holding a camera's lock
        String lan = Cameras.lanSsid();
        String mask = Cameras.lanNetmask();
        String gw = Cameras.lanGateway();
        String free = (ip == null || ip.isEmpty()) ? Cameras.freeAddress() : ip;
        synchronized (this) {
            join(ssid, wifiPassword, token, lan, mask, gw, free);
        }
    }

    private void join(String ssid, String wifiPassword, String token, String lan, String mask, String gw, String free) {
        this.ssid = ssid;
        this.wifiPassword = wifiPassword;
        this.token = token;
        this.tokenClaimed = false;
        boolean wasAp = apMode;
        apMode = false;
        online = true;
        if (ssid != null && ssid.equals(lan)) {
            onLan = true;
            if (ip == null || ip.isEmpty()) {
                ip = free;
            }
            netmask = mask;
            gateway = gw;
        } else {
            // another network: reachable through the cloud only
            onLan = false;
        }
        log((wasAp ? "set-up done, " : "wifi changed, ") + "joined " + ssid + (onLan ? " as " + ip : ""));
    }

    synchronized boolean claim(String given) {
        if (token == null || tokenClaimed) {
            return false;
        }
        tokenClaimed = true;
        log("bound to the cloud with token " + given);
        return true;
    }

    synchronized String pendingToken() {
        return tokenClaimed ? null : token;
    }

    /** Puts the camera back into set-up mode, as its reset button does. */
    public synchronized void factoryReset() {
        apMode = true;
        online = false;
        onLan = false;
        ssid = null;
        wifiPassword = null;
        token = null;
        config.clear();
        log("factory reset");
    }

    // ---- talk and calls ----

    /** Opens a talk session for the owner; false when another one (or talkBusy) holds it. */
    public synchronized boolean openTalk(Object owner) {
        if (talkBusy && talkOwner != owner) {
            log("talk refused: busy");
            return false;
        }
        talkBusy = true;
        talkOwner = owner;
        ringing = false;
        callStreams[0] = 1;
        callStreams[1] = 1;
        log("talk opened");
        return true;
    }

    public synchronized void closeTalk(Object owner) {
        if (talkOwner == owner && talkOwner != null) {
            talkOwner = null;
            talkBusy = false;
            log("talk closed");
        }
    }

    public synchronized boolean talkOwnedBy(Object owner) {
        return talkOwner != null && talkOwner == owner;
    }

    /** The doorbell: the camera calls the app. */
    public void ring(int channel) {
        synchronized (this) {
            ringing = true;
            log("calling on channel " + channel);
        }
        push(channel, 1);
    }

    /** The visitor hangs up: tells the app's open sessions (Operation 113, call_signal 2). */
    public void hangUp(int channel) {
        synchronized (this) {
            ringing = false;
            talkBusy = false;
            talkOwner = null;
            log("hung up on channel " + channel);
        }
        push(channel, 2);
    }

    private void push(int channel, int callSignal) {
        JSONObject value = new JSONObject(true);
        value.put("Signal", channel);
        value.put("call_signal", callSignal);
        JSONObject msg = new JSONObject(true);
        msg.put("Operation", 113);
        msg.put("Value", value);
        app.stream.manager.StreamManager.pushFromDevice(uid, msg.toJSONString());
    }

    /** Transparent data from the app (DeviceManager.sendTransData). Returns 0, or -1 if not understood. */
    public int receiveTransData(int type, String json) {
        JSONObject o;
        try {
            o = JSONObject.parseObject(json);
        } catch (RuntimeException e) {
            return -1;
        }
        if (o == null) {
            return -1;
        }
        synchronized (this) {
            transData.add(type + " " + json);
            int cmd = o.getIntValue("cmd");
            int op = o.getIntValue("op");
            if (cmd == 4 && op == 2) {
                ringing = false;
                JSONObject param = o.getJSONObject("param");
                log("call rejected by " + (param == null ? "?" : param.getString("user")));
            } else {
                log("trans data " + type + ": " + json);
            }
        }
        return 0;
    }

    // ---- PTZ ----

    /**
     * Starts (or stops, cmd 0) a pan/tilt/zoom/focus/iris movement at uptime now; the preset
     * commands take the slot in place of the speed: 15 saves the position to it, 39 goes to it,
     * 16 deletes it.
     */
    public synchronized void ptzCommand(int channel, int cmd, int speed, long now) {
        int ch = clampChannel(channel);
        settlePtz(ch, now);
        if (cmd == 15 || cmd == 16 || cmd == 39) {
            String slot = ch + ":" + speed;
            int[] saved = presets.get(slot);
            if (cmd == 15) {
                presets.put(slot, ptz[ch].clone());
            } else if (cmd == 16) {
                presets.remove(slot);
            } else if (saved != null) {
                ptzMotion[ch][0] = 0;
                ptz[ch] = saved.clone();
            }
            log("ptz ch" + ch + " preset " + speed + (cmd == 15 ? " saved" : cmd == 16 ? " deleted"
                    : saved != null ? " reached" : " not set"));
            return;
        }
        ptzMotion[ch][0] = cmd;
        ptzMotion[ch][1] = Math.max(1, Math.min(10, speed));
        ptzSince[ch] = now;
        log("ptz ch" + ch + " cmd " + cmd + " speed " + speed);
    }

    /** {pan, tilt, zoom, focus, iris} at uptime now: pan and tilt in tenths of a degree, zoom x10. */
    public synchronized int[] ptzPosition(int channel, long now) {
        int ch = clampChannel(channel);
        settlePtz(ch, now);
        return ptz[ch].clone();
    }

    private void settlePtz(int ch, long now) {
        int cmd = ptzMotion[ch][0];
        long dt = now - ptzSince[ch];
        ptzSince[ch] = now;
        if (cmd == 0 || dt <= 0) {
            return;
        }
        // speed 1..10 moves 6..60 degrees (or zoom/focus/iris steps) a second
        int step = (int) (dt * ptzMotion[ch][1] * 60 / 1000);
        int[] p = ptz[ch];
        int dPan = 0;
        int dTilt = 0;
        switch (cmd) {
            case 9: dTilt = 1; break;
            case 10: dTilt = -1; break;
            case 11: dPan = -1; break;
            case 12: dPan = 1; break;
            case 35: dTilt = 1; dPan = -1; break;
            case 36: dTilt = 1; dPan = 1; break;
            case 37: dTilt = -1; dPan = -1; break;
            case 38: dTilt = -1; dPan = 1; break;
            case 5: p[2] = Math.min(100, p[2] + step / 6); break;
            case 6: p[2] = Math.max(10, p[2] - step / 6); break;
            case 7: p[3] = Math.min(100, p[3] + step / 6); break;
            case 8: p[3] = Math.max(0, p[3] - step / 6); break;
            case 13: p[4] = Math.min(100, p[4] + step / 6); break;
            case 14: p[4] = Math.max(0, p[4] - step / 6); break;
            default: break;
        }
        p[0] = Math.floorMod(p[0] + dPan * step, 3600);
        p[1] = Math.max(-150, Math.min(900, p[1] + dTilt * step));
    }

    int clampChannel(int channel) {
        return channel < 0 || channel >= channels ? 0 : channel;
    }

    // ---- recordings ----

    /** Starts or stops a manual recording on the channel (the player's setRecorder). */
    public synchronized void manualRecord(int channel, boolean on, long nowMillis) {
        int ch = clampChannel(channel);
        if (on && manualStart[ch] == 0) {
            manualStart[ch] = nowMillis;
            log("manual record ch" + ch + " started");
        } else if (!on && manualStart[ch] != 0) {
            manualRecords.add(new long[]{ch, manualStart[ch], nowMillis});
            manualStart[ch] = 0;
            log("manual record ch" + ch + " stopped");
        }
    }

    /**
     * Records an alarm of the event on the channel, as a camera recording on events does: the ten
     * seconds it kept up to the alarm at now become an alarm file. Returns its {start, end}.
     */
    public synchronized long[] recordEvent(int channel, int event, long nowMillis) {
        long end = nowMillis / 1000 * 1000;
        eventRecords.add(new long[]{clampChannel(channel), end - 10_000, end, event});
        log("alarm record ch" + clampChannel(channel));
        return new long[]{end - 10_000, end};
    }

    /** Formats the card: the recordings so far are gone, recording goes on from now. */
    public synchronized void formatCard() {
        recordSince = System.currentTimeMillis();
        manualRecords.clear();
        eventRecords.clear();
        for (int ch = 0; ch < channels; ch++) {
            if (manualStart[ch] != 0) {
                manualStart[ch] = recordSince;
            }
        }
        log("card formatted");
    }

    /**
     * The record files of the channel that overlap [from, to), clipped to it and sorted. Files
     * exist from the seed's record window up to now: 30-minute files when recording
     * continuously, short alarm files (about 45% of the hours) when recording on motion, plus
     * manual recordings and the alarms recorded with recordEvent.
     */
    public synchronized List<TVideoFile> recordings(int channel, long from, long to) {
        List<TVideoFile> out = new ArrayList<>();
        if (channel < 0 || channel >= channels || !has("storage") || to <= from) {
            return out;
        }
        long now = System.currentTimeMillis();
        long lo = Math.max(from, recordSince);
        long hi = Math.min(to, now);
        if ("continuous".equals(record)) {
            long slot = 30 * 60 * 1000L;
            for (long s = lo - Math.floorMod(lo, slot); s < hi; s += slot) {
                add(out, channel, Math.max(s, recordSince), Math.min(s + slot, now), from, to, TVideoFile.MODE_SCHEDULE, 0);
            }
        }
        if ("motion".equals(record)) {
            List<String> kinds = alarms();
            long hour = 3600 * 1000L;
            for (long h = lo - Math.floorMod(lo, hour) - hour; h < hi; h += hour) {
                long r = mix(uid.hashCode() * 31L + channel, h / hour);
                if (Math.floorMod(r, 100) >= 45 || kinds.isEmpty()) {
                    continue;
                }
                long start = h + Math.floorMod(r >> 8, 3300) * 1000L;
                long end = start + (30 + Math.floorMod(r >> 20, 90)) * 1000L;
                if (start < recordSince || end > now) {
                    continue;
                }
                String kind = kinds.get((int) Math.floorMod(r >> 32, kinds.size()));
                add(out, channel, start, end, from, to, TVideoFile.MODE_ALARM, alarmCode(kind));
            }
        }
        for (long[] m : manualRecords) {
            if (m[0] == channel) {
                add(out, channel, m[1], m[2], from, to, TVideoFile.MODE_MANUAL, 0);
            }
        }
        if (manualStart[channel] != 0) {
            add(out, channel, manualStart[channel], now, from, to, TVideoFile.MODE_MANUAL, 0);
        }
        for (long[] e : eventRecords) {
            if (e[0] == channel) {
                add(out, channel, e[1], e[2], from, to, TVideoFile.MODE_ALARM, (int) e[3]);
            }
        }
        Collections.sort(out, (a, b) -> Long.compare(a.startMillis(), b.startMillis()));
        return out;
    }

    private void add(List<TVideoFile> out, int channel, long start, long end, long from, long to, int mode, int event) {
        long s = Math.max(start, from);
        long e = Math.min(end, to);
        if (e - s < 1000) {
            return;
        }
        TVideoFile f = new TVideoFile();
        f.setStart(s);
        f.setEnd(e);
        f.iCreateMode = mode;
        f.iAlarmEvent = event;
        f.iChannel = channel;
        // about 1 Mbit/s on the main stream
        f.iFileSize = (int) Math.min(Integer.MAX_VALUE, (e - s) / 1000 * 128 * 1024);
        out.add(f);
    }

    static int alarmCode(String name) {
        for (int i = 0; i < ALARM_NAMES.length; i++) {
            if (ALARM_NAMES[i].equals(name)) {
                return ALARM_CODES[i];
            }
        }
        return 3;
    }

    /** The hue (0-359) of the channel's picture, in live view and in alarm snapshots alike. */
    public int hue(int channel) {
        return Math.floorMod(uid.hashCode() + channel * 47, 360);
    }

    /** A JPEG picture of the channel, as the camera uploads with an alarm: a 320x180 frame in the channel's colour. */
    public byte[] snapshot(int channel) {
        BufferedImage shot = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = shot.createGraphics();
        g.setColor(Color.getHSBColor(hue(channel) / 360f, 0.45f, 0.5f));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(shot, "jpg", jpeg);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return jpeg.toByteArray();
    }

    static long mix(long a, long b) {
        long z = a * 0x9E3779B97F4A7C15L + b;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    // ---- config and commands ----

    /** True while privacy mode (command 117) hides the channel's picture. */
    public synchronized boolean privacyOn(int channel) {
        JSONObject v = config.get(117 + ":" + clampChannel(channel));
        return v != null && v.getIntValue("Enable") == 1;
    }

    /** The stored value of a command for a channel, null when never set. */
    public synchronized JSONObject stored(int operation, int channel) {
        JSONObject v = config.get(operation + ":" + channel);
        return v == null ? null : (JSONObject) v.clone();
    }

    /** Runs a custom JSON command (protocol 0x10203); null when the request is not JSON. */
    public String command(String json, int defaultChannel) {
        return DeviceCommands.handle(this, json, defaultChannel);
    }

    // ---- log ----

    public synchronized void log(String line) {
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        log.add(stamp + " [" + uid + "] " + line);
        if (log.size() > 2000) {
            log.remove(0);
            logBase++;
        }
    }

    /** The log lines written since line number from (counted since boot; the log keeps 2000). */
    public synchronized List<String> logLines(int from) {
        int i = Math.max(0, from - logBase);
        if (i >= log.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(log.subList(i, log.size()));
    }

    /** The number of lines written since boot. */
    public synchronized int logSize() {
        return logBase + log.size();
    }

    @Override
    public String toString() {
        return uid + " '" + name + "' " + (ip == null || ip.isEmpty() ? "-" : ip) + ":" + port
                + (online ? " online" : "") + (onLan ? " lan" : "") + (apMode ? " ap" : "");
    }
}
