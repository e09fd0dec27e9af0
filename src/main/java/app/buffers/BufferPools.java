/*
 * Holds one process-wide pool of reusable byte buffers, shared by every caller of getPool.
 */
package app.buffers;

import io.ktor.utils.io.pool.ByteBufferPool;
import io.ktor.utils.io.pool.ObjectPool;

public abstract class BufferPools {
    private static final ObjectPool pool = new ByteBufferPool(2048, 4098);

    public static final ObjectPool getPool() {
        return pool;
    }
}
