/*
 * Gives callers the shared CacheStrategy singleton.
 */
package coil3.network;

public abstract class b_2 {
    /**
     * Returns the same instance on every call.
     */
    public static final CacheStrategy a() {
        return b_2$a.a;
    }
}
