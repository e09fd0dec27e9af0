/*
 * Delivers the token-deletion response, or the stream's error, to the listener of the
 * DeleteDeviceTokenCallback that created it, together with that callback's stored context.
 */
package app.admin;

import com.zoho.welvevel.admin.models.FireBaseDeleteResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteDeviceTokenObserver implements Observer<FireBaseDeleteResponse> {

    final DeleteDeviceTokenCallback callback;

    DeleteDeviceTokenObserver(DeleteDeviceTokenCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is not stored, so the request cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(FireBaseDeleteResponse fireBaseDeleteResponse) {
        deliverDeleteDeviceTokenResponse(fireBaseDeleteResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverDeleteDeviceTokenResponse(FireBaseDeleteResponse fireBaseDeleteResponse) {
        // The listener receives the context captured by the callback, not one taken at delivery
        // time.
        callback.listener.onDeleteDeviceResponse(callback.context, fireBaseDeleteResponse);
    }
}
