/*
 * Disposable holding one Deferred, fixed at construction and returned unchanged from a(); unlike
 * ViewDisposable it has no setter.
 */
package app.image.request;

import coil3.request.Disposable;

import kotlinx.coroutines.Deferred;

public final class DeferredDisposable implements Disposable {

    private final Deferred deferred;

    public DeferredDisposable(Deferred deferred) {
        this.deferred = deferred;
    }

    @Override
    public Deferred a() {
        return deferred;
    }
}
