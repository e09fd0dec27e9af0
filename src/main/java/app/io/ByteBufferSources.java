/*
 * Wraps a ByteBuffer as an okio Source that reads from a slice taken when the source is created,
 * so reads move only the slice's own position and never the caller's buffer. Reads return -1 once
 * the slice is used up; timeout is NONE and close does nothing.
 */
package app.io;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.ranges.RangesKt;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

@SuppressWarnings("WeakerAccess")
public abstract class ByteBufferSources {

	public static Source source(final ByteBuffer buffer) {
		return new Source() {

            private final ByteBuffer slice = buffer.slice();
            private final int capacity = slice.capacity();

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                if (slice.position() == capacity) return -1;
                int limit = (int) (slice.position() + byteCount);
                // The limit caps each read. Example: position 10, capacity 16, byteCount 100 gives
                // 110, coerced to 16, so the sink receives 6 bytes.
                slice.limit(RangesKt.coerceAtMost(limit, capacity));
                return sink.write(slice);
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() {

            }
        };

	}
}
