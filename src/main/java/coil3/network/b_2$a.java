/*
 * Holds one shared CacheStrategy whose a method returns a new CacheStrategy.b_2 built from the
 * request's a() result, doing no work with the continuation.
 */
package coil3.network;

import kotlin.coroutines.Continuation;

final class b_2$a implements CacheStrategy {

    public static final b_2$a a;

    private b_2$a() {
    }

    @Override
    public final Object a(CacheStrategy.a_2 cachenetworkrequest, Continuation continuation) {
        return new CacheStrategy.b_2(cachenetworkrequest.a());
    }

    static {
        a = new b_2$a();
    }
}
