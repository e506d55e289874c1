// Stand-in for the camera SDK: the signature of its HTTP API requests.
package app.player.net.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
    private CipherUtil() {
    }

    /**
     * The lowercase hex HMAC-SHA256 of data followed by salt, keyed with key1 followed by key2.
     * Null data signs the empty text.
     */
    public static String encode(String data, String salt, String key1, String key2) {
        String key = (key1 == null ? "" : key1) + (key2 == null ? "" : key2);
        if (key.isEmpty()) {
            key = "\0";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal(((data == null ? "" : data) + (salt == null ? "" : salt))
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : sig) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
