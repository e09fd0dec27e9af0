/*
 * Hands the activation result, or the stream's error, from the request started by
 * ActivatePolicyCallback to that callback's listener, together with the context the callback
 * stored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.ActivatePolicyResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ActivatePolicyObserver implements Observer<ActivatePolicyResponse> {
    final ActivatePolicyCallback callback;

    ActivatePolicyObserver(ActivatePolicyCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is not stored, so this observer holds no handle to cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ActivatePolicyResponse activatePolicyResponse) {
        deliverActivatePolicyResponse(activatePolicyResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverActivatePolicyResponse(ActivatePolicyResponse activatePolicyResponse) {
        // The context passed on is the one captured when the callback was built.
        callback.listener.onActivateSecurityPolicyResponse(callback.context, activatePolicyResponse);
    }
}
