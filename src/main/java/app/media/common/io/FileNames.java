package app.media.common.io;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a stream address into a name that is safe as a file name, so each stream can keep its own
 * snapshot file.
 */
public final class FileNames {
    private FileNames() {
    }

    /**
     * The same url always gives the same key and different urls practically never share one: the
     * key is the MD5 of the url's UTF-8 bytes as 32 lowercase hex digits. A null url gives the key
     * of the empty string.
     */
    public static String keyOf(String url) {
        byte[] bytes = (url == null ? "" : url).getBytes(StandardCharsets.UTF_8);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder key = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                key.append(Character.forDigit((b >> 4) & 0xF, 16));
                key.append(Character.forDigit(b & 0xF, 16));
            }
            return key.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
