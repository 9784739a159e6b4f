/*
 * Hashes a key with MD5 over its UTF-8 bytes and writes each of the 16 digest bytes as two
 * lower-case hex digits, giving 32 characters.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a settings key into the stored key: the MD5 of its UTF-8 bytes, in lower-case hex.
 */
public class KeyHasher {
    public static String hash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0 to 255, so a byte of -1 prints as ff rather
                // than a negative value.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
