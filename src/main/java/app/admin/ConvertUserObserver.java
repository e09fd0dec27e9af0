/*
 * Passes a license-conversion result on the main thread to the listener of a ConvertUserCallback,
 * together with that callback's context. Request errors go to the listener's onError, while
 * subscription and completion are ignored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.ConvertUserResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ConvertUserObserver implements Observer {

    final ConvertUserCallback callback;

    ConvertUserObserver(ConvertUserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object resp) {
        // The cast assumes the observable emits ConvertUserResponse; another type would throw
        // ClassCastException.
        handleConvertUserResponse((ConvertUserResponse) resp);
    }

    public void handleConvertUserResponse(ConvertUserResponse response) {
        callback.listener.onConvertUserResponse(callback.context, response);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);

    }

    @Override
    public void onComplete() {

    }
}
