package secretbytes;

import com.google.crypto.tink.subtle.Hex;

import java.util.Arrays;

/**
 * An storage of raw secret data. There is no guarantee that the data is erased after it is no
 * longer accessible.
 *
 */
public final class Bytes {

    private final byte[] data;

    private Bytes(byte[] data, int start, int len) {
        // The bytes are copied, so later writes to the caller's array do not change this instance.
        this.data = new byte[len];
        // A start or len outside the array makes arraycopy throw IndexOutOfBoundsException; a len
        // of zero gives an empty instance.
        System.arraycopy(data, start, this.data, 0, len);
    }

    /**
     * Creates a new Bytes instance using the given data.
     *
     * @return the new data.
     */
    public static Bytes of(byte[] data) {
        // This is checked before data.length is read, so null fails with a clear message.
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        return ofRange(data, 0, data.length);
    }

    /**
     * Creates a new Bytes instance using a range of a given array. Only the bytes between
     * {@code start} (inclusive) and {@code start + len} (exclusive) are copied.
     *
     * @param data The array to copy.
     * @param start The index of the first byte to retain in the returned data.
     * @param len The number of bytes to retain.
     * @return The new data.
     */
    public static Bytes ofRange(byte[] data, int start, int len) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new Bytes(data, start, len);
    }

    /** Returns the number of bytes stored. */
    public int size() {
        return data.length;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails this instanceof test and yields false.
        if (!(other instanceof Bytes)) {
            return false;
        }
        // Equality and hashCode compare content, not array identity.
        return Arrays.equals(((Bytes) other).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "Bytes(" + Hex.encode(data) + ")";
    }
}
