/*
 * Delivers two-factor settings on the main thread to the listener of a TfaFetchCallback, together
 * with that callback's context. Errors go to the listener's onError, and subscription and
 * completion are ignored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.TFAResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TfaObserver implements Observer {

    final TfaFetchCallback callback;

    TfaObserver(TfaFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object resp) {
        // The cast assumes a TFAResponse; another type would throw ClassCastException.
        handleTfaResponse((TFAResponse) resp);
    }

    public void handleTfaResponse(TFAResponse response) {
        callback.listener.onMFAResponseListener(callback.context, response);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }
}
