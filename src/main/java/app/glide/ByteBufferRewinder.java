/*
 * Lets Glide read a ByteBuffer again from its start: the factory wraps each buffer in its own
 * rewinder, a() moves that buffer back to offset zero and returns the same object, and b() does
 * nothing.
 */
package app.glide;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Rewinds a byte buffer.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void b() {
    }

    @Override
    public ByteBuffer a() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Factory for producing {@link ByteBufferRewinder}s from {@link ByteBuffer}s.
     */
    public static class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public DataRewinder b(ByteBuffer data) {
            return wrap(data);
        }

        @Override
        public Class a() {
            return ByteBuffer.class;
        }

        public DataRewinder<ByteBuffer> wrap(ByteBuffer buffer) {
            return new ByteBufferRewinder(buffer);
        }
    }
}
