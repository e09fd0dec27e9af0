/*
 * Hands out a new WeakMemoryCache object on every createCache call.
 */
package app.image3;

import coil3.memory.WeakMemoryCache;
import coil3.memory.f_2;

public abstract class WeakMemoryCacheFactory {
    public static final WeakMemoryCache createCache() {
        return new f_2();
    }
}
