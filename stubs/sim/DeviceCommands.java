// Stand-in for the camera SDK's far end: how a simulated camera answers custom JSON commands.
package sim;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * The custom command protocol (0x10203): a request {"Operation":n,"Request_Type":0 get|1 set,
 * "Value":{...},["Channel":c]} gets {"Operation":n,"Request_Type":t,"Result":1|-1,"Value":{...}}.
 * A get returns the camera's stored value for (operation, channel) or, before any set, a default
 * computed from the camera's profile; a set validates and deep-merges the value into the store.
 * Operations the camera's profile lacks answer Result -1. Operations this class does not know
 * are kept as a plain store per channel.
 *
 * Known operations: 3 network, 4 Wi-Fi (joins the network, see Camera.bringOnline), 11 restart,
 * 13 image, 21/22 firmware check/update, 106 record plan, 109 abilities (read only), 110 light
 * settings, 112 multi-channel alarm (partial sets merge), 114 light switch, 116 alarm audio,
 * 117 privacy, 118 alerter, 122 image crop, 126 RTMP; proposed numbers for the app's commands
 * whose number the app does not show: 119 double screen, 120 screen-off time, 121 call-user
 * groups, 123 storage, 124 Wi-Fi scan list.
 */
public final class DeviceCommands {
    public static final int NET = 3;
    public static final int WIFI = 4;
    public static final int RESTART = 11;
    public static final int IMAGE = 13;
    public static final int VERSION_CHECK = 21;
    public static final int VERSION_UPDATE = 22;
    public static final int RECORD_PLAN = 106;
    public static final int ABILITY = 109;
    public static final int LIGHT = 110;
    public static final int ALARM = 112;
    public static final int LIGHT_SWITCH = 114;
    public static final int ALARM_AUDIO = 116;
    public static final int PRIVACY = 117;
    public static final int ALERTER = 118;
    public static final int DOUBLE_SCREEN = 119;
    public static final int CLOSE_SCREEN = 120;
    public static final int CALL_USERS = 121;
    public static final int SHRINK = 122;
    public static final int STORAGE = 123;
    public static final int WIFI_LIST = 124;
    public static final int RTMP = 126;

    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private DeviceCommands() {
    }

    /** The reply JSON, or null when the request is not a JSON object. */
    static String handle(Camera cam, String json, int defaultChannel) {
        JSONObject req;
        try {
            req = JSON.parseObject(json == null ? "" : json.trim(), Feature.OrderedField);
        } catch (RuntimeException e) {
            return null;
        }
        if (req == null || key(req, "Operation") == null) {
            return null;
        }
        int op = intOf(req, "Operation");
        int type = intOf(req, "Request_Type");
        Object v = req.get(key(req, "Value") == null ? "Value" : key(req, "Value"));
        JSONObject value = v instanceof JSONObject ? (JSONObject) v : new JSONObject(true);
        int ch = channelOf(req, value, defaultChannel);
        if (ch < 0 || ch >= cam.channels) {
            cam.log("op " + op + " refused: no channel " + ch);
            return reply(op, type, -1, null, req);
        }
        if (!supported(cam, op)) {
            cam.log("op " + op + " refused: not supported");
            return reply(op, type, -1, null, req);
        }
        Result c = configOp(cam, op, type, value);
        if (c != null) {
            cam.log("op " + op + (type == 1 ? " set" : " get") + (c.ok ? " ok" : " refused"));
            return reply(op, type, c.ok ? 1 : -1, c.value, req);
        }
        Result r = type == 1 ? set(cam, op, ch, value) : get(cam, op, ch, value);
        cam.log("op " + op + (type == 1 ? " set" : " get") + " ch" + ch + (r.ok ? " ok" : " refused"));
        return reply(op, type, r.ok ? 1 : -1, r.value, req);
    }

    private static final class Result {
        final boolean ok;
        final JSONObject value;

        Result(boolean ok, JSONObject value) {
            this.ok = ok;
            this.value = value;
        }
    }

    private static String reply(int op, int type, int result, JSONObject value, JSONObject req) {
        JSONObject out = new JSONObject(true);
        out.put("Operation", op);
        out.put("Request_Type", type);
        out.put("Result", result);
        if (key(req, "Channel") != null) {
            out.put("Channel", req.get(key(req, "Channel")));
        }
        if (value != null) {
            out.put("Value", value);
        }
        return out.toJSONString();
    }

