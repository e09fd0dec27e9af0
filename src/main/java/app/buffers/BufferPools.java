package app.buffers;

import io.ktor.utils.io.pool.ObjectPool;

import pl.b_2;

public abstract class BufferPools {
    /**
     * One pool per process, shared by every caller of getPool.
     */
    private static final ObjectPool pool = new b_2(2048, 4098);

    public static final ObjectPool getPool() {
        return pool;
    }
}
