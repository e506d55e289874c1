// Stand-in for Aliyun OSS (the cloud storage the app uploads alarm sounds to, the cloud alarm pictures and clips) and for the cloud's OSS signing query, over HTTP on this machine.
package app.player.cloud.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvivio.entity.AuthResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.player.net.server.ServerConfig;

/**
 * One bucket, addressed by path (/bucket/key, as the SDK does for this host), on a free port of
 * localhost. PUT stores an object when its "Authorization: OSS id:signature" matches the request
 * (OSS signature version 1, HMAC-SHA1 with the bucket's secret); GET returns it for a signed address
 * (OSSAccessKeyId, Expires, Signature) that has not expired. POST /oss/auth/ext/query is the cloud's
 * signer: for the platform id it handed out at login it signs the given content with the secret,
 * which the app never holds. ServerConfig.API_HOST points at this server. The cameras' alarm clips
 * and pictures are kept here too (upload), and the cloud hands out their signed addresses.
 */
public class OssServer {
    private static OssServer instance;

    public final String bucket = "alarm-audio";
    public final String platformId = "oss-" + UUID.randomUUID().toString().substring(0, 8);
    final String accessKeyId = "AK" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
    private final String secret = UUID.randomUUID().toString();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    public final int port;

    private OssServer() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
    }

    /** The running server, started on first use. */
    public static synchronized OssServer get() {
        if (instance == null) {
            try {
                instance = new OssServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ServerConfig.API_HOST = new ServerConfig.Host("api", "http://localhost:" + instance.port);
        }
        return instance;
    }

    /** The storage settings the cloud hands out with a session. */
    public AuthResponse.OssCfg config() {
        AuthResponse.OssCfg cfg = new AuthResponse().new OssCfg();
        cfg.platform_type = 1;
        cfg.platform_id = platformId;
        cfg.bucket = bucket;
        cfg.net_addr = "localhost";
        cfg.net_port = String.valueOf(port);
        cfg.end_point = "localhost:" + port;
        return cfg;
    }

    /** Keeps an object (a camera's upload) and returns its signed address, valid for a day. */
    public String upload(String key, byte[] data) {
        objects.put(key, data);
        long expires = System.currentTimeMillis() / 1000 + 86400;
        return "http://localhost:" + port + "/" + bucket + "/" + key + "?OSSAccessKeyId=" + accessKeyId + "&Expires=" + expires
                + "&Signature=" + URLEncoder.encode(sign("GET\n\n\n" + expires + "\n/" + bucket + "/" + key), StandardCharsets.UTF_8);
    }

    /** The stored object, or null. */
    public byte[] object(String key) {
        return objects.get(key);
    }

    private void handle(HttpExchange x) throws IOException {
        byte[] body = read(x.getRequestBody());
        String path = x.getRequestURI().getPath();
        String method = x.getRequestMethod();
        if ("POST".equals(method) && "/oss/auth/ext/query".equals(path)) {
            JSONObject data = JSON.parseObject(new String(body, StandardCharsets.UTF_8)).getJSONObject("data");
            JSONObject reply = new JSONObject();
            if (data == null || !platformId.equals(data.getString("platform_id")) || data.getJSONObject("req_param") == null) {
                reply.put("code", 403);
            } else {
                JSONObject head = new JSONObject();
                head.put("authorization", "OSS " + accessKeyId + ":" + sign(data.getJSONObject("req_param").getString("content")));
                reply.put("code", 200);
                reply.put("data", new JSONObject());
                reply.getJSONObject("data").put("head", head);
            }
            send(x, 200, "application/json", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!path.startsWith("/" + bucket + "/")) {
            error(x, 404, "NoSuchBucket");
            return;
        }
        String key = path.substring(bucket.length() + 2);
        if ("PUT".equals(method)) {
            TreeMap<String, String> ossHeaders = new TreeMap<>();
            for (String name : x.getRequestHeaders().keySet()) {
                if (name.toLowerCase().startsWith("x-oss-")) {
                    ossHeaders.put(name.toLowerCase(), x.getRequestHeaders().getFirst(name).trim());
                }
            }
            StringBuilder canonical = new StringBuilder("PUT\n").append(header(x, "Content-MD5")).append('\n')
                    .append(header(x, "Content-Type")).append('\n').append(header(x, "Date")).append('\n');
            for (Map.Entry<String, String> e : ossHeaders.entrySet()) {
                canonical.append(e.getKey()).append(':').append(e.getValue()).append('\n');
            }
            canonical.append('/').append(bucket).append('/').append(key);
            // Only the signature is checked here: in this stub the Date header may be missing or
            // of any age, and Content-MD5 is not compared with the body. OSS rejects a request
            // whose time is too far from its own, and a body whose MD5 differs from the
            // Content-MD5 it was sent with.
            if (!("OSS " + accessKeyId + ":" + sign(canonical.toString())).equals(header(x, "Authorization"))) {
                error(x, 403, "SignatureDoesNotMatch");
                return;
            }
            objects.put(key, body);
            x.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            send(x, 200, null, new byte[0]);
            return;
        }
        if ("GET".equals(method)) {
            Map<String, String> q = query(x.getRequestURI().getRawQuery());
            String expires = q.getOrDefault("Expires", "0");
            if (!accessKeyId.equals(q.get("OSSAccessKeyId")) || Long.parseLong(expires) < System.currentTimeMillis() / 1000
                    || !sign("GET\n\n\n" + expires + "\n/" + bucket + "/" + key).equals(q.get("Signature"))) {
                error(x, 403, "AccessDenied");
            } else if (!objects.containsKey(key)) {
                error(x, 404, "NoSuchKey");
            } else {
                send(x, 200, "application/octet-stream", objects.get(key));
            }
            return;
        }
        // In this stub every method other than PUT and GET, HEAD and DELETE included, ends here
        // with 405, while OSS serves those methods on objects.
        error(x, 405, "MethodNotAllowed");
    }

    private static String header(HttpExchange x, String name) {
        String v = x.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new TreeMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange x, int status, String code) throws IOException {
        // In this stub the Message element just repeats the code, where OSS puts a readable
        // description.
        send(x, status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code><Message>" + code + "</Message><RequestId>" + UUID.randomUUID()
                + "</RequestId><HostId>localhost</HostId></Error>").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            x.getResponseHeaders().set("Content-Type", type);
        }
        x.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