    /** The request's channel: Value's Channel/channel, then "Channel" beside Value, else the default. */
    static int channelOf(JSONObject req, JSONObject value, int defaultChannel) {
        if (key(value, "Channel") != null && value.get(key(value, "Channel")) != null) {
            return intOf(value, "Channel");
        }
        if (key(req, "Channel") != null && req.get(key(req, "Channel")) != null) {
            return intOf(req, "Channel");
        }
        return Math.max(0, defaultChannel);
    }

    /** The object's key equal to name ignoring case (serializers differ in capitals), or null. */
    static String key(JSONObject o, String name) {
        if (o.containsKey(name)) {
            return name;
        }
        for (String k : o.keySet()) {
            if (k.equalsIgnoreCase(name)) {
                return k;
            }
        }
        return null;
    }

    static String strOf(JSONObject o, String name) {
        String k = key(o, name);
        return k == null ? null : o.getString(k);
    }

    static int intOf(JSONObject o, String name) {
        String k = key(o, name);
        return k == null ? 0 : o.getIntValue(k);
    }

    private static boolean supported(Camera cam, int op) {
        switch (op) {
            case LIGHT:
            case LIGHT_SWITCH:
                return cam.has("lamp");
            case PRIVACY:
                return cam.has("privacy");
            case ALERTER:
                return cam.has("alerter");
            case SHRINK:
                return cam.has("shrink");
            case RTMP:
                return cam.has("rtmp");
            case STORAGE:
            case RECORD_PLAN:
            case ALARM_AUDIO:
                return cam.has("storage") || op == ALARM_AUDIO;
            case WIFI:
            case WIFI_LIST:
                return cam.has("wifi");
            case CALL_USERS:
            case CLOSE_SCREEN:
                return cam.has("call");
            case DOUBLE_SCREEN:
                return cam.features.getIntValue("eyes") == 2;
            case ALARM:
                return !cam.alarms().isEmpty();
            default:
                return true;
        }
    }

    // ---- get ----

    private static Result get(Camera cam, int op, int ch, JSONObject request) {
        switch (op) {
            case ABILITY:
                return new Result(true, ability(cam));
            case NET:
                return new Result(true, network(cam));
            case WIFI: {
                JSONObject v = new JSONObject(true);
                v.put("Wifi_Ssid", cam.ssid == null ? "" : cam.ssid);
                v.put("Wifi_Pwd", "");
                v.put("Random", "");
                return new Result(true, v);
            }
            case WIFI_LIST:
                return new Result(true, wifiList(cam));
            case VERSION_CHECK: {
                JSONObject v = new JSONObject(true);
                v.put("ota_type", request.containsKey("ota_type") ? request.getIntValue("ota_type") : 1);
                v.put("upgrade", cam.latestVerNo > cam.usDevVerNo ? 1 : 0);
                v.put("cur_version", cam.version());
                v.put("new_version", Camera.versionName(cam.latestVerNo));
                v.put("reserved", "");
                return new Result(true, v);
            }
            case RESTART: {
                JSONObject v = new JSONObject(true);
                v.put("Child", request.containsKey("Child") ? request.getIntValue("Child") : 1);
                v.put("Reboots", cam.reboots);
                v.put("Uptime", (System.currentTimeMillis() - cam.bootTime) / 1000);
                return new Result(true, v);
            }
            case STORAGE:
                return new Result(true, storage(cam, ch));
            default:
                return new Result(true, current(cam, op, ch));
        }
    }

    /** The stored value merged over the profile's default. */
    private static JSONObject current(Camera cam, int op, int ch) {
        JSONObject v = defaults(cam, op, ch);
        synchronized (cam) {
            JSONObject stored = cam.config.get(op + ":" + ch);
            if (stored != null) {
                merge(v, (JSONObject) stored.clone());
            }
        }
        return v;
    }

    // ---- set ----

