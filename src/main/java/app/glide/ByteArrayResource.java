package app.glide;

import app.util.Checks;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Resource} wrapping an actual resource byte array.
 * There is no caching logic involved in this implementation.
 */
public class ByteArrayResource implements Resource<byte[]> {
    /**
     * Every call reaches this array through get and getSize.
     */
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = (byte[]) Checks.checkNotNull(bytes);
    }

    @Override
    public Class<byte[]> b() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        // The size is the array length, for example 1024 for a 1024-element array.
        return bytes.length;
    }

    @Override
    public void a() {
        // Do nothing.
    }
}
