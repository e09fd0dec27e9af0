/*
 * Passes the deactivation response, or the stream's error, to the listener of the
 * DeactivatePolicyCallback that created this observer, along with that callback's context.
 */
package app.admin;

import com.zoho.welvevel.admin.models.DeactivatePolicyResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeactivatePolicyObserver implements Observer<DeactivatePolicyResponse> {

    final DeactivatePolicyCallback callback;

    DeactivatePolicyObserver(DeactivatePolicyCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is not kept, so nothing in this observer can stop the request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(DeactivatePolicyResponse deactivatePolicyResponse) {
        deliverDeactivationPolicyResponse(deactivatePolicyResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverDeactivationPolicyResponse(DeactivatePolicyResponse deactivatePolicyResponse) {
        // The context handed on is the one stored in the callback when it was built.
        callback.listener.onDeactivateSecurityPolicyResponse(callback.context, deactivatePolicyResponse);
    }
}