    private static Result set(Camera cam, int op, int ch, JSONObject value) {
        switch (op) {
            case ABILITY:
            case VERSION_CHECK:
            case WIFI_LIST:
                return new Result(false, null);
            case NET:
                return setNetwork(cam, value);
            case WIFI: {
                String ssid = strOf(value, "Wifi_Ssid");
                String pwd = strOf(value, "Wifi_Pwd") == null ? "" : strOf(value, "Wifi_Pwd");
                if (ssid == null || ssid.isEmpty() || (!pwd.isEmpty() && pwd.length() < 8)) {
                    return new Result(false, value);
                }
                cam.bringOnline(ssid, pwd, strOf(value, "Random"));
                return new Result(true, value);
            }
            case RESTART: {
                synchronized (cam) {
                    cam.reboots++;
                    cam.bootTime = System.currentTimeMillis();
                }
                cam.log("restart");
                JSONObject v = new JSONObject(true);
                v.put("Child", value.containsKey("Child") ? value.getIntValue("Child") : 1);
                return new Result(true, v);
            }
            case VERSION_UPDATE: {
                JSONObject v = new JSONObject(true);
                v.put("ota_type", value.containsKey("ota_type") ? value.getIntValue("ota_type") : 1);
                synchronized (cam) {
                    if (cam.latestVerNo <= cam.usDevVerNo) {
                        return new Result(false, v);
                    }
                    cam.usDevVerNo = cam.latestVerNo;
                    cam.reboots++;
                    cam.bootTime = System.currentTimeMillis();
                }
                cam.log("firmware updated to " + cam.version());
                v.put("ugid", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                return new Result(true, v);
            }
            case ALARM_AUDIO:
                return setAlarmAudio(cam, ch, value);
            case STORAGE:
                // Child 2 formats the card; the settings sent with it stay as they were
                if (intOf(value, "Child") == 2) {
                    cam.formatCard();
                    return new Result(true, storage(cam, ch));
                }
                break;
            default:
                break;
        }
        JSONObject merged = current(cam, op, ch);
        int state = merged.getIntValue("State");
        merge(merged, value);
        if (op == DOUBLE_SCREEN) { // the camera's own: its lenses need correcting (2) until a correction (Type 1)
            merged.put("State", intOf(value, "Type") == 1 ? 1 : state);
        }
        String error = validate(cam, op, merged);
        if (error != null) {
            cam.log("op " + op + " invalid: " + error);
            return new Result(false, merged);
        }
        synchronized (cam) {
            cam.config.put(op + ":" + ch, merged);
        }
        // a set of the alarm settings answers without a value (plain success)
        return new Result(true, op == ALARM ? null : merged);
    }

    /**
     * Op 116: default_type 1 goes back to the built-in sound; 2 fetches the file at file_url (over
     * HTTP), which must hold file_len bytes, and sounds it on alarm from then on.
     */
    private static Result setAlarmAudio(Camera cam, int ch, JSONObject value) {
        JSONObject merged = defaults(cam, ALARM_AUDIO, ch);
        merge(merged, value);
        String error = validate(cam, ALARM_AUDIO, merged);
        byte[] sound = null;
        if (error == null && merged.getIntValue("default_type") == 2) {
            try (java.io.InputStream in = new java.net.URL(merged.getString("file_url")).openStream()) {
                sound = in.readAllBytes();
            } catch (java.io.IOException e) {
                error = "file_url not fetched: " + e.getMessage();
            }
            error = error == null && sound.length != merged.getLongValue("file_len") ? "file_len " + sound.length : error;
        }
        if (error != null) {
            cam.log("op " + ALARM_AUDIO + " invalid: " + error);
            return new Result(false, merged);
        }
        synchronized (cam) {
            cam.config.put(ALARM_AUDIO + ":" + ch, merged);
            cam.alarmSounds.remove(ch);
            if (sound != null) {
                cam.alarmSounds.put(ch, sound);
            }
        }
        return new Result(true, merged);
    }

    private static String validate(Camera cam, int op, JSONObject v) {
        switch (op) {
            case LIGHT: {
                int delay = v.getIntValue("close_delay");
                if (delay < 60 || delay > 1800) {
                    return "close_delay " + delay + " not in 60..1800";
                }
                int b = v.getIntValue("LightBrightness");
                return b < 0 || b > 100 ? "LightBrightness " + b : null;
            }
            case LIGHT_SWITCH:
                return oneOrTwo(v, "LampState");
            case PRIVACY:
            case ALERTER:
                return oneOrTwo(v, "Enable");
            case SHRINK:
                return oneOrTwo(v, "enable");
            case ALARM_AUDIO: {
                int type = v.getIntValue("default_type");
                if (type != 1 && type != 2) {
                    return "default_type " + type;
                }
                if (type == 2 && (isEmpty(v.getString("file_url")) || v.getIntValue("file_len") <= 0)) {
                    return "audio file missing";
                }
                JSONObject audio = v.getJSONObject("alarm_audio");
                return audio != null && audio.getIntValue("audio_sample") != 8000 ? "audio_sample must be 8000" : null;
            }
            case ALARM: {
                List<String> kinds = cam.alarms();
                for (String key : v.keySet()) {
                    if (!key.equalsIgnoreCase("Channel") && !containsIgnoreCase(kinds, key)) {
                        return "no detector " + key;
                    }
                    Object o = v.get(key);
                    if (o instanceof JSONObject && ((JSONObject) o).containsKey("Level")) {
                        int level = ((JSONObject) o).getIntValue("Level");
                        if (level < 0 || level > 6) {
                            return key + ".Level " + level;
                        }
                    }
                }
                return null;
            }
            case RTMP: {
                JSONArray list = v.getJSONArray("rtmp");
                int slots = RTMP_SLOTS;
                if (list == null) {
                    return "no rtmp list";
                }
                for (int i = 0; i < list.size(); i++) {
                    JSONObject a = list.getJSONObject(i);
                    String url = a.getString("url");
                    if (a.getIntValue("serial") < 1 || a.getIntValue("serial") > slots) {
                        return "serial " + a.getIntValue("serial");
                    }
                    if (!isEmpty(url) && !url.startsWith("rtmp://") && !url.startsWith("rtmps://")) {
                        return "url " + url;
                    }
                    int stream = a.getIntValue("stream");
                    if (stream < 1 || stream > cam.streamCount()) {
                        return "stream " + stream;
                    }
                }
                return null;
            }
            case CLOSE_SCREEN: {
                int t = v.getIntValue("time");
                return t == 60 || t == 120 || t == 180 || t == 240 || t == 300 || t == 65535 ? null : "time " + t;
            }
            case DOUBLE_SCREEN: {
                JSONArray seek = v.getJSONArray("Seek");
                if (seek != null) {
                    for (int i = 0; i < seek.size(); i++) {
                        if (seek.getIntValue(i) < 0 || seek.getIntValue(i) > 8192) {
                            return "Seek " + seek.getIntValue(i);
                        }
                    }
                }
                return oneOrTwo(v, "Enable");
            }
            default:
                return null;
        }
    }

    private static String oneOrTwo(JSONObject v, String key) {
        int e = v.getIntValue(key);
        return e == 1 || e == 2 ? null : key + " " + e;
    }

    private static Result setNetwork(Camera cam, JSONObject value) {
        JSONObject v = network(cam);
        merge(v, value);
        int dhcp = v.getIntValue("Net_DHCP");
        for (String k : new String[]{"Net_IPAddr", "Net_Netmask", "Net_Gateway", "DNS"}) {
            if (!IPV4.matcher(v.getString(k) == null ? "" : v.getString(k)).matches()) {
                return new Result(false, v);
            }
        }
        String newIp = v.getString("Net_IPAddr");
        if (dhcp == 0 && Cameras.addressTaken(newIp, cam)) {
            return new Result(false, v);
        }
        synchronized (cam) {
            if (dhcp == 0) {
                cam.ip = newIp;
                cam.netmask = v.getString("Net_Netmask");
                cam.gateway = v.getString("Net_Gateway");
            }
            cam.dns = v.getString("DNS");
            JSONObject keep = new JSONObject(true);
            keep.put("Net_DHCP", dhcp);
            keep.put("AlternateDNS", v.getString("AlternateDNS"));
            cam.config.put(NET + ":0", keep);
        }
        cam.log("network set: " + (dhcp == 1 ? "dhcp" : "static " + newIp));
        return new Result(true, network(cam));
    }

    // ---- computed values ----

    private static JSONObject network(Camera cam) {
        JSONObject v = new JSONObject(true);
        synchronized (cam) {
            JSONObject stored = cam.config.get(NET + ":0");
            v.put("Net_DHCP", stored == null ? 1 : stored.getIntValue("Net_DHCP"));
            v.put("Net_IPAddr", cam.ip == null ? "" : cam.ip);
            v.put("Net_Netmask", cam.netmask == null ? "" : cam.netmask);
            v.put("Net_Gateway", cam.gateway == null ? "" : cam.gateway);
            v.put("Net_Mac", cam.mac);
            v.put("DNS", cam.dns == null ? "" : cam.dns);
            v.put("AlternateDNS", stored == null || stored.getString("AlternateDNS") == null ? "8.8.8.8"
                    : stored.getString("AlternateDNS"));
        }
        return v;
    }

    private static JSONObject wifiList(Camera cam) {
        JSONArray seen = Cameras.wifiNetworks();
        JSONArray list = new JSONArray();
        for (int i = 0; i < seen.size(); i++) {
            JSONObject n = seen.getJSONObject(i);
            JSONObject w = new JSONObject(true);
            w.put("Ssid", n.getString("ssid"));
            // each camera sees the networks a little stronger or weaker
            int signal = n.getIntValue("signal") + (int) Math.floorMod(Camera.mix(cam.uid.hashCode(), i), 11) - 5;
            w.put("Rssi", Math.max(1, Math.min(100, signal)));
            w.put("Encrypt", "OPEN".equals(n.getString("encrypt")) ? 0 : 1);
            list.add(w);
        }
        JSONObject v = new JSONObject(true);
        v.put("CurSsid", cam.ssid == null ? "" : cam.ssid);
        v.put("Count", list.size());
        v.put("WifiList", list);
        return v;
    }

    private static JSONObject storage(Camera cam, int ch) {
        JSONObject v = current(cam, STORAGE, ch);
        // The card size is a fixed 32768 MB and Storage_State below is always 1, so every
        // simulated camera reports the same working card; a real camera reports the card it
        // actually holds.
        long sizeMb = 32 * 1024;
        long now = System.currentTimeMillis();
        long usedMb = 0;
        for (int c = 0; c < cam.channels; c++) {
            for (com.Player.Source.TVideoFile f : cam.recordings(c, 0, now)) {
                usedMb += f.iFileSize / (1024 * 1024);
            }
        }
        // 1: a card is in and working
        v.put("Storage_State", 1);
        v.put("Storage_Size", sizeMb);
        v.put("Storage_Remain", Math.max(0, sizeMb - usedMb));
        JSONArray disk = new JSONArray();
        JSONObject d = new JSONObject(true);
        d.put("Serial_No", 1);
        d.put("Storage_Size", sizeMb);
        d.put("Storage_Remain", Math.max(0, sizeMb - usedMb));
        disk.add(d);
        v.put("disk", disk);
        return v;
    }

    /** Op 109: what the camera can do, from its profile. */
    static JSONObject ability(Camera cam) {
        JSONObject v = new JSONObject(true);
        boolean lamp = cam.has("lamp");
        String talk = cam.features.getString("talk") == null ? "none" : cam.features.getString("talk");
        int streamsMask = (1 << cam.streamCount()) - 1;
        JSONArray streams = new JSONArray();
        JSONArray light = new JSONArray();
        JSONArray talkLocal = new JSONArray();
        JSONArray talkRadio = new JSONArray();
        JSONArray talkFront = new JSONArray();
        // a talk type is offered while the talk line is free (not held by another session)
        String line = cam.talkBusy ? "none" : talk;
        for (int c = 0; c < cam.channels; c++) {
            streams.add(streamsMask);
            light.add(lamp ? 1 : 0);
            talkLocal.add("local".equals(line) ? 1 : 0);
            talkRadio.add("radio".equals(line) ? 1 : 0);
            talkFront.add("front".equals(line) ? 1 : 0);
        }
        v.put("Dev_Type", cam.devType);
        v.put("Stream_support", streams);
        v.put("Ptz_Ctrl", cam.has("ptz") ? 1 : 2);
        v.put("Enable_Preset", cam.has("ptz") ? 1 : 0);
        v.put("Enable_MSwitch", lamp ? 1 : 0);
        v.put("Lamp_Light", lamp ? 1 : 0);
        v.put("Light_Conf", light);
        v.put("Enable_Privacy", cam.has("privacy") ? 1 : 0);
        v.put("EDetector", cam.has("alerter") ? 1 : 0);
        // a "classicAlarm" firmware offers only the single (motion) alarm settings screen
        v.put("Enable_Milti_Alarm", cam.alarms().isEmpty() || cam.has("classicAlarm") ? 0 : 1);
        v.put("Picture_Ctrl", 1);
        v.put("Enable_Inversion", 1);
        v.put("Enable_SuperDef", cam.streamCount() > 2 ? 1 : 0);
        v.put("Enable_Storage", cam.has("storage") ? 1 : 0);
        v.put("Plan", cam.has("storage") ? 1 : 0);
        v.put("Shrink_frame", cam.has("shrink") ? 1 : 0);
        v.put("Rtmp", cam.has("rtmp") ? 1 : 0);
        v.put("Enable_Audio", "none".equals(talk) ? 0 : 1);
        v.put("Talk_Local", talkLocal);
        v.put("Talk_Radio", talkRadio);
        v.put("Talk_Front_End", talkFront);
        v.put("Screen_talk", cam.has("call") ? 1 : 0);
        v.put("Remote", cam.has("remote") ? 1 : 0);
        v.put("EWireNet", cam.has("wired") ? 1 : 0);
        v.put("EWireLessNet", cam.has("wifi") ? 1 : 0);
        v.put("Enable_ApList", cam.has("wifi") ? 1 : 0);
        return v;
    }

    /** The RTMP slots a camera keeps: the five ("RTMP 1" to "RTMP 5") the app's screen offers. */
    static final int RTMP_SLOTS = 5;

    /** The value a camera has before anything was set, from its profile. */
    private static JSONObject defaults(Camera cam, int op, int ch) {
        JSONObject v = new JSONObject(true);
        switch (op) {
            case IMAGE:
                v.put("Channel", ch);
                v.put("PictureFlip", 0);
                v.put("Inversion", 0);
                v.put("Mirror", 0);
                v.put("IRCut", 0);
                v.put("AntiFlicker", 1);
                v.put("enable_time", 1);
                v.put("enable_name", 1);
                v.put("enable_correct", 0);
                break;
            case RECORD_PLAN: {
                boolean continuous = "continuous".equals(cam.record);
                JSONObject plan = new JSONObject(true);
                plan.put("packet_type", 0);
                plan.put("packet_time", 30);
                plan.put("packet_length", 0);
                plan.put("pre_record", 5);
                JSONArray weeks = new JSONArray();
                for (int d = 0; d < 7; d++) {
                    JSONObject slot = new JSONObject(true);
                    slot.put("start_time", 0);
                    slot.put("end_time", 86399);
                    slot.put("ena_general", continuous ? 1 : 0);
                    slot.put("ena_motion", "none".equals(cam.record) ? 0 : 1);
                    slot.put("ena_analyalarm", 0);
                    slot.put("ena_inputalarm", 0);
                    JSONArray schedule = new JSONArray();
                    schedule.add(slot);
                    JSONObject week = new JSONObject(true);
                    week.put("week", d);
                    week.put("schedule", schedule);
                    weeks.add(week);
                }
                plan.put("week_sect", weeks);
                JSONArray sw = new JSONArray();
                JSONObject s = new JSONObject(true);
                s.put("stream", 0);
                s.put("record_state", "none".equals(cam.record) ? 0 : 1);
                sw.add(s);
                v.put("channel", ch);
                v.put("plan", plan);
                v.put("swtich", sw);
                break;
            }
            case LIGHT:
                v.put("Channel", ch);
                v.put("LightModel", 0);
                v.put("LightType", 1);
                v.put("OpenTime", 10);
                v.put("open_level", 1);
                v.put("close_level", 1);
                v.put("close_delay", 120);
                v.put("PhotoSensitive", 0);
                v.put("Reserve", "");
                v.put("Version", 1);
                v.put("NightTimer", 0);
                v.put("InfraredControl", 0);
                v.put("LightBrightness", 80);
                v.put("DimmingEnable", 0);
                v.put("WarmControl", 0);
                v.put("StartTime", "18:00");
                v.put("EndTime", "06:00");
                break;
            case ALARM:
                v.put("Channel", ch);
                for (String kind : cam.alarms()) {
                    v.put(kind, alarmDefault(kind, cam));
                }
                break;
            case LIGHT_SWITCH:
                v.put("Channel", ch);
                v.put("LampState", 2);
                break;
            case ALARM_AUDIO: {
                JSONObject audio = new JSONObject(true);
                audio.put("audio_code", 2);
                audio.put("audio_bit", 16);
                audio.put("audio_sample", 8000);
                v.put("channel", ch);
                v.put("default_type", 1);
                v.put("file_url", "");
                v.put("file_len", 0);
                v.put("alarm_audio", audio);
                break;
            }
            case PRIVACY:
                v.put("channel", ch);
                v.put("Enable", 2);
                break;
            case ALERTER:
                v.put("Enable", 2);
                break;
            case DOUBLE_SCREEN: {
                JSONArray seek = new JSONArray();
                seek.add(4096);
                seek.add(4096);
                v.put("Enable", 2);
                v.put("Type", 1);
                v.put("Seek", seek);
                v.put("State", 2);
                break;
            }
            case CLOSE_SCREEN:
                v.put("time", 120);
                break;
            case CALL_USERS: {
                JSONArray groups = new JSONArray();
                for (int g = 0; g < 3; g++) {
                    JSONObject group = new JSONObject(true);
                    group.put("user_list", new JSONArray());
                    groups.add(group);
                }
                v.put("push_rela_group", groups);
                break;
            }
            case SHRINK:
                v.put("Channel", ch);
                v.put("enable", 2);
                break;
            case STORAGE:
                v.put("Child", 1);
                v.put("Enable", "none".equals(cam.record) ? 0 : 1);
                // 0 records all day, 1 on events, as the seed's record mode
                v.put("Storage_Type", "continuous".equals(cam.record) ? 0 : 1);
                v.put("Stream_Type", 0);
                break;
            case RTMP: {
                JSONArray list = new JSONArray();
                int slots = RTMP_SLOTS;
                for (int i = 1; i <= slots; i++) {
                    JSONObject a = new JSONObject(true);
                    a.put("serial", i);
                    a.put("enable", 2);
                    a.put("channel", (i - 1) % cam.channels);
                    a.put("stream", 1);
                    a.put("url", "");
                    list.add(a);
                }
                v.put("count", slots);
                v.put("rtmp", list);
                break;
            }
            default:
                break;
        }
        return v;
    }

    private static JSONObject alarmDefault(String kind, Camera cam) {
        JSONObject a = new JSONObject(true);
        a.put("Enable", "Motion".equals(kind) ? 1 : 2);
        JSONArray plans = new JSONArray();
        for (int d = 0; d < 7; d++) {
            JSONObject slot = new JSONObject(true);
            slot.put("Start", 0);
            slot.put("End", 86399);
            JSONArray time = new JSONArray();
            time.add(slot);
            JSONObject plan = new JSONObject(true);
            plan.put("Enable", 1);
            plan.put("Time", time);
            plan.put("Week", d);
            plans.add(plan);
        }
        JSONObject timer = new JSONObject(true);
        timer.put("TimePlan", plans);
        a.put("Timer", timer);
        if ("Vehicle".equals(kind)) {
            return a;
        }
        if ("TripWire".equals(kind)) {
            JSONObject area = new JSONObject(true);
            area.put("Direction", 1);
            area.put("Count", 0);
            area.put("Coord", new JSONArray());
            JSONObject line = new JSONObject(true);
            line.put("MaxNumber", 4);
            // one empty line a slot
            JSONArray lines = new JSONArray();
            for (int i = 0; i < 4; i++) {
                lines.add(new JSONObject(true).fluentPut("Index", i));
            }
            line.put("Coord", lines);
            JSONObject frame = new JSONObject(true);
            frame.put("Enable", 2);
            frame.put("Type", 1);
            frame.put("Slip", 1);
            frame.put("Level", 3);
            frame.put("Area", area);
            frame.put("Line", line);
            a.put("PicFrame", frame);
            return a;
        }
        a.put("Level", 3);
        a.put("Voice", 2);
        // the three repeater (relay) outputs an alarm drives: 1 on, 2 off
        JSONArray repeater = new JSONArray();
        for (int c = 0; c < 3; c++) {
            repeater.add(2);
        }
        a.put("Repeater", repeater);
        return a;
    }

    /**
     * Deep merge: objects merge key by key (keys matched ignoring case, keeping the stored
     * spelling), nulls are skipped (a partial set leaves the rest alone), anything else replaces.
     */
    static void merge(JSONObject into, JSONObject from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            String k = key(into, e.getKey());
            if (k == null) {
                k = e.getKey();
            }
            Object old = into.get(k);
            if (old instanceof JSONObject && e.getValue() instanceof JSONObject) {
                merge((JSONObject) old, (JSONObject) e.getValue());
            } else {
                into.put(k, respell(e.getValue(), old));
            }
        }
    }

