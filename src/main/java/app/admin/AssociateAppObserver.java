/*
 * Relays the associate-apps result from the Rx stream to the listener held by its
 * AssociateAppCallback, passing that callback's context with each success and forwarding stream
 * errors unchanged.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.MDMSuccessResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AssociateAppObserver implements Observer<MDMSuccessResponse> {
    final AssociateAppCallback callback;

    AssociateAppObserver(AssociateAppCallback associateAppCallback) {
        callback = associateAppCallback;
    }

    public void deliverResponse(MDMSuccessResponse mDMSuccessResponse) {
        callback.listener.onAssociateResponse(callback.context, mDMSuccessResponse);
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable exception) {
        callback.listener.onError(exception);
    }

    @Override
    public void onNext(MDMSuccessResponse obj) {
        deliverResponse(obj);
    }

    /**
     * The Disposable is not stored, so this observer cannot cancel the request while it is in
     * flight.
     */
    @Override
    public void onSubscribe(Disposable disposable) {}
}
