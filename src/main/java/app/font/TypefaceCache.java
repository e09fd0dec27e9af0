/*
 * Caches typeface load results by key under one lock, keeping only cacheable results. getOrLoad
 * checks the cache, runs the loader outside the lock and then stores its result; the loader also
 * gets a callback that can store or evict a later result for the same key.
 */
package app.font;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.TypefaceResult;

import collection.BoundedCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.textpaint.LockObject;

public final class TypefaceCache {
    private final LockObject lock = new LockObject();

    /**
     * Created with a capacity argument of 16; every read and write happens while holding lock.
     */
    private final BoundedCache<FloatingFeedbackButton, TypefaceResult> cache = new BoundedCache<>(16);

    // Keeps cacheable results and drops the entry for all others.
    private static final Unit storeResult(TypefaceCache owner, FloatingFeedbackButton key, TypefaceResult loadedTypeFace) {
        synchronized (owner.lock) {
            if (loadedTypeFace.getCacheable()) {
                TypefaceResult ignore = (TypefaceResult) owner.cache.put(key, loadedTypeFace);
            } else {
                TypefaceResult ignore2 = (TypefaceResult) owner.cache.remove(key);
            }

        }

        return Unit.INSTANCE;
    }

    public final State getOrLoad(final FloatingFeedbackButton key, Function1 asyncLoader) {
        synchronized (this.lock) {
            TypefaceResult it = (TypefaceResult) this.cache.get(key);
            if (it != null) {
                if (it.getCacheable()) {
                    return it;
                }

                // A non-cacheable entry is evicted so that the loader runs again below.
                TypefaceResult removed = (TypefaceResult) this.cache.remove(key);
            }
        }

        TypefaceResult it = null;
        try {
            final TypefaceCache owner = this;
            // The loader runs without the lock held, so other calls can proceed meanwhile; any
            // exception it throws is rethrown wrapped in IllegalStateException.
            it = (TypefaceResult) asyncLoader.invoke(
                    (Function1<? super TypefaceResult, Unit>) result -> storeResult(owner, key, result));

        } catch (Exception ex) {
            throw new IllegalStateException("Could not load font", ex);
        }

        synchronized (this.lock) {
            // If the callback already stored a result for this key, that entry is kept and the
            // immediate result is returned without being cached.
            if (this.cache.get(key) == null && it.getCacheable()) {
                this.cache.put(key, it);
            }

            Unit loadedTypeFace = Unit.INSTANCE;
            return it;
        }
    }
}
