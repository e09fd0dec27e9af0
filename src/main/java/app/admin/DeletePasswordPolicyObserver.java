/*
 * Receives the delete-password-policy result for DisablePasswordPolicyCallback and reports it to
 * that callback's listener as a disable response, together with the callback's context. Stream
 * errors go to the same listener's onError, and the other events do nothing.
 */
package app.admin;

import com.zoho.welvevel.admin.models.DeletePasswordPolicyResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeletePasswordPolicyObserver implements Observer<DeletePasswordPolicyResponse> {
    final DisablePasswordPolicyCallback callback;

    DeletePasswordPolicyObserver(DisablePasswordPolicyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(DeletePasswordPolicyResponse deletePasswordPolicyResponse) {
        handleDeletePasswordPolicy(deletePasswordPolicyResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void handleDeletePasswordPolicy(DeletePasswordPolicyResponse response) {
        // The delete response type is passed to the listener's disable method, which ties this
        // observer to DisablePasswordPolicyListener's contract.
        callback.listener.onDisablePasswordPolicyResponse(callback.context, response);
    }
}
