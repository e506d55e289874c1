package app.base.core.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Set-up crypto helpers.
 * <ul>
 * <li>{@link #buildPayload}: the set-up token the app binds the camera with after giving it Wi-Fi
 * credentials (AP, QR and BLE flows): the random code the camera keeps, then a digest of SSID,
 * password and code. It holds no quote or backslash, so it can sit in a JSON string as is.</li>
 * <li>{@link #encrypt}: the symmetric cipher the cloud and the app share for a device's password
 * in the bind reply (a character-wise XOR with the key, so applying it twice gives the text back).</li>
 * </ul>
 */
public class CryptoUtil {
    /** The key the cloud uses for device passwords in bind replies. */
    public static final String DEFAULT_KEY = "Fara419#SetupKey";

    public static String buildPayload(String ssid, String pwd, String random) {
        String code = random == null ? "" : random;
        return code + "-" + md5Hex((ssid == null ? "" : ssid) + "\n" + (pwd == null ? "" : pwd) + "\n" + code);
    }

    public static String encrypt(String text, String key) {
        if (text == null) {
            return null;
        }
        if (key == null || key.isEmpty()) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            out.append((char) (text.charAt(i) ^ key.charAt(i % key.length())));
        }
        return out.toString();
    }

    public static String decrypt(String text, String key) {
        return encrypt(text, key);
    }

    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
