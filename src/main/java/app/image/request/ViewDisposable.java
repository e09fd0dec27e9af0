/*
 * Disposable tied to a View whose Deferred can be swapped after construction through setDeferred.
 */
package app.image.request;

import android.view.View;

import coil3.request.Disposable;

import kotlinx.coroutines.Deferred;

public final class ViewDisposable implements Disposable {

    private final View view;
    /**
     * Volatile so that a Deferred set on one thread is seen by a() on another without locking.
     */
    private volatile Deferred deferred;

    public ViewDisposable(View view, Deferred deferred) {
        this.view = view;
        this.deferred = deferred;
    }

    @Override
    public Deferred a() {
        return deferred;
    }

    public void setDeferred(Deferred value) {
        deferred = value;
    }
}
