/*
 * Forwards the associate-profiles response or failure to the AssociateProfileCallback's listener,
 * adding that callback's context to each successful response.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.MDMSuccessResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AssociateProfileObserver implements Observer<MDMSuccessResponse> {
    final AssociateProfileCallback callback;

    AssociateProfileObserver(AssociateProfileCallback associateProfileCallback) {
        callback = associateProfileCallback;
    }

    public void deliverResponse(MDMSuccessResponse mDMSuccessResponse) {
        callback.listener.onAssociateResponse(callback.context, mDMSuccessResponse);
    }

    @Override
    public void onComplete() {}

    /**
     * Rx errors, including HTTP error responses, reach the listener unchanged. onComplete after a
     * success adds nothing.
     */
    @Override
    public void onError(Throwable exception) {
        callback.listener.onError(exception);
    }

    @Override
    public void onNext(MDMSuccessResponse obj) {
        deliverResponse(obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {}
}