    /** A copy of the new value whose object keys take the spelling of the old value's keys. */
    static Object respell(Object value, Object template) {
        if (value instanceof JSONObject) {
            JSONObject in = (JSONObject) value;
            JSONObject t = template instanceof JSONObject ? (JSONObject) template : new JSONObject();
            JSONObject out = new JSONObject(true);
            for (Map.Entry<String, Object> e : in.entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                String k = key(t, e.getKey());
                out.put(k == null ? e.getKey() : k, respell(e.getValue(), k == null ? null : t.get(k)));
            }
            return out;
        }
        if (value instanceof JSONArray) {
            JSONArray in = (JSONArray) value;
            JSONArray t = template instanceof JSONArray ? (JSONArray) template : new JSONArray();
            JSONArray out = new JSONArray();
            for (int i = 0; i < in.size(); i++) {
                Object ti = i < t.size() ? t.get(i) : (t.isEmpty() ? null : t.get(0));
                out.add(respell(in.get(i), ti));
            }
            return out;
        }
        return value;
    }

    private static boolean containsIgnoreCase(List<String> list, String s) {
        for (String x : list) {
            if (x.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- config group ----

    /**
     * Proposed numbers for the device-time and password screens, whose numbers the app does not
     * show: 127 the camera's clock {"Time":"yyyy-MM-dd HH:mm:ss","TimeZone":minutes east of UTC,
     * "Ntp":0|1} (a set moves the clock; the camera keeps its offset from real time), 128 a login's
     * password {"User","OldPassword","NewPassword"} (set only; the old one must match, the new one
     * 1..32 characters without spaces).
     */
    public static final int TIME = 127;
    public static final int PASSWORD = 128;

    /** The reply for the time and password operations, null for any other. */
    private static Result configOp(Camera cam, int op, int type, JSONObject value) {
        if (op == TIME) {
            return type == 1 ? setTime(cam, value) : new Result(true, timeOf(cam));
        }
        if (op != PASSWORD) {
            return null;
        }
        if (type != 1) {
            return new Result(false, null);
        }
        String user = strOf(value, "User");
        String old = strOf(value, "OldPassword");
        String pwd = strOf(value, "NewPassword");
        synchronized (cam) {
            if (user == null || !user.equals(cam.user) || !cam.password.equals(old == null ? "" : old)
                    || pwd == null || pwd.isEmpty() || pwd.length() > 32 || pwd.contains(" ")) {
                return new Result(false, null);
            }
            cam.password = pwd;
        }
        cam.log("password of " + user + " changed");
        return new Result(true, null);
    }

    private static JSONObject timeState(Camera cam) {
        JSONObject state;
        synchronized (cam) {
            state = cam.config.get(TIME + ":0");
        }
        if (state == null) {
            state = new JSONObject(true);
            state.put("Offset", 0L);
            state.put("TimeZone", java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
            state.put("Ntp", 1);
        }
        return state;
    }

    private static JSONObject timeOf(Camera cam) {
        JSONObject state = timeState(cam);
        int zone = state.getIntValue("TimeZone");
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        f.setTimeZone(new java.util.SimpleTimeZone(zone * 60000, "cam"));
        JSONObject v = new JSONObject(true);
        v.put("Time", f.format(new java.util.Date(System.currentTimeMillis() + state.getLongValue("Offset"))));
        v.put("TimeZone", zone);
        v.put("Ntp", state.getIntValue("Ntp"));
        return v;
    }

    private static Result setTime(Camera cam, JSONObject value) {
        JSONObject state = timeState(cam);
        int zone = key(value, "TimeZone") != null ? intOf(value, "TimeZone") : state.getIntValue("TimeZone");
        if (zone < -12 * 60 || zone > 14 * 60) {
            return new Result(false, null);
        }
        state.put("TimeZone", zone);
        if (key(value, "Ntp") != null) {
            state.put("Ntp", intOf(value, "Ntp") == 1 ? 1 : 0);
        }
        String time = strOf(value, "Time");
        if (time != null) {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
            f.setLenient(false);
            f.setTimeZone(new java.util.SimpleTimeZone(zone * 60000, "cam"));
            try {
                state.put("Offset", f.parse(time).getTime() - System.currentTimeMillis());
            } catch (java.text.ParseException e) {
                return new Result(false, null);
            }
        } else if (state.getIntValue("Ntp") == 1) {
            state.put("Offset", 0L);
        }
        synchronized (cam) {
            cam.config.put(TIME + ":0", state);
        }
        return new Result(true, timeOf(cam));
    }
}
