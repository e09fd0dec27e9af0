/*
 * Delivers the delete-security-policy result, with the callback's context, to the callback's
 * listener on the main thread. Stream errors go to that listener's onError, and subscription and
 * completion are ignored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.DeleteSecurityPolicyResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteSecurityPolicyObserver implements Observer<DeleteSecurityPolicyResponse> {
    final DeleteSecurityPolicyCallback callback;

    DeleteSecurityPolicyObserver(DeleteSecurityPolicyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(DeleteSecurityPolicyResponse deleteSecurityPolicyResponse) {
        handleDeleteSecurityPolicy(deleteSecurityPolicyResponse);
    }

    @Override
    public void onError(Throwable e) {
        // There is no null check, so the callback must always be built with a listener.
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void handleDeleteSecurityPolicy(DeleteSecurityPolicyResponse response) {
        callback.listener.onDeleteSecurityPolicyResponse(callback.context, response);
    }

}
