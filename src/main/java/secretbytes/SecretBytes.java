package secretbytes;

import com.google.crypto.tink.SecretKeyAccess;

/**
 * An wrapper around raw secret data. There is no guarantee that the data is erased after it is no
 * longer accessible.
 *
 */
public final class SecretBytes {

    private final Bytes bytes;

    private SecretBytes(Bytes bytes) {
        this.bytes = bytes;
    }

    public static SecretBytes of(byte[] data, SecretKeyAccess access) {
        // The access object is only checked for null and is not stored; null data still fails
        // inside Bytes.of.
        if (access == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return new SecretBytes(Bytes.of(data));
    }

    public int size() {
        return bytes.size();
    }
}
